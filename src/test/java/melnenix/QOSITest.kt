/*
 * Runs QOSI's public entry points end to end: authentication and its signed headers, a refused
 * login, the server list, scenario download, its retry after a 401, and the monitoring lifecycle
 * driven by alarms. Outcome records the result of one asynchronous call so that runMainUntil can
 * wait on it. setUp resets QOSI's readiness and location before init so that one test's state does
 * not carry into the next. The monitoring test works against the default server with KeyFetcher's
 * keys and checks both the database and QOSI's session ids.
 */
package melnenix

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.QSDatabaseHelper
import melnenix.Monitoring.QSMonitoringAggregatedLog
import melnenix.Monitoring.QSMonitoringLogType
import melnenix.Monitoring.QSMonitoringSessionDuration
import melnenix.Monitoring.QSMonitoringStatistics
import melnenix.Services.QSLocationService
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.Managers.QSScenarioManager
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSBackendAPIAuth

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import qosi.fr.melnenix.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QOSITest {

    private lateinit var app: Application
    private lateinit var backend: LocalBackend

    /** Outcome of one call: the result, or the error and its message. */
    private class Outcome<T> : IApiCompletionHandler<T> {
        /**
         * done is set by either callback, so a wait on it ends on success or on error; the other
         * fields keep whatever that call reported.
         */
        var done = false
        var result: T? = null
        var error: QSApiError? = null
        var message: String? = null
        override fun onSuccess(result: T) { this.result = result; done = true }
        override fun onError(e: QSApiError?, message: String?, data: Any?) { error = e; this.message = message; done = true }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backend = LocalBackend()
        QOSI.customApiBaseUrl = backend.baseUrl
        // QOSI keeps its state in statics: start each test from a fresh init on this application.
        QOSI.isReady = false
        // The monitoring test relies on this location being unset until it places an older fix
        // there itself.
        QOSI.location = null
        QOSI.init(app)
    }

    @After
    fun tearDown() {
        QOSI.customApiBaseUrl = null
        backend.close()
    }

    /**
     * Returns only after the callback has fired; key-1 and secret-1 are the same values the
     * signature check rebuilds.
     */
    private fun authenticate(): Outcome<String> {
        val outcome = Outcome<String>()
        QOSI.authenticate(app, "key-1", "secret-1", outcome)
        LocalBackend.runMainUntil { outcome.done }
        return outcome
    }

    private fun answerAuthentication() {
        // The answer hands out token tok-42, which later assertions look for; none of the other
        // fields is checked by this class.
        backend.answer("POST", "/api/authenticate", 200, """{"meta":{"code":200,"message":"OK"},"content":{"token":"tok-42",
            "is_app_authenticated":false,"password":"pass-1","salt":"c2JsnDOngXMyZKg1d5YikY==","server_choice_policy":"NONE"}}""")
    }

    /** The signed request gets the server's token, which is stored and handed to the caller. */
    @Test
    fun authenticateStoresTheReturnedTokenAndReportsSuccess() {
        answerAuthentication()

        val outcome = authenticate()

        assertEquals("tok-42", outcome.result)
        assertNull(outcome.error)
        assertEquals("tok-42", AccessToken.getAccessToken(app))
        val request = backend.requests.single { it.path == "/api/authenticate" }
        // Header names come from string resources and are lowercased, because LocalBackend keys
        // every recorded header in lowercase.
        assertEquals("key-1", request.headers[app.getString(R.string.qosi_auth_publickey).lowercase()])
        // The expected signature is computed with QSBackendAPIAuth over the base URL, then
        // authenticate, then secret-1, all joined, and the header must equal it exactly.
        val signed = QSBackendAPIAuth("key-1", "secret-1", app).getHashedValue(backend.baseUrl + "authenticate" + "secret-1")
        assertEquals(signed, request.headers[app.getString(R.string.qosi_auth_signature).lowercase()])
    }

    /** A login the server refuses reports the server's message, and no token is stored. */
    @Test
    fun refusedLoginReportsTheServerError() {
        // The HTTP status is 200 while the envelope's meta code is 403, so the refusal comes from
        // the envelope and its message is handed to the caller.
        backend.answer("POST", "/api/authenticate", 200, """{"meta":{"code":403,"message":"unknown application key"}}""")

        val outcome = authenticate()

        assertNull(outcome.result)
        assertEquals(QSApiError.unknownError, outcome.error)
        assertEquals("unknown application key", outcome.message)
        assertNull(AccessToken.getAccessToken(app))
    }

    /** The servers of the list are stored in the database, replacing the previous ones. */
    @Test
    fun refreshServerListStoresTheServers() {
        answerAuthentication()
        // Logs in first; the result of refreshServerList is tok-42, the token from that login.
        authenticate()
        backend.answer("GET", "/api/v2/servers", 200, """{"meta":{"code":200,"message":"OK"},"content":[
            {"id":7,"name":"Nantes","ip":"127.0.0.1","port":"5000","url":"https://127.0.0.1/nantes/","video":0},
            {"id":8,"name":"Lyon","ip":"127.0.0.2","port":"5001","url":"https://127.0.0.2/lyon/","video":1}]}""")
        val outcome = Outcome<Any>()

        QOSI.refreshServerList("FR", outcome, app)
        LocalBackend.runMainUntil { outcome.done }

        assertEquals("tok-42", outcome.result)
        val pool = Executors.newSingleThreadExecutor()
        val servers = pool.submit(Callable { QSDatabaseHelper.getInstance(app).qsServerDao().getAllServers() }).get()
        pool.shutdown()
        // Names and URLs are sorted before comparing, so the order the DAO returns them in is left
        // unchecked.
        assertEquals(listOf("Lyon", "Nantes"), servers.map { it.name }.sorted())
        assertEquals(listOf("https://127.0.0.1/nantes/", "https://127.0.0.2/lyon/"), servers.map { it.url.toString() }.sorted())
    }

    /**
     * The downloaded scenarios are stored with their actions and configurations, each with the
     * network family it was configured for; a scenario the server describes incompletely is left
     * out, not the whole list.
     */
    @Test
    fun downloadScenariosStoresThemWithTheirActions() {
        // Scenario 5 comes back complete; scenario 6, with no actions and an auto launch mode, is
        // missing from storage afterwards, as the assertion on ids shows.
        backend.answer("GET", "/api/scenarios", 200, """{"meta":{"code":200,"message":"OK"},"content":[{
            "id":5,"name":"Short wait","type":"CUSTOM","device_type":"","tag":"wait","description":"waits one second",
            "actions":[{"id_action":51,"type":"WAIT","resource":"","cfg":[{"id_configuration":511,"endless_mode":false,
                "wait_duration":1,"techno":"DEFAULT","timeout":5,"is_default":true},{"id_configuration":512,"endless_mode":false,
                "wait_duration":1,"techno":"4G","timeout":5,"is_default":false}]}],
            "timeout_group":[],
            "configuration":{"id":55,"name":"once","ask_user_input":0,"launch_mode":{"type":"manual","loop_count":1,"loop_delay":0},
                "clock_mode":0,"send_cycle_on_finish":1,"keep_traces":0,"reverse_geocoding":0,"ip_geocoding":0}},{
            "id":6,"name":"Auto","type":"CUSTOM","device_type":"","tag":"auto","description":"","actions":[],"timeout_group":[],
            "configuration":{"id":66,"name":"auto","ask_user_input":0,"launch_mode":{"type":"auto","autolaunch_first_delay":1,"autolaunch_next_delay":1},
                "clock_mode":0,"send_cycle_on_finish":1,"keep_traces":0,"reverse_geocoding":0,"ip_geocoding":0}}]}""")
        var downloaded: ArrayList<QSScenario>? = null
        var failed: QSTestError? = null

        QOSI.downloadScenarios(object : ICompletionHandler<ArrayList<QSScenario>> {
            override fun onSuccess(result: ArrayList<QSScenario>) { downloaded = result }
            // A null error is still turned into unknownError so that the wait can end on it.
            override fun onError(error: QSTestError?, message: String?, data: Any?) { failed = error ?: QSTestError.unknownError }
        })
        LocalBackend.runMainUntil { downloaded != null || failed != null }

        assertNull(failed)
        val stored = QSScenarioManager.newInstance(app).scenariosFromLocalStorage
        assertEquals(listOf(5L), stored.map { it.objectId })
        assertEquals("Short wait", stored[0].name)
        assertEquals(listOf(51L), stored[0].actions.map { it.objectId.toLong() })
        val configurations = stored[0].actions[0].configurations.sortedBy { it.objectId }
        assertEquals(listOf(511L, 512L), configurations.map { it.objectId.toLong() })
        // After sorting by objectId, configuration 511 with techno DEFAULT comes back as
        // cellularFamily, and 512 with 4G as _4GFamily.
        assertEquals(listOf(QSNetworkFamily.cellularFamily, QSNetworkFamily._4GFamily), configurations.map { it.techno })
        assertEquals("once", stored[0].configuration.name)
    }

    /** A scenario list still refused after a new login reports an error to the caller. */
    @Test
    fun downloadScenariosRefusedAfterANewLoginReportsAnError() {
        // The login answer is there for the new authentication that follows the 401; the scenarios
        // are then asked for a second time, which is why two requests are expected.
        answerAuthentication()
        backend.answer("GET", "/api/scenarios", 401, """{"meta":{"code":401,"message":"expired"}}""")
        var downloaded: ArrayList<QSScenario>? = null
        var failed = false

        QOSI.downloadScenarios(object : ICompletionHandler<ArrayList<QSScenario>> {
            override fun onSuccess(result: ArrayList<QSScenario>) { downloaded = result }
            override fun onError(error: QSTestError?, message: String?, data: Any?) { failed = true }
        })
        LocalBackend.runMainUntil { downloaded != null || failed }

        assertTrue(failed)
        assertEquals(2, backend.requests.count { it.path == "/api/scenarios" })
    }

    /**
     * Monitoring started through QOSI runs on its alarm, against the replacement server
     * (stubs/start.sh): the service's first run creates the session, each run logs the fix it
     * waited for (not the older position the app gave QOSI) into that one server session. Started
     * again, a second session gets the logs; a log the app adds joins it, and stopping cancels the
     * alarm and sends the rest once.
     */
    @Test
    fun monitoringStartedThroughQosiRunsOnItsAlarmUntilStopped() {
        // This test talks to the default server rather than the LocalBackend, so the custom URL is
        // cleared before authenticating.
        QOSI.customApiBaseUrl = null
        val token = Outcome<String>()
        QOSI.authenticate(app, KeyFetcher.apiKey, KeyFetcher.secretKey, token)
        LocalBackend.runMainUntil { token.done }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val db = QSDatabaseHelper.getInstance(app)
        val pool = Executors.newSingleThreadExecutor()
        // Reads the latitudes of the session's logs already marked sent, ordered by row id, which
        // gives the order the fixes were logged in.
        val sentLatitudes = { session: Long -> pool.submit(Callable {
            db.query("SELECT locationLatitude FROM QSMonitoringLog WHERE id_monitoring_session = ? AND sent = 1 ORDER BY id", arrayOf(session))
                    .use { c -> List(c.count) { c.moveToNext(); c.getDouble(0) } } }).get() }
        /** Fires the alarm, runs the job it enqueued as JobIntentService runs it, and gives the GPS a fix there. */
        val runAlarmWithFixAt = { latitude: Double ->
            alarms.fireAlarm(alarms.scheduledAlarms.single())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(QSLocationService::class.java.name, app.getSystemService(JobScheduler::class.java).getPendingJob(QSLocationService.JOB_ID).service.className)
            val service = Robolectric.buildService(QSLocationService::class.java).create().get()
            QSLocationService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
                // The fix comes through the fused provider after onHandleWork has started, stamped
                // with the current time.
                this.latitude = latitude; longitude = 2.35; accuracy = 12f; time = System.currentTimeMillis()
            })
        }
        // This position is a minute old and sits at 48.86; none of the sent latitudes equal it, so
        // each run logged the fix it waited for.
        QOSI.location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.86; longitude = 2.34; time = System.currentTimeMillis() - 60_000 }

        QOSI.startMonitoring(app, QSMonitoringSessionDuration.oneDay)
        // The repeating interval is monitoringRefreshTime times 1000; a refresh time of 60 would
        // give 60000 ms.
        assertEquals(QOSI.monitoringRefreshTime * 1000, alarms.scheduledAlarms.single().intervalMs)
        val places = listOf(48.861, 48.862, 48.864, 48.868)
        for ((i, latitude) in places.withIndex()) {
            runAlarmWithFixAt(latitude)
            // After the run with index i the wait expects i + 1 sent logs, so after the third run
            // it waits for 3; each fix is sent before the next alarm fires.
            LocalBackend.runMainUntil { QOSI.standAloneDistantMonitoringSessionId > 0 && sentLatitudes(QOSI.monitoringSessionId).size == i + 1 }
        }
        assertTrue(QOSI.isMonitoring)
        assertEquals(places, sentLatitudes(QOSI.monitoringSessionId))
        val firstSession = QOSI.monitoringSessionId
        val firstStats = Outcome<QSMonitoringStatistics>()
        QOSI.getMonitoringStats(firstStats)
        LocalBackend.runMainUntil { firstStats.done }
        // All four fixes of the first session are counted.
        assertEquals(places.size, firstStats.result!!.logsCount)

        // Starting again opens a second local session; one run sends one log there, and its
        // session id differs from the first.
        QOSI.startMonitoring(app, QSMonitoringSessionDuration.oneDay)
        runAlarmWithFixAt(48.87)
        LocalBackend.runMainUntil { QOSI.standAloneDistantMonitoringSessionId > 0 && sentLatitudes(QOSI.monitoringSessionId).size == 1 }
        assertNotEquals(firstSession, QOSI.monitoringSessionId)
        assertEquals(listOf(48.87), sentLatitudes(QOSI.monitoringSessionId))

        // true means the event log joined the session that is open now.
        assertTrue(QOSI.addMonitoringLogToCurrentSession(QSMonitoringLogType.event, "call dropped"))
        QOSI.stopMonitoring(app)

        // No alarm is left after the stop, so no further run follows.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        LocalBackend.runMainUntil { pool.submit(Callable { db.qsMonitoringSessionDao().getMonitoringCycle(QOSI.monitoringSessionId).isSent }).get() }
        pool.shutdown()
        val stats = Outcome<QSMonitoringStatistics>()
        val logs = Outcome<List<QSMonitoringAggregatedLog>>()
        QOSI.getMonitoringStats(stats)
        QOSI.getMonitoringLogs(logs)
        LocalBackend.runMainUntil { stats.done && logs.done }
        // 2 matches the second session's single fix plus the event that the app added.
        assertEquals(2, stats.result!!.logsCount)
        assertTrue(logs.result!!.isNotEmpty())
    }
}
