/*
 * Keeps the running state (current cycle, current test, finished-test count, techno bits) on the
 * caller's side and takes environment snapshots there. Every database write is queued as a task on
 * one executor. Because those tasks run one at a time in submission order, an insert has written
 * its id onto a QSCycle or QSTest object before a later task reads it, as when a test links to its
 * cycle or a trace to its test. The expected order is startNewCycle, then for each action
 * startTracingTest, trace and finishTracingTest, then finishCycle, or abort to stop early.
 */
package melnenix.TestModule.Engine

import android.util.Log

import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import melnenix.Collector.QSDataCollectorDefaults
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.Entities.QSServer
import melnenix.Database.room.Entities.QSTest
import melnenix.Database.room.Entities.QSTestTimeUtil
import melnenix.Database.room.Entities.QSTrace
import melnenix.Database.room.QSDatabase
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationRequest
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadEmbedded
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSIPGeoloc
import melnenix.TestModule.Model.QSLocationPlace
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSNetworkTechno
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus
import melnenix.TestModule.Model.QSTrafficDirection
import melnenix.TestModule.Model.QSUserObservations

/**
 * Records what a scenario measures into the database: one QSCycle per loop of the scenario
 * (startNewCycle .. finishCycle), one QSTest per traced action (startTracingTest ..
 * finishTracingTest) and its QSTrace points (trace), each with the network, location and traffic
 * state of the moment. All database work runs in order on one background thread, so the callers
 * (main looper) never wait on it; finishTracingTest and finishCycle call back once their writes
 * are done. reverseGeocoding and ipGeocoding ask for the place names of the finished cycle.
 */
class QSTracer(private val reverseGeocoding: Boolean, private val ipGeocoding: Boolean) {

    /**
     * True while the running test is measured: timer traces are kept only then. Event traces
     * ("error", "offline", network events) are kept as long as the test is not finished.
     */
    @Volatile
    var tracing: Boolean = false

    /**
     * Single thread, so queued tasks run one by one in the order submitted; the inserts that set
     * cycle and test ids therefore finish before any later task reads those ids.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set by startNewCycle and cleared by finishCycle and abort on the caller's side; the row id
     * is written into the same object later, on the executor thread.
     */
    private var cycle: QSCycle? = null
    private var currentTest: QSTest? = null
    /** Tests finished in the current cycle. */
    private var finishedTests = 0
    /** Techno bits seen while the current test runs (QSNetworkTechno values ORed). */
    private var allTechnos = 0

    /**
     * Looked up on each use; it is null while QOSI has no application context, and then every
     * write task skips its database work.
     */
    private val db: QSDatabase?
        get() = QOSI.applicationContext?.let { QSDatabaseHelper.getInstance(it) }

    /**
     * Builds the cycle from snapshots taken now on the caller's thread and queues only the insert.
     * The category match is case-sensitive and the first pair in the list wins: testName "Quick
     * Background Test" gets "Consumer QuickCheck", and a name with none of the four words leaves
     * it null.
     */
    fun startNewCycle(scenario: QSScenario, observations: QSUserObservations?, server: QSServer?) {
        val newCycle = QSCycle()
        newCycle.scriptDate = Date()
        newCycle.scenarioId = scenario.objectId
        newCycle.serverId = server?.objectId ?: 0L
        newCycle.setUserObservationsProperties(observations)
        // The test's kind ("Challenge Test", "Crowdsource Test", "Quick Test", "Background Test")
        // gives the category that History lists the cycle under.
        newCycle.submissionCategory = observations?.testName?.let { name ->
            listOf("Challenge" to "Consumer Challenge", "Crowdsource" to "Consumer Crowdsourced",
                "Quick" to "Consumer QuickCheck", "Background" to "Consumer Background")
                .firstOrNull { name.contains(it.first) }?.second
        }
        // Each reader runs in its own runCatching so one failing snapshot does not stop the
        // others; with no metrics manager the cycle gets none of them.
        val metrics = metricsManager()
        if (metrics != null) {
            runCatching { metrics.getQsDeviceData()?.let { newCycle.setDeviceProperties(it) } }
            runCatching { metrics.getQsWifiData()?.let { newCycle.setWifiProperties(it) } }
            runCatching { metrics.qsCellularData?.let { newCycle.setCellularProperties(it) } }
            runCatching { metrics.getQsNetworkData()?.let { newCycle.setNetworkProperties(it) } }
        }
        cycle = newCycle
        finishedTests = 0
        executor.execute {
            runCatching {
                // A failure is only logged, leaving the cycle's id as it was, and tests that link
                // to this cycle later read that id.
                db?.let { newCycle.id = it.qsCycleDao().insert(newCycle).toInt() }
            }.onFailure { Log.e(TAG, "cannot record the cycle", it) }
        }
    }

