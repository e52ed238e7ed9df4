/*
 * Drives QSTracer through one whole cycle in order: start the cycle for scenario 7, start a test,
 * record two traces, finish the test with its metrics, then finish the cycle. Both finish calls
 * report asynchronously, so each waits up to 10 s on a latch before the next step. The rows are
 * then read back through the Room DAOs. The check is that the cycle, its single test and the
 * test's traces carry the values passed in.
 */
package melnenix.TestModule.Engine

import android.app.Application

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tracer records a traced test in the database with its traces and final metrics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSTracerTest {

    @Test
    fun finishedTestIsRecordedWithItsTracesAndMetrics() {
        val app = RuntimeEnvironment.getApplication()
        QOSI.applicationContext = app
        val scenario = QSScenario().apply { objectId = 7 }
        val tracer = QSTracer(false, false)

        tracer.startNewCycle(scenario, null, null)
        tracer.startTracingTest()
        tracer.trace(1000, QSTracer.FIRST_TIMER_TRACE, 1)
        tracer.trace(5000, "", 2)
        val metrics = QSTestMetrics(Date())
        metrics.dataTransfered = 5000
        metrics.throughput = 2.5f
        metrics.elapsedTime = 2000
        val action = QSAction(3, QSActionType.download, "https://127.0.0.1/file.bin", 10, 0, false, null)
        val recorded = CountDownLatch(1)
        tracer.finishTracingTest(QSTestStatus.ok, action, metrics, null, object : ICompletionHandler<Any> {
            override fun onSuccess(result: Any?) = recorded.countDown()
            override fun onError(error: QSTestError?, message: String?, data: Any?) {}
        })
        // The test must be recorded before the cycle is closed, so finishCycle is called only once
        // onSuccess has fired.
        assertTrue(recorded.await(10, TimeUnit.SECONDS))
        val cycleDone = CountDownLatch(1)
        tracer.finishCycle { cycleDone.countDown() }
        assertTrue(cycleDone.await(10, TimeUnit.SECONDS))

        val db = QSDatabaseHelper.getInstance(app)
        // The reads run on another thread because Robolectric runs the test on the main thread,
        // where Room by default refuses queries. get() rethrows any failed assertion from that
        // thread as an ExecutionException, so it still fails the test.
        Executors.newSingleThreadExecutor().submit {
            val cycle = db.qsCycleDao().getLastCycle()!!
            assertEquals(7L, cycle.scenarioId)
            assertTrue(cycle.isComplete)
            // single() also asserts that the cycle holds exactly one test.
            val test = db.qsTestDao().getAllTestsFromIdCycle(cycle.id.toLong())!!.single()
            assertEquals(QSTestStatus.ok, test.status)
            assertEquals(QSActionType.download, test.action)
            // Traffic, duration and throughput match the metrics handed to finishTracingTest: 5000
            // bytes, 2000 ms and 2.5.
            assertEquals(5000L, test.testTraffic)
            assertEquals(2000L, test.totalDuration)
            assertEquals(2.5f, test.throughput!!, 0f)
            val traces = db.qsTraceDao().getAllTracesFromIdTest(test.id!!)
            // Traces come back in the order they were traced, 1000 then 5000, and the first keeps
            // the event name it was given.
            assertEquals(listOf(1000L, 5000L), traces.map { it.testTraffic })
            assertEquals(QSTracer.FIRST_TIMER_TRACE, traces[0].eventName)
        }.get()
    }
}
