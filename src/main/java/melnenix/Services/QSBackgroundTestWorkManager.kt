/*
 * Runs a locally stored test scenario in the background as a WorkManager job. doWork reads the
 * scenario ID, the user observations and an optional ending time from the input data. It may post
 * a notification, records the run time in shared preferences, then builds a QSScenarioRunner on
 * its own HandlerThread and starts it with a config map. The worker is the runner's delegate: most
 * callbacks only log, while scriptDidFinish removes the notification and stops the thread. The
 * runner sits in a companion field, so it is shared by every worker instance.
 */
package melnenix.Services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.preference.PreferenceManager
import android.util.Log
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.HashMap

import qosi.fr.melnenix.R
import melnenix.QOSI
import melnenix.Receivers.AlarmReceiverForBackgroundCancelTest
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Engine.QSScenarioRunner
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.QSScenarioRunnerDelegate
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSTestInstantMetrics
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus
import melnenix.TestModule.Model.QSUserObservations
import melnenix.Webservices.Managers.QSScenarioManager

class QSBackgroundTestWorkManager(private val ctx: Context, params: WorkerParameters) : Worker(ctx, params) , QSScenarioRunnerDelegate {

    val TAG = "BGTestService"

    companion object {

        /**
         * Shared by all instances of this worker; each doWork that reaches the scenario step
         * replaces it.
         */
        var qsScenarioRunner : QSScenarioRunner? = null
        val CHANNEL_ID = "ForegroundServiceChannel"
    }


    /**
     * Set to this at the start of doWork so the runner can be given a non-null delegate.
     */
    var that : QSBackgroundTestWorkManager? = null
    var handlerThread: HandlerThread? = null

    override fun doWork(): Result {
        that = this

        inputData ?: return Result.success()

        // Returns success rather than failure or retry when a scenario is already running, so this
        // run is simply skipped.
        if(QOSI.isScenarioRunning) {
            return Result.success()
        }
        val inputExtra = inputData.getString("inputExtra")
        // Initializes the metrics manager singleton with this worker's context if nothing has done
        // so yet.
        if (QSSystemMetricsManager.getContext() == null) {
            QSSystemMetricsManager.getInstance(ctx)
        }



        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)


        sharedPrefs.getInt("SPREF_BACKGROUND_TEST_TIME", 0)

        val backgroundNotificationsEnabled =  sharedPrefs.getBoolean(
            "SPREF_BACKGROUND_NOTIFICATION",
            false,
        )

        if(backgroundNotificationsEnabled) {

            createNotificationChannel()

            // With FLAG_NO_CREATE this only looks up an existing broadcast PendingIntent with
            // request code 1 and yields null when none exists.
            val pendingOpenFr = PendingIntent.getBroadcast(
                ctx,
                1,
                Intent(ctx, AlarmReceiverForBackgroundCancelTest::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE

            )

            val notification = NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setContentTitle(ctx.getString(R.string.background_testing_notif_message))
                .setContentText(inputExtra).setSmallIcon(getNotifIcon())

                .setContentIntent(pendingOpenFr).build()

            val notificationManager = NotificationManagerCompat.from(ctx)
            // The notification is posted only if POST_NOTIFICATIONS is granted; otherwise the test
            // still runs without it.
            if (ActivityCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                notificationManager.notify(QOSI.BACKGROUND_TEST_NOTIF_ID, notification)
            }
        }




        // commit writes synchronously, so the timestamp is stored before the scenario starts.
        sharedPrefs.edit().putLong("SPREF_BACKGROUND_LAST_TEST_RUN_TIME", System.currentTimeMillis()).commit()

        val uObs: QSUserObservations
        val config = HashMap<String, Any>(1).also {
            it["background_mode"] = true
            val endingTime  = inputData.getLong("background_test_ending_time", -1)

            // The default is -1, so a missing value, or a value of 0, leaves the key out of the
            // config.
            if(endingTime > 0) {
                it["background_test_ending_time"] = endingTime
            }

            // The user_observations array must be present; a missing array makes the !! throw and
            // doWork fail.
            uObs = QSUserObservations.deserialize(inputData.getStringArray("user_observations")!!)

            it["user_observations"] = uObs.serialize()
        }

        val scenarioID = inputData.getLong("scenario_id", -1)

        val scenario = QSScenarioManager.newInstance().getScenarioFromLocalStorage(scenarioID)



        scenario?.let {

            handlerThread = HandlerThread("backgroundTestingThread")
            handlerThread?.let { hThread ->
                hThread.start()
                val handler = Handler(hThread.looper)
                // The runner posts to the handler on the dedicated thread, and this worker
                // receives its callbacks.
                qsScenarioRunner = QSScenarioRunner(it, uObs, that!!, handler)
                // start is called only when the runner is not still INITIALIZING. doWork then
                // returns success without waiting for the scenario to end.
                qsScenarioRunner?.runningState?.let {state ->

                    if (state != QSScenarioRunner.QSRunningState.INITIALIZING) {
                        qsScenarioRunner?.start(config)
                    }
                }
            }

        }



        return Result.success()
    }

