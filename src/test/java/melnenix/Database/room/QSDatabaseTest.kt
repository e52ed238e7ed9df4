/*
 * Writes entities through the Room DAOs of QSDatabase and reads them back, checking that plain
 * fields, enums, converted types and relations survive storage. Every step goes through onDb,
 * which blocks the test thread on a one-shot worker. The row ids returned by insert link the
 * children: tests to their cycle, traces to their test, and action factories, configurations and
 * timeout groups to their scenario. The three cases cover a measured cycle, a scenario with its
 * configuration tree, and purging unfinished tests.
 */
package melnenix.Database.room

import android.app.Application

import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import melnenix.Database.room.Entities.QSActionConfiguration
import melnenix.Database.room.Entities.QSActionFactory
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.Entities.QSScenarioConfiguration
import melnenix.Database.room.Entities.QSTest
import melnenix.Database.room.Entities.QSTimeoutGroup
import melnenix.Database.room.Entities.QSTrace
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSLaunchMode
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSScenarioDeviceType
import melnenix.TestModule.Model.QSScenarioType
import melnenix.TestModule.Model.QSSwitchable
import melnenix.TestModule.Model.QSSwitchableType
import melnenix.TestModule.Model.QSTestStatus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The library's database as QSDatabaseHelper opens it. Room refuses queries on the main thread,
 * so every call runs on a worker, as the library's own pools do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSDatabaseTest {

    /**
     * The database is fetched once per test instance from the helper's getInstance, on the
     * Robolectric application.
     */
    private val db: QSDatabase = QSDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Each call gets its own single-thread executor. get() blocks until the block ends and
     * rethrows any failure wrapped in an ExecutionException, and the finally shuts the pool down
     * in both cases.
     */
    private fun <T> onDb(block: () -> T): T {
        val pool = Executors.newSingleThreadExecutor()
        try {
            return pool.submit(Callable { block() }).get()
        } finally {
            pool.shutdown()
        }
    }

    /**
     * Builds a trace for the given test with an event name and a traffic byte count;
     * cellular_arfcn is fixed at 6300 so the read-back can check one more integer column.
     */
    private fun trace(idTest: Long, event: String, bytes: Long) = QSTrace().apply {
        this.idTest = idTest
        date = Date()
        eventName = event
        testTraffic = bytes
        cellular_arfcn = 6300
    }

    @Test
    fun cycleWithTwoTestsAndTracesIsReadBack() {
        val cycle = QSCycle().apply {
            // A fixed instant, 1_700_000_000_000 ms, is used instead of now so the equality after
            // storage checks the exact millisecond value.
            scriptDate = Date(1_700_000_000_000)
            serverId = 7
            mccmnc = "20801"
            setManualSelection(true)
        }
        // insert returns the new row id as a Long; it becomes idCycle of both tests, and through
        // toInt() the key for getCycle.
        val cycleId = onDb { db.qsCycleDao().insert(cycle) }
        val download = QSTest().apply {
            idCycle = cycleId
            action = QSActionType.download
            status = QSTestStatus.ok
            startDate = Date(1_700_000_000_000)
            testTraffic = 5_000_000
            totalDuration = 2_000
            wifiEnabled = true
            // wifiSSID is a QSSwitchable holding a value, and only that value is checked after the
            // read.
            wifiSSID = QSSwitchable(QSSwitchableType.value, "home")
        }
        val latency = QSTest().apply {
            idCycle = cycleId
            action = QSActionType.latency
            status = QSTestStatus.timeout
            roundTripTime = 23
            packetLoss = 0.5f
        }
        // The two inserts run one after the other, and the list comparison below expects the tests
        // back in this same order.
        val downloadId = onDb { db.qsTestDao().insert(download) }
        val latencyId = onDb { db.qsTestDao().insert(latency) }
        onDb {
            db.qsTraceDao().insert(trace(downloadId, "first", 0))
            db.qsTraceDao().insert(trace(downloadId, "last", 5_000_000))
            db.qsTraceDao().insert(trace(latencyId, "first", 0))
        }

        val readCycle = onDb { db.qsCycleDao().getCycle(cycleId.toInt()) }!!
        assertEquals("20801", readCycle.mccmnc)
        assertEquals(7L, readCycle.serverId)
        assertEquals(true, readCycle.isManualSelection())
        assertEquals(Date(1_700_000_000_000), readCycle.scriptDate)

        // The !! expects the DAO to return a list for a cycle that has tests.
        val tests = onDb { db.qsTestDao().getAllTestsFromIdCycle(cycleId) }!!
        assertEquals(listOf(downloadId, latencyId), tests.map { it.id })
        assertEquals(QSActionType.download, tests[0].action)
        assertEquals(QSTestStatus.ok, tests[0].status)
        assertEquals("home", tests[0].wifiSSID.value)
        assertTrue(tests[0].wifiEnabled)
        // 5,000,000 bytes in 2 s
        assertEquals(2_500_000.0, tests[0].finalMetrics.averageBitrate.value, 0.001)
        assertEquals(QSTestStatus.timeout, tests[1].status)
        assertEquals(23, tests[1].roundTripTime)
        assertEquals(0.5f, tests[1].packetLoss)

        // Only the download test's traces are requested; the latency test's own first trace must
        // not appear, so the list holds two names.
        val traces = onDb { db.qsTraceDao().getAllTracesFromIdTest(downloadId) }
        assertEquals(listOf("first", "last"), traces.map { it.eventName })
        assertEquals(5_000_000L, traces[1].testTraffic)
        assertEquals(6300, traces[1].cellular_arfcn)
    }

    @Test
    fun scenarioWithActionsConfigurationAndTimeoutGroupsIsReadBack() {
        // objectId is a field of its own, separate from the row id that insert returns and that
        // the children point to.
        val scenario = QSScenario().apply {
            objectId = 4242
            name = "speed"
            type = QSScenarioType.SPEEDTEST
            deviceType = QSScenarioDeviceType.slave
        }
        val scenarioId = onDb { db.qsScenarioDao().insert(scenario) }
        val factory = QSActionFactory().apply {
            idScenario = scenarioId
            objectId = 11
            type = QSActionType.download
            resource = "https://127.0.0.1/file"
        }
        val factoryId = onDb { db.qsActionFactoryDao().insert(factory) }
        val extra = QSExtraConfigurationDownload("file", "bin", 4, 2, 8, "/download")
        onDb {
            // The download extra configuration is stored in this row; reading it back as
            // QSExtraConfigurationDownload with threadNumber 4 shows the subclass and its fields
            // survive storage.
            db.qsActionConfigurationDao().insert(QSActionConfiguration(21, false, true, QSNetworkFamily.wifiFamily, 10, 0, extra)
                .apply { idQSActionFactory = factoryId })
            db.qsScenarioConfigurationDao().insert(QSScenarioConfiguration().apply {
                idScenario = scenarioId
                launchMode = QSLaunchMode.auto
                loopCount = 3
                loopDelay = 60
                clockMode = true
            })
            db.qsTimeoutGroupDao().insert(QSTimeoutGroup().apply {
                idScenario = scenarioId
                from = 1
                length = 2
                timeout = 30
            })
        }

        // The scenario row id goes in as an Int, and the result carries the scenario together with
        // its action factories.
        val withActions = onDb { db.qsScenarioWithActions().getScenariosWithActions(scenarioId.toInt()) }
        assertNotNull(withActions)
        assertEquals("speed", withActions!!.qsScenario.name)
        assertEquals(QSScenarioType.SPEEDTEST, withActions.qsScenario.type)
        assertEquals(QSScenarioDeviceType.slave, withActions.qsScenario.deviceType)
        assertEquals(listOf(QSActionType.download), withActions.actions.map { it.type })

        // The action id is taken from the relation rather than from factoryId, so this lookup also
        // checks that the relation returned the stored row.
        val configurations = onDb { db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(withActions.actions[0].id) }
        assertEquals(4, (configurations.single().extra as QSExtraConfigurationDownload).threadNumber)
        val configuration = onDb { db.qsScenarioConfigurationDao().getQSScenarioConfigurationFromScenarioId(scenarioId) }!!
        assertEquals(QSLaunchMode.auto, configuration.launchMode)
        assertEquals(3, configuration.loopCount)
        assertEquals(60, configuration.loopDelay)
        assertTrue(configuration.clockMode)
        val groups = onDb { db.qsTimeoutGroupDao().getAllQSTimeoutGroupFromScenarioId(scenarioId) }
        // Each group is reduced to (from, length, timeout), so the whole one-element list is
        // compared in one step.
        assertEquals(listOf(Triple(1, 2, 30)), groups.map { Triple(it.from, it.length, it.timeout) })
    }

    @Test
    fun purgeRemovesOnlyUnfinishedTestsWithTheirTraces() {
        val cycleId = onDb { db.qsCycleDao().insert(QSCycle()) }
        // This test has a set status, failed, while the second one leaves status unset; only the
        // unset one is removed below.
        val finishedId = onDb { db.qsTestDao().insert(QSTest().apply { idCycle = cycleId; status = QSTestStatus.failed }) }
        val unfinishedId = onDb { db.qsTestDao().insert(QSTest().apply { idCycle = cycleId }) }
        onDb { db.qsTraceDao().insert(trace(unfinishedId, "first", 0)) }

        // purge returns 1, the number of tests it removed; the trace of the removed test is gone
        // as well.
        assertEquals(1, onDb { db.qsTestDao().purge(cycleId) })
        assertEquals(listOf(finishedId), onDb { db.qsTestDao().getAllTestsFromIdCycle(cycleId) }!!.map { it.id })
        assertEquals(0, onDb { db.qsTraceDao().getAllTracesFromIdTest(unfinishedId) }.size)
    }
}
