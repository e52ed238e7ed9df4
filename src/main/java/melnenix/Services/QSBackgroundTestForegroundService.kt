/*
 * Keeps the background test alive as a foreground service with a notification, and acts as a
 * QSScenarioRunnerDelegate whose callbacks only log or do nothing. onCreate creates the channel
 * and calls startForeground before any start command is handled; onStartCommand then reacts only
 * to a stop extra, removing the notification and stopping itself. The companion flags are
 * process-wide: isServiceStarted turns true after startForeground succeeds and false on a stop
 * request or in onDestroy. The runner and handler thread are never assigned here; onDestroy stops
 * whichever another component has set.
 */
package melnenix.Services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import qosi.fr.melnenix.R

import melnenix.QOSI
import melnenix.TestModule.Engine.QSScenarioRunner
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.QSScenarioRunnerDelegate
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSTestInstantMetrics
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus
import melnenix.TestModule.Model.QSUserObservations

import timber.log.Timber

class QSBackgroundTestForegroundService : Service(), QSScenarioRunnerDelegate {

    val TAG = "BGTestService"

    /**
     * Not assigned in this class; onDestroy quits it only if set elsewhere.
     */
    var handlerThread: HandlerThread? = null
    var qsScenarioRunner: QSScenarioRunner? = null
    var that: QSBackgroundTestForegroundService? = null

    companion object {
        var syncBackgroundTest: Boolean = false
        /**
         * Stays unchanged when startForeground throws, so it reflects a successful foreground
         * start.
         */
        var isServiceStarted: Boolean = false
        /**
         * The channel and the notification must share this id, or the notification has no channel
         * to post to.
         */
        val CHANNEL_ID = "ForegroundServiceChannel"
        var applicationForeground: Boolean = false
    }

    /**
     * There is no activity; the service itself is handed to the runner as its context.
     */
    override fun getActivityContext(): Context {
        return this
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("Service onCreate")
        startForegroundService()
        that = this
    }

    private fun startForegroundService() {

        createNotificationChannel()

        // Tapping the notification sends this service a start intent with the launch flag, which
        // onStartCommand only logs.
        val notificationIntent = Intent(this, QSBackgroundTestForegroundService::class.java)
        notificationIntent.putExtra("background_test_should_launch_service", true)

        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 1; the
        // mutability flag is required on Android 12 and later.
        val pendingIntent = PendingIntent.getService(this, 1, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.background_testing_notif_message))
            .setContentText("Service is running in the foreground")
            .setSmallIcon(getNotifIcon())
            .setContentIntent(pendingIntent)
            .build()

        try {
            // From Android Q the foreground types can be declared; data sync and connected device
            // are combined with a bitwise or.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(QOSI.BACKGROUND_TEST_NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
            } else {
                startForeground(QOSI.BACKGROUND_TEST_NOTIF_ID, notification)
            }
            isServiceStarted = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val extras = intent?.extras
        var shouldLaunchBackgroundTestService = false
        if (extras != null) {
            // The stop extra wins when both flags are true.
            val shouldStopBackgroundTestService = extras.getBoolean("background_test_should_stop_service", false)
            shouldLaunchBackgroundTestService = extras.getBoolean("background_test_should_launch_service", false)

            if (shouldStopBackgroundTestService) {
                Log.d(TAG, "========= SHOULD STOP BACKGROUNDTEST SERVICE")
                // The notification is removed as foreground ends; stopSelf then leads to
                // onDestroy, which clears the flag again.
                ServiceCompat.stopForeground(this, STOP_FOREGROUND_REMOVE)
                stopSelf()
                isServiceStarted = false
            } else if (shouldLaunchBackgroundTestService) {
                Log.d(TAG, "shouldLaunchBackgroundTestService")
            }
        }

        // After a kill the system may recreate the service and call this with a null intent, which
        // reaches neither branch.
        return START_STICKY
    }

    private fun getNotifIcon(): Int {
        // The drawable is looked up by name at runtime; 0 means not found, so the system alert
        // icon is used.
        val icon = resources.getIdentifier("drawable/background_test_notification_icon", null, packageName)
        return if (icon > 0) icon else android.R.drawable.ic_dialog_alert
    }

    override fun onDestroy() {
        this@QSBackgroundTestForegroundService.handlerThread?.quit()
        qsScenarioRunner?.stop()
        isServiceStarted = false
        super.onDestroy()
    }

    private fun createNotificationChannel() {
            // Creating a channel whose id already exists does not duplicate it, so this is
            // harmless on each onCreate.
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
    }

    /**
     * The completion handler passed in is left untouched here.
     */
    override fun beforeTest(runner: QSScenarioRunner, completionHandler: ICompletionHandler<QSUserObservations>) {
        Log.d("BTService", "beforeTest")
    }

    override fun runner(runner: QSScenarioRunner, remainingDuration: Long) {}

    /**
     * A service has no window, so the runner gets no layout to embed views in.
     */
    override fun embeddingLayoutFor(action: QSAction, runner: QSScenarioRunner): ViewGroup? {
        Log.d("BTService", "embeddingLayoutFor")
        return null
    }

    override fun testWillInitialize(action: QSAction?, runner: QSScenarioRunner) {
        Log.d("BTService", "testWillInitialize")
    }

    override fun cycleWillStart(runner: QSScenarioRunner) {
        Log.d("BTService", "cycleWillStart")
    }

    override fun testDidStart(action: QSAction, runner: QSScenarioRunner) {
        Log.d("BTService", "testDidStart")
    }

    override fun testDidFailToStart(action: QSAction, runner: QSScenarioRunner) {
        Log.d("BTService", "testDidFailToStart")
    }

    override fun testDidFinishMeasuring(action: QSAction, runner: QSScenarioRunner) {
        Log.d("BTService", "testDidFinishMeasuring")
    }

    /**
     * Instant metrics and progress updates are ignored by this service.
     */
    override fun testDidUpdate(metrics: QSTestInstantMetrics?, action: QSAction, runner: QSScenarioRunner) {
    }

    override fun testDidUpdate(testCompletion: Float, globalCompletion: Float, runner: QSScenarioRunner) {
    }

    override fun testDidFinish(status: QSTestStatus, action: QSAction, metrics: QSTestMetrics, runner: QSScenarioRunner) {
        Log.d("BTService", "testDidFinish")
    }

    /**
     * Only logs; the service is stopped by a start intent carrying
     * background_test_should_stop_service.
     */
    override fun scriptDidFinish(runner: QSScenarioRunner) {
        Log.d("BTService", "scriptDidFinish")
    }
}
