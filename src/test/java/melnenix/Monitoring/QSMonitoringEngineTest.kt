/*
 * Drives the two monitoring paths of the library: the standalone session of QSLocationService and
 * the batched session of QSMonitoringProEngine. Each test points QOSI at a fresh LocalBackend,
 * gets a session from the service or the engine, and feeds it a Location. It then reads
 * QSMonitoringLog rows through a single-thread pool, or the requests the backend recorded.
 * runMainUntil pumps the main looper while the library's callbacks complete.
 */
package melnenix.Monitoring

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager

import java.util.concurrent.Callable
import java.util.concurrent.Executors

import melnenix.Database.room.QSDatabaseHelper
import melnenix.LocalBackend
import melnenix.QOSI
import melnenix.Services.QSLocationService

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSMonitoringEngineTest {

    private lateinit var app: Application
    private lateinit var backend: LocalBackend
    /**
     * JUnit builds a new instance for each test, so every test gets its own pool for database
     * reads, and tearDown shuts it down.
     */
    private val pool = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backend = LocalBackend()
        QOSI.customApiBaseUrl = backend.baseUrl
        QOSI.isReady = false
        QOSI.init(app)
    }

    @After
    fun tearDown() {
        QOSI.customApiBaseUrl = null
        backend.close()
        pool.shutdown()
    }

    /**
     * The monitoring service starts a session, accepts a precise fix and collects it: one timer
     * log lands in that session with the fix and the battery state of the device.
     */
    @Test
    fun monitoringSessionStartedAndCollectedWritesItsLogRows() {
        // Permission and the sticky battery broadcast are in place before the service is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Level 42 on scale 100 shows up as batteryLevel 42 in the row, and the charging status as
        // the string charging.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.21; longitude = -1.55; accuracy = 12f; time = System.currentTimeMillis()
        }
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(fix)

        // Creating the service opens the session, and QOSI.monitoringSessionId is read right
        // afterwards to query its rows.
        val service = Robolectric.buildService(QSLocationService::class.java).create().get()
        val sessionId = QOSI.monitoringSessionId
        assertTrue("the service starts a session", sessionId > 0)

        // Calling onLocationChanged directly hands the fix to the service without waiting for a
        // provider update.
        service.onLocationChanged(fix)

        val db = QSDatabaseHelper.getInstance(app)
        val session = pool.submit(Callable { db.qsMonitoringSessionDao().getMonitoringCycle(sessionId) }).get()
        assertTrue(session.isStandAlone)
        // Every row of the session, sent or not (the send may already have run).
        val rows = pool.submit(Callable {
            db.query("SELECT type, isFromTimer, locationLatitude, locationLongitude, batteryLevel, batteryStatus " +
                    "FROM QSMonitoringLog WHERE id_monitoring_session = ?", arrayOf<Any?>(sessionId)).use { c ->
                generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getInt(1), c.getDouble(2), c.getDouble(3), c.getFloat(4), c.getString(5)) else null }.toList()
            }
        }).get()

        assertEquals(1, rows.size)
        // isFromTimer comes back as the int 1, and the type column holds the timer constant's
        // name.
        assertEquals(listOf<Any?>(QSMonitoringLogType.timer.name, 1, 47.21, -1.55, 42f, "charging"), rows[0])
    }

    /**
     * The collected log goes to the collector: the server creates the session, its id is kept,
     * and the log posted to it is marked sent.
     */
    @Test
    fun collectedLogsAreSentToTheServerAndMarkedSent() {
        // The session-create answer gives 77 as its content; the logs route is registered under
        // that same id.
        backend.answer("POST", "/api/monitoringsession", 200, """{"meta":{"code":200,"message":"OK"},"content":77}""")
        backend.answer("POST", "/api/monitoringsession/77/logs", 200, """{"meta":{"code":200,"message":"OK"},"content":{"logs":1}}""")
        val service = Robolectric.buildService(QSLocationService::class.java).create().get()
        val sessionId = QOSI.monitoringSessionId

        // Only accuracy is set on this fix, because the test checks that the log reached the
        // server, not its coordinates.
        service.onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply { accuracy = 5f })

        val db = QSDatabaseHelper.getInstance(app)
        // The wait ends when getBddSize for the session reports 0, which here follows the
        // successful post to the logs route.
        LocalBackend.runMainUntil { pool.submit(Callable { db.qsMonitoringLogDao().getBddSize(sessionId) }).get() == 0L }
        assertEquals(77, pool.submit(Callable { db.qsMonitoringSessionDao().getMonitoringCycle(sessionId).serverId }).get())
        assertEquals(77L, QOSI.standAloneDistantMonitoringSessionId)
        assertTrue(backend.requests.any { it.path == "/api/monitoringsession/77/logs" && it.body.contains("timer") })
    }

    /**
     * Monitoring alongside scenarios collects on its own timer and sends only once the batch size
     * of logs waits in the database; the scenario properties go onto its session.
     */
    @Test
    fun proMonitoringSendsItsLogsByBatch() {
        backend.answer("POST", "/api/monitoringsession", 200, """{"meta":{"code":200,"message":"OK"},"content":88}""")
        backend.answer("POST", "/api/monitoringsession/88/logs", 200, """{"meta":{"code":200,"message":"OK"},"content":{"logs":3}}""")
        // The engine is built directly, not through a service, and the local session id that
        // initialize returns goes into QOSI before start.
        val engine = QSMonitoringProEngine(app)
        QOSI.monitoringProSessionId = engine.initialize()
        // A null value travels in the properties map beside scenarioId; the session-create body is
        // then checked for scenarioId 12.
        engine.updateProperties(hashMapOf("scenarioId" to 12, "user_observations" to null))
        engine.setBddBatchSize(3)

        // The wait ends at the first post to the logs route, and stop comes right after it so no
        // more timer runs add logs during the checks.
        engine.start(30)
        LocalBackend.runMainUntil { backend.requests.any { it.path == "/api/monitoringsession/88/logs" } }
        engine.stop()

        val posted = backend.requests.first { it.path == "/api/monitoringsession/88/logs" }
        // At least three timer entries in that first post match the batch size of 3; the body is
        // the assertion message, so a failure shows what was sent.
        assertTrue(posted.body, Regex("\"type\":\"timer\"").findAll(posted.body).count() >= 3)
        assertTrue(backend.requests.first { it.path == "/api/monitoringsession" }.body.contains("\"scenarioId\":12"))
        assertEquals(88L, QOSI.distantMonitoringProSessionId)
    }
}