    fun startTracingTest() {
        val test = QSTest()
        test.startDate = Date()
        // Cleared before fillTestEnvironment ORs in the techno seen at start, so bits from the
        // previous test do not carry over.
        allTechnos = 0
        fillTestEnvironment(test)
        currentTest = test
        tracing = true
        // Captured now, so the test links to the cycle that was current when it started, even if
        // cycle changes before the task runs.
        val testCycle = cycle
        executor.execute {
            runCatching {
                val database = db ?: return@runCatching
                if (testCycle != null) test.idCycle = testCycle.id.toLong()
                // Sets test.id on the executor thread; trace tasks queued afterwards run on the
                // same thread and read it there.
                test.id = database.qsTestDao().insert(test)
            }.onFailure { Log.e(TAG, "cannot record the test", it) }
        }
    }

    /**
     * Records a trace point of the running test with the bytes it has moved so far. tag is the
     * timer tick number for the periodic traces, null for event traces.
     */
    @JvmOverloads
    fun trace(bytes: Long, eventName: String, tag: Int? = null) {
        val test = currentTest ?: return
        if (tag != null && !tracing) return
        val trace = QSTrace()
        trace.date = Date()
        trace.eventName = eventName
        trace.tag = tag
        trace.testTraffic = bytes
        // Location, network and global traffic are read now on the caller's thread, so the point
        // reflects the moment of the call, not of the write.
        fillTraceEnvironment(trace)
        executor.execute {
            runCatching {
                val database = db ?: return@runCatching
                // Still null when the test insert did not run or failed, and then the trace row is
                // written with no test link.
                trace.idTest = test.id
                database.qsTraceDao().insert(trace)
            }.onFailure { Log.e(TAG, "cannot record the trace", it) }
        }
    }

    /**
     * Writes the final figures of the running test, then calls completionHandler back with the
     * recorded QSTest (or onError when it could not be written).
     */
    fun finishTracingTest(state: QSTestStatus, action: QSAction, metrics: QSTestMetrics?, error: QSTestError?, completionHandler: ICompletionHandler<Any>) {
        // Cleared first so that trace drops timer ticks arriving from now on.
        tracing = false
        // With no started test a fresh one is made so the outcome is still recorded; its null id
        // makes the task below insert it.
        val test = currentTest ?: QSTest().also { it.startDate = Date() }
        currentTest = null
        test.status = state
        test.action = action.type
        test.url = action.resource
        test.actionConfigId = action.idConfig
        test.extension = extensionOf(action)
        // Copies the ORed techno bits gathered at start and at each trace; for instance, if the
        // technos seen had values 2 and 8, allTechnos is 10.
        test.allTechnos = allTechnos
        if (metrics != null) {
            // Dates from the metrics win; the start date falls back to the one set at start, and
            // the end date falls back to now.
            test.startDate = metrics.startDate ?: test.startDate
            test.initializedDate = metrics.initializedDate
            test.launchDate = metrics.launchDate
            test.endDate = metrics.endDate ?: Date()
            test.testTraffic = metrics.dataTransfered
            test.networkQSGlobalTraffic = metrics.deviceDataTransfered
            test.comment = metrics.testComment
            test.streamLagCount = metrics.lagCount
            test.streamLagDuration = metrics.lagDuration
            test.totalDuration = metrics.elapsedTime
            test.launchDuration = metrics.launchDuration
            // Only transfer and latency actions get their type-specific figures; any other action
            // type keeps just the common fields set above.
            when (action.type) {
                QSActionType.download, QSActionType.uploadGenerated, QSActionType.uploadEmbedded -> {
                    test.throughput = metrics.throughput
                    test.warmupDuration = metrics.warmupDuration
                    test.warmupBytesTransferred = metrics.warmupBytesTransferred
                    if (action.type == QSActionType.download) test.testDownlaodTime = formatted(test.startDate)
                    else test.testUploadTime = formatted(test.startDate)
                }
                QSActionType.latency, QSActionType.ping, QSActionType.pingTCP -> {
                    test.roundTripTime = metrics.rtt
                    test.jitter = Math.round(metrics.jitter)
                    test.packetsSent = metrics.numberOfPacketSent
                    test.packetsReceived = metrics.numberOfPacketReceived
                    test.packetsSize = metrics.packetSize
                    test.packetLoss = metrics.packetLoss
                    test.testLatencyTime = QSTestTimeUtil.testLatencyTime ?: formatted(test.startDate)
                }
                else -> {}
            }
        } else {
            test.endDate = Date()
        }
        // The error name is stored only when the metrics gave no comment, so a tester's own
        // comment is kept.
        if (error != null && test.comment == null) test.comment = error.name
        executor.execute {
            try {
                val database = db
                if (database != null) {
                    // A null id means no row was created at start, so the test is inserted and
                    // linked to the cycle current when this task runs; otherwise the row made at
                    // start is updated.
                    if (test.id == null) {
                        cycle?.let { test.idCycle = it.id.toLong() }
                        test.id = database.qsTestDao().insert(test)
                    } else {
                        database.qsTestDao().update(test)
                    }
                }
                // Counted on the executor thread even when there is no database, so a finishCycle
                // queued after this task sees it; the handler is called on the executor thread
                // too.
                finishedTests++
                completionHandler.onSuccess(test)
            } catch (e: Exception) {
                Log.e(TAG, "cannot record the end of the test", e)
                // The handler still gets the test object along with the error, so the caller can
                // see what was measured.
                completionHandler.onError(QSTestError.unknownError, e.message ?: "cannot record the test", test)
            }
        }
    }

