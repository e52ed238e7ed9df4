/*
 * Checks the cycle upload path of QSDataCollector against a LocalBackend. Each test seeds a
 * finished cycle with one download test through a single-thread pool, because Room rejects queries
 * on the main thread. It then calls sendCyclesToServer and pumps the main looper until the
 * progress callback either finishes or fails. The request the backend recorded is parsed with Gson
 * to see what was posted, and the database is read back to see what was stored.
 */
package melnenix.Collector

import android.app.Application

import com.google.gson.JsonParser

import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSTest
import melnenix.Database.room.Entities.QSTrace
import melnenix.Database.room.QSDatabaseHelper
import melnenix.LocalBackend
import melnenix.QOSI
import melnenix.SystemMetrics.Interfaces.IProgressResult
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSTestStatus

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSDataCollectorTest {

    private lateinit var app: Application
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backend = LocalBackend()
        QOSI.customApiBaseUrl = backend.baseUrl
        // Clearing isReady lets init run again on this test's application, with the backend URL
        // already set on the line above.
        QOSI.isReady = false
        QOSI.init(app)
    }

    @After
    fun tearDown() {
        // Resetting the base URL keeps later tests from calling a server that the next line stops.
        QOSI.customApiBaseUrl = null
        backend.close()
    }

    /**
     * A finished cycle waiting in the database goes to the collector with its test; the id the
     * server gives it is stored and the cycle is marked sent.
     */
    @Test
    fun finishedCycleIsSentWithItsTestsAndMarkedSent() {
        // The canned answer hands out cycle id 4242, which the test later expects to find in the
        // stored cycle's syncId.
        backend.answer("POST", "/api/v3/cycle", 200, """{"meta":{"code":200,"message":"OK"},"content":{"id_qscycle":4242,"data_usage":"1000"}}""")
        val db = QSDatabaseHelper.getInstance(app)
        val pool = Executors.newSingleThreadExecutor()
        // Insert runs on the pool and get() waits for it, so Room stays off the main thread; the
        // block returns the new cycle's row id for the lookups below.
        val idCycle = pool.submit(Callable {
            val id = db.qsCycleDao().insert(QSCycle().apply { isComplete = true; scriptDate = Date() })
            // The test is linked to the cycle by that row id, and its download action is what the
            // JSON check further down looks for.
            db.qsTestDao().insert(QSTest().apply { setIdCycle(id); setAction(QSActionType.download); setStatus(QSTestStatus.ok) })
            id
        }).get()
        var uploaded = 0
        var finished = false
        var failure: String? = null

        val started = QSDataCollector.sendCyclesToServer(false, object : IProgressResult<Int> {
            override fun didUploadResults(data: Int) { uploaded += data }
            override fun didFinished() { finished = true }
            override fun didFinishedWithError(aMsg: String) { failure = aMsg }
        })
        // The wait accepts either outcome, so a failure ends it at once and shows up in the
        // assertion on failure instead of as a timeout.
        LocalBackend.runMainUntil { finished || failure != null }
        // isSent can be written after didFinished fires, so a second wait polls the database
        // through the pool until the flag is set; the !! relies on the cycle inserted above.
        LocalBackend.runMainUntil { pool.submit(Callable { db.qsCycleDao().getCycle(idCycle.toInt())!!.isSent }).get() }

        assertTrue(started)
        assertEquals(null, failure)
        // uploaded adds up every count passed to didUploadResults, and a single waiting cycle
        // gives 1.
        assertEquals(1, uploaded)
        // single() also checks that exactly one request went to the cycle route; the cycle object
        // in its body carries the tests array.
        val sent = JsonParser.parseString(backend.requests.single { it.path == "/api/v3/cycle" }.body).asJsonObject["cycle"].asJsonObject
        assertEquals(1, sent["tests"].asJsonArray.size())
        assertEquals(QSActionType.download.stringValue, sent["tests"].asJsonArray[0].asJsonObject["action"].asString)
        val stored = pool.submit(Callable { db.qsCycleDao().getCycle(idCycle.toInt())!! }).get()
        pool.shutdown()
        assertEquals(4242L, stored.syncId)
    }

    /**
     * Sent with its traces, a test keeps them as recorded; its begin/end pair is the first trace
     * and a copy of the last one renamed end.
     */
    @Test
    fun tracesAreSentAsRecordedWithTheirBeginEndPair() {
        backend.answer("POST", "/api/v3/cycle", 200, """{"meta":{"code":200,"message":"OK"},"content":{"id_qscycle":4243,"data_usage":"1000"}}""")
        val db = QSDatabaseHelper.getInstance(app)
        val pool = Executors.newSingleThreadExecutor()
        // Only begin and timer are recorded and no end trace is stored, so any end in the payload
        // is produced during the send.
        pool.submit(Callable {
            val id = db.qsCycleDao().insert(QSCycle().apply { isComplete = true; scriptDate = Date() })
            val idTest = db.qsTestDao().insert(QSTest().apply { setIdCycle(id); setAction(QSActionType.download); setStatus(QSTestStatus.ok) })
            for (event in listOf("begin", "timer")) db.qsTraceDao().insert(QSTrace().apply { date = Date(); eventName = event; setIdTest(idTest) })
        }).get()
        pool.shutdown()
        var finished = false
        var failure: String? = null

        QSDataCollector.sendCyclesToServer(true, object : IProgressResult<Int> {
            override fun didUploadResults(data: Int) {}
            override fun didFinished() { finished = true }
            override fun didFinishedWithError(aMsg: String) { failure = aMsg }
        })
        LocalBackend.runMainUntil { finished || failure != null }

        val sent = JsonParser.parseString(backend.requests.single { it.path == "/api/v3/cycle" }.body).asJsonObject["cycle"].asJsonObject
        val test = sent["tests"].asJsonArray[0].asJsonObject
        // The last recorded trace is timer, so the pair reads begin, end and no timer appears in
        // it.
        assertEquals(listOf("begin", "timer"), test["traces"].asJsonArray.map { it.asJsonObject["eventName"].asString })
        assertEquals(listOf("begin", "end"), test["traces_begin_end"].asJsonArray.map { it.asJsonObject["eventName"].asString })
    }
}
