package melnenix

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper

import java.util.concurrent.Callable
import java.util.concurrent.Executors

import melnenix.Database.room.QSDatabaseHelper
import melnenix.Receivers.AlarmReceiverForAutolaunch
import melnenix.Services.QSAutolaunchService
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/** Work enqueued for the JobIntentServices, in order. */
private val enqueuedWork = ArrayList<Intent>()

/** The system's JobScheduler, keeping the work each JobIntentService enqueues so that the test can run it. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class JobSchedulerKeepingWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { enqueuedWork.add(work.intent) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [JobSchedulerKeepingWork::class])
class AutolaunchTest {

    /**
     * Autolaunch with monitoring alongside, against the replacement server (stubs/start.sh): each
     * alarm's run monitors into a server session of its own, and the notification's stop request,
     * sent as the system sends it, cancels the next alarm.
     */
    @Test
    fun eachAlarmMonitorsInItsOwnServerSessionUntilTheNotificationStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        QOSI.init(app)
        var authenticated = false
        QOSI.authenticate(app, KeyFetcher.apiKey, KeyFetcher.secretKey, object : IApiCompletionHandler<String> {
            override fun onSuccess(result: String) { authenticated = true }
            override fun onError(e: QSApiError?, message: String?, data: Any?) {}
        })
        LocalBackend.runMainUntil { authenticated }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val db = QSDatabaseHelper.getInstance(app)
        val pool = Executors.newSingleThreadExecutor()
        // JobIntentService work is run as the system runs it.
        val handle = { service: QSAutolaunchService, work: Intent ->
            QSAutolaunchService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, work)
        }
        // The caller arms the first alarm: monitoring alongside, each log sent at once.
        app.getSystemService(AlarmManager::class.java).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), PendingIntent.getBroadcast(app, 100,
                Intent(app, AlarmReceiverForAutolaunch::class.java).putExtra("withAlongMonitoring", true).putExtra("monitoringBatchSize", 1), PendingIntent.FLAG_IMMUTABLE))

        var run: ServiceController<QSAutolaunchService>? = null
        val serverSessions = (1..2).map {
            run?.destroy() // the system ends the service once its work is done
            alarms.fireAlarm(alarms.scheduledAlarms.single())
            shadowOf(Looper.getMainLooper()).idle()
            run = Robolectric.buildService(QSAutolaunchService::class.java).create()
            handle(run!!.get(), enqueuedWork.removeLast())
            val session = run!!.get().idMonitoringSession
            val serverSession = { pool.submit(Callable { db.qsMonitoringSessionDao().getMonitoringCycle(session).serverId }).get() }
            LocalBackend.runMainUntil { serverSession() > 0 && pool.submit(Callable { db.query("SELECT id FROM QSMonitoringLog WHERE id_monitoring_session = ? AND sent = 1", arrayOf(session)).use { it.count } }).get() > 0 }
            serverSession()
        }
        assertNotEquals(serverSessions[0], serverSessions[1])

        // The user taps the running service's notification.
        val service = run!!.get()
        shadowOf(service).lastForegroundNotification.contentIntent.send()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        handle(service, enqueuedWork.removeLast())
        pool.shutdown()

        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