    /**
     * Marks the current cycle complete, then runs then(). Geocoding of the cycle, when the
     * scenario asks for it, completes the tests later.
     */
    fun finishCycle(then: () -> Unit) {
        val finishedCycle = cycle
        cycle = null
        executor.execute {
            try {
                val database = db
                if (finishedCycle != null && database != null) {
                    // Complete only when at least one finishTracingTest task has run since
                    // startNewCycle; with zero the cycle is stored as incomplete.
                    finishedCycle.isComplete = finishedTests > 0
                    database.qsCycleDao().update(finishedCycle)
                    // Only sends the geocoding requests; their results are applied by tasks queued
                    // later, which run after then() below.
                    geocode(finishedCycle, database)
                }
            } catch (e: Exception) {
                Log.e(TAG, "cannot record the end of the cycle", e)
            }
            then()
        }
    }

    /**
     * The scenario was stopped: timer traces stop, and a test cut short (when the running
     * action is traced) is dropped since its figures are not measured. The cycle keeps the
     * tests already finished.
     */
    fun abort(traced: Boolean, scenario: QSScenario) {
        // Stops timer traces and detaches the test and cycle at once; the database work is queued
        // behind any pending writes.
        tracing = false
        val test = currentTest
        currentTest = null
        val abortedCycle = cycle
        cycle = null
        executor.execute {
            runCatching {
                val database = db ?: return@runCatching
                // Deleted only for a traced action whose row was already inserted; an untraced or
                // never-inserted test leaves nothing to remove.
                if (traced && test?.id != null) database.qsTestDao().deleteQSTest(test.id)
                // The cycle row is updated only when it belongs to the given scenario; otherwise
                // it stays as last written, though it is still detached.
                if (abortedCycle != null && abortedCycle.scenarioId == scenario.objectId) {
                    abortedCycle.isComplete = finishedTests > 0
                    database.qsCycleDao().update(abortedCycle)
                }
            }.onFailure { Log.e(TAG, "cannot record the aborted cycle", it) }
        }
    }