    private fun getNotifIcon(): Int {
        // getIdentifier returns 0 when the app has no such drawable, and the code then falls back
        // to the system alert icon.
        val icon = ctx.resources.getIdentifier("drawable/background_test_notification_icon", null, ctx.packageName)
        if(icon > 0) { return icon }
        return android.R.drawable.ic_dialog_alert
    }

    private fun createNotificationChannel() {
            // Uses the same CHANNEL_ID as the builder in doWork, so the notification is posted to
            // this channel.
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = ctx.getSystemService(
                NotificationManager::class.java
            )!!
            manager.createNotificationChannel(serviceChannel)
    }

    /**
     * Hands the runner the worker's context, because a background job has no Activity.
     */
    override fun getActivityContext(): Context {
        return ctx
    }

    override fun runner(runner: QSScenarioRunner, remainingDuration: Long) {

    }



    override fun beforeTest(
        runner: QSScenarioRunner,
        completionHandler: ICompletionHandler<QSUserObservations>
    ) {
        Log.d("BTService", "beforeTest")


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

    override fun testDidUpdate(testCompletion: Float, globalCompletion: Float, runner: QSScenarioRunner) {
    }

    override fun testDidFinish(
        status: QSTestStatus,
        action: QSAction,
        metrics: QSTestMetrics,
        runner: QSScenarioRunner
    ) {
        Log.d("BTService", "testDidFinish")
    }

    override fun testDidUpdate(
        metrics: QSTestInstantMetrics?,
        action: QSAction,
        runner: QSScenarioRunner
    ) {

    }

    /**
     * Cancels the notification only when the preference is on, which matches the case where doWork
     * posted it.
     */
    override fun scriptDidFinish(runner: QSScenarioRunner) {
        Log.d("BTService", "scriptDidFinish")
        var sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)


        val backgroundNotificationsEnabled =  sharedPrefs.getBoolean(
            "SPREF_BACKGROUND_NOTIFICATION",
            false,
        )
        if(backgroundNotificationsEnabled) {
            val notificationManager = NotificationManagerCompat.from(ctx)
            notificationManager.cancel(QOSI.BACKGROUND_TEST_NOTIF_ID)
        }
        // quitSafely lets messages that are already due finish before the looper stops; the field
        // is then cleared.
        handlerThread?.quitSafely()
        handlerThread = null
    }

    override fun embeddingLayoutFor(action: QSAction, runner: QSScenarioRunner): ViewGroup? {
        Log.d("BTService", "embeddingLayoutFor")

        // Returning null means no layout is given to embed views, since this runs without a UI.
        return null
    }



    override fun testWillInitialize(action: QSAction?, runner: QSScenarioRunner) {
        Log.d("BTService", "testWillInitialize")
    }

    override fun cycleWillStart(runner: QSScenarioRunner) {
        Log.d("BTService", "cycleWillStart")
    }


}