    /**
     * The two requests are optional and independent: the IP lookup runs when ipGeocoding is set,
     * and the place lookup when reverseGeocoding is set and a location is known.
     */
    private fun geocode(finishedCycle: QSCycle, database: QSDatabase) {
        if (ipGeocoding) {
            runCatching {
                QOSI.requestIpGeoloc(object : ICompletionHandler<QSIPGeoloc> {
                    override fun onSuccess(result: QSIPGeoloc?) {
                        if (result != null) executor.execute { runCatching { finishedCycle.setIpGeoloc(result) } }
                    }

                    override fun onError(error: QSTestError?, message: String?, data: Any?) {
                        Log.d(TAG, "no IP geolocation for the cycle: $message")
                    }
                })
            }
        }
        val location = QOSI.location
        if (reverseGeocoding && location != null) {
            runCatching {
                metricsManager()?.geocode(location, object : ICompletionHandler<QSLocationPlace> {
                    override fun onSuccess(result: QSLocationPlace?) {
                        executor.execute {
                            runCatching {
                                // Every test of the cycle gets the same place; a null result sets
                                // all six place fields to null, and a null list updates nothing.
                                database.qsTestDao().getAllTestsFromIdCycle(finishedCycle.id.toLong())?.forEach { test ->
                                    test.locationCity = result?.city
                                    test.locationCountry = result?.country
                                    test.locationCountryCode = result?.countryCode
                                    test.locationCounty = result?.county
                                    test.locationPostalCode = result?.postalCode
                                    test.locationState = result?.state
                                    database.qsTestDao().update(test)
                                }
                            }
                        }
                    }

                    override fun onError(error: QSTestError?, message: String?, data: Any?) {
                        Log.d(TAG, "no place for the cycle location: $message")
                    }
                })
            }
        }
    }

    private fun fillTestEnvironment(test: QSTest) {
        QOSI.location?.let {
            test.locationLatitude = it.latitude
            test.locationLongitude = it.longitude
            test.locationSpeed = it.speed.toDouble()
            test.locationAccuracy = it.accuracy.toDouble()
            test.locationBestAccuracy = it.accuracy.toDouble()
            test.locationWorstAccuracy = it.accuracy.toDouble()
            test.locationEnabled = true
        }
        val metrics = metricsManager() ?: return
        runCatching { test.batteryLevel = metrics.getQsDeviceData()?.getBatteryLevel() }
        runCatching {
            metrics.getQsNetworkData()?.let { network ->
                (network.techno as? QSNetworkTechno)?.let { allTechnos = allTechnos or it.value }
                test.isRoaming = network.networkIsRoaming
            }
        }
    }

    private fun fillTraceEnvironment(trace: QSTrace) {
        QOSI.location?.let {
            trace.locationLatitude = it.latitude
            trace.locationLongitude = it.longitude
            trace.locationSpeed = it.speed.toDouble()
            trace.locationAccuracy = it.accuracy.toDouble()
            trace.locationGpsEnabled = true
        }
        val metrics = metricsManager() ?: return
        runCatching {
            metrics.getQsNetworkData()?.let { network ->
                val techno = network.techno as? QSNetworkTechno
                val family = network.type as? QSNetworkFamily
                trace.networkTechno = techno
                trace.networkType = family
                techno?.let {
                    trace.networkTechnoEnum = it.value
                    // Traces add their techno bits too, so allTechnos covers every techno seen
                    // while the test ran, not just the one at start.
                    allTechnos = allTechnos or it.value
                }
                family?.let { trace.networkTypeEnum = it.value }
                trace.networkIsConnected = network.connected
                trace.networkIsAvailable = network.available
                trace.networkIsRoaming = network.networkIsRoaming
                trace.networkInternalIP = network.internalIp?.toString()
            }
        }
        runCatching {
            metrics.getQsTrafficsData()?.let { traffic ->
                trace.networkGlobalDLTraffic = traffic.getTraffic(QSTrafficDirection.download)
                trace.networkGlobalULTraffic = traffic.getTraffic(QSTrafficDirection.upload)
            }
        }
    }

    private fun metricsManager(): QSSystemMetricsManager? =
        try {
            QSSystemMetricsManager.getInstance()
        } catch (e: Exception) {
            null
        }

    /**
     * Only these four extra kinds carry a file extension; any other extra, or none, gives null.
     */
    private fun extensionOf(action: QSAction): String? =
        when (val extra = action.extra) {
            is QSExtraConfigurationDownload -> extra.fileExtension
            is QSExtraConfigurationUploadGenerated -> extra.fileExtension
            is QSExtraConfigurationUploadEmbedded -> extra.fileExtension
            is QSExtraConfigurationRequest -> extra.fileExtension
            else -> null
        }

    private fun formatted(date: Date?): String? = date?.let { QSDataCollectorDefaults.formattedDate(it) }

    companion object {
        private const val TAG = "QSTracer"
        /** Event name of the first timer trace of a test. */
        const val FIRST_TIMER_TRACE = "begin"
        /** Event name given to the last trace of a test when the cycle is sent. */
        const val LAST_TIMER_TRACE = "end"
    }
}
