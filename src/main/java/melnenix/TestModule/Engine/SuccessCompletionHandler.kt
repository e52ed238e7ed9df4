/*
 * Completion callback that doTest receives; it turns the tester's result map into values on the
 * runner's shared metrics and ends the run. onError stops the runner's timers, aborts the tester,
 * copies the timing fields and calls finish directly. onSuccess copies a wider set of measurements
 * and finishes inside ensureNotFinished, so it does not repeat a finish already made by the
 * timeout runnable. Both paths turn a failed status into offline when no device traffic was seen
 * since execute, and both depend on metrics created there.
 */
package melnenix.TestModule.Engine

import java.util.Date

import melnenix.TestModule.Engine.Testers.QSTimeCalculation
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSTestStatus

class SuccessCompletionHandler : ICompletionHandler<Any> {

    /**
     * Every value read or written belongs to this runner; the handler keeps no state of its own.
     */
    private var runner: QSTestRunner

    constructor(runner: QSTestRunner) {
        this.runner = runner
    }

    override fun onError(e: QSTestError, message: String, data: Any?) {
        // Removing the timeout runnable here keeps the timeout from finishing a second time,
        // because this path never sets isFinished.
        runner.stopTimers()
        runner.tester.abort()
        var elapsedTime: Long = 0
        var status = QSTestStatus.failed
        if (data is HashMap<*, *>) {
            val stringData: Map<String, Any?> = data as Map<String, Any?>
            // "time" may arrive as Long or Float; when it is absent, the value becomes -1 because
            // elapsedTime is still 0 at that point. Non-map data keeps elapsedTime 0 and the
            // status failed.
            elapsedTime = if (stringData.containsKey("time"))
                try {
                    stringData["time"] as Long
                } catch (ex: ClassCastException) {
                    (data["time"] as Float).toLong()
                }else{
                    if (elapsedTime>0) elapsedTime else -1
                }

            // Calcule des metrics
            status = stringData["status"] as QSTestStatus
            if (status == QSTestStatus.failed) {
                status = if (runner.that.globalDataTransfered <= 0) {
                    QSTestStatus.offline
                } else {
                    QSTestStatus.failed
                }
            }
            if (stringData.containsKey("nanoLaunchTime")) {
                runner.metrics!!.nanoLaunchTime = stringData["nanoLaunchTime"] as Long
            }
            if (stringData.containsKey("launchDate")) {
                runner.metrics!!.launchDate = stringData["launchDate"] as Date
            }
            if (stringData.containsKey("nanoEndTime")) {
                runner.metrics!!.nanoEndTime = stringData["nanoEndTime"] as Long
            } else {
                runner.metrics!!.nanoEndTime = System.nanoTime()
            }
            if (stringData.containsKey("endTimeInMillis")) {
                runner.metrics!!.endTimeInMillis = stringData["endTimeInMillis"] as Long
            } else {
                runner.metrics!!.endTimeInMillis = System.currentTimeMillis()
            }
            if (stringData.containsKey("endTimeInMillis")) {
                runner.metrics!!.endTimeInMillis = stringData["endTimeInMillis"] as Long
            }
            var calculationType = QSTimeCalculation.defaultTime
            if (stringData.containsKey("calculationType")) {
                calculationType = stringData["calculationType"] as QSTimeCalculation
            }
            when (calculationType) {
                // defaultTime ignores "time" and uses nanoEndTime minus nanoInitializedTime in ms;
                // for example, 2_800_000_000 minus 800_000_000 gives 2000. specificTime keeps
                // "time" as ms, or -1.
                QSTimeCalculation.defaultTime -> elapsedTime = ((runner.metrics!!.nanoEndTime - runner.metrics!!.nanoInitializedTime) / 1000000).toLong()
                QSTimeCalculation.specificTime -> elapsedTime =
                    elapsedTime // this case means elapsedTime is in ms already
            }
            // The tester's comment takes precedence over the error message.
            runner.metrics!!.testComment = if (runner.tester.comment != null) runner.tester.comment else message
        }
        // updateMetrics overwrites metrics.elapsedTime with this value before finish reports it.
        runner.updateMetrics(elapsedTime)
        runner.that.finish(status)
    }

    override fun onSuccess(result: Any) {
        // A result that is not a HashMap is ignored entirely. The timers keep running, and the
        // armed timeout ends the test later.
        if (result !is HashMap<*, *>) return
        val stringData: Map<String, Any?> = result as Map<String, Any?>
        var elapsedTime: Long = -1 // Le temps de lancement du test
        // Parsed the same way as in onError, as Long or truncated Float, with -1 when absent.
        elapsedTime = if (stringData.containsKey("time"))
            try {
                stringData["time"] as Long
            } catch (ex: ClassCastException) {
                (result["time"] as Float).toLong()
            }else{
                -1
            }

        var calculationType = QSTimeCalculation.defaultTime
        if (stringData.containsKey("calculationType")) {
            calculationType = stringData["calculationType"] as QSTimeCalculation

        }

        // "status" is required; a missing value makes the cast throw.
        var status = stringData["status"] as QSTestStatus

        // test for offline
        if (status == QSTestStatus.failed) {
            status = if (runner.that.globalDataTransfered <= 0) {
                QSTestStatus.offline
            } else {
                QSTestStatus.failed
            }
        }
        if (stringData.containsKey("nanoLaunchTime")) {
            runner.metrics!!.nanoLaunchTime = stringData["nanoLaunchTime"] as Long
        }
        if (stringData.containsKey("launchDate")) {
            runner.metrics!!.launchDate = stringData["launchDate"] as Date
        }
        if (stringData.containsKey("nanoEndTime")) {
            runner.metrics!!.nanoEndTime = stringData["nanoEndTime"] as Long
        } else {
            runner.metrics!!.nanoEndTime = System.nanoTime()
        }
        if (stringData.containsKey("endTimeInMillis")) {
            runner.metrics!!.endTimeInMillis = stringData["endTimeInMillis"] as Long
        } else {
            runner.metrics!!.endTimeInMillis = System.currentTimeMillis()
        }

        // Always uses the tester's comment, with no fallback to a message.
        runner.metrics!!.testComment = runner.tester.comment
        // Some fields are copied only when above 0 and others also accept 0; minTime is copied
        // with no check.
        if (stringData.containsKey("firstPingDelay") && result["firstPingDelay"] as Float > 0) {
            runner.metrics!!.firstPingDelay = result["firstPingDelay"] as Float
        }
        if (stringData.containsKey("packetLoss") && result["packetLoss"] as Float > 0) {
            runner.metrics!!.packetLoss = result["packetLoss"] as Float
        }
        if (stringData.containsKey("lagDuration")) {
            runner.metrics!!.lagDuration = stringData["lagDuration"] as Long
        }

        // Calcul des metrics
        var testElapsedTime: Long = 0
        // A positive "elapsedTime" from the tester becomes the final elapsed time, ahead of the
        // calculation below.
        if (stringData.containsKey("elapsedTime")) {
            runner.metrics!!.elapsedTime = stringData["elapsedTime"] as Long
            testElapsedTime = stringData["elapsedTime"] as Long
            if (runner.metrics != null) {
                runner.metrics!!.testElapseTime = stringData["elapsedTime"] as Long
            }
        }

        // Used when "elapsedTime" is absent or 0. defaultTime uses the nano interval in ms,
        // clamped to 0 if negative; specificTime keeps "time" in ms, or -1.
        if (testElapsedTime == 0L) {
            when (calculationType) {
                QSTimeCalculation.defaultTime -> elapsedTime = if (runner.metrics!!.nanoEndTime - runner.metrics!!.nanoInitializedTime > 0) {
                    (runner.metrics!!.nanoEndTime - runner.metrics!!.nanoInitializedTime) / 1000000
                } else {
                    0
                }
                QSTimeCalculation.specificTime -> elapsedTime =
                    elapsedTime // this case means elapsedTime is in ms already
            }
        } else {
            elapsedTime = testElapsedTime
        }
        if (stringData.containsKey("launchDuration")) {
            runner.metrics!!.launchDuration = stringData["launchDuration"] as Long
        }

        if (stringData.containsKey("errorMsg")) {
            runner.metrics!!.errorMsg = stringData["errorMsg"] as String
        }

        if (stringData.containsKey("maxDelay") && result["maxDelay"] as Float > 0) {
            runner.metrics!!.maxDelay = result["maxDelay"] as Float
        }

        if (stringData.containsKey("minDelay") && result["minDelay"] as Float > 0) {
            runner.metrics!!.minDelay = result["minDelay"] as Float
        }

        if (stringData.containsKey("numberOfPacketSent") && result["numberOfPacketSent"] as Int > 0) {
            runner.metrics!!.numberOfPacketSent = result["numberOfPacketSent"] as Int
        }

        if (stringData.containsKey("packetSize") && result["packetSize"] as Int > 0) {
            runner.metrics!!.packetSize = result["packetSize"] as Int
        }

        if (stringData.containsKey("percentOfPacketLost") && result["percentOfPacketLost"] as Int >= 0) {
            runner.metrics!!.percentOfPacketLost = result["percentOfPacketLost"] as Int
        }

        if (stringData.containsKey("numberOfPacketReceived") && result["numberOfPacketReceived"] as Int >= 0) {
            runner.metrics!!.numberOfPacketReceived = result["numberOfPacketReceived"] as Int
        }

        if (stringData.containsKey("rtt") && result["rtt"] as Int >= 0) {
            runner.metrics!!.rtt = result["rtt"] as Int
        }

        if (stringData.containsKey("warmupDuration") && result["warmupDuration"] as Long >= 0) {
            runner.metrics!!.warmupDuration = result["warmupDuration"] as Long
        }

        if (stringData.containsKey("warmupBytesTransferred") && result["warmupBytesTransferred"] as Long >= 0) {
            runner.metrics!!.warmupBytesTransferred = result["warmupBytesTransferred"] as Long
        }

        // Also written to the tester, so the byte check in updateMetrics copies the same figure.
        if (stringData.containsKey("dataTransferred") && result["dataTransferred"] as Long >= 0) {
            runner.metrics!!.dataTransfered = result["dataTransferred"] as Long
            runner.tester.dataTransfered = result["dataTransferred"] as Long
        }

        if (stringData.containsKey("sigma") && result["sigma"] as Float >= 0) {
            runner.metrics!!.sigma = result["sigma"] as Float
        }

        if (stringData.containsKey("totalTime") && result["totalTime"] as Float > 0)
        {
            runner.metrics!!.totalTime = result["totalTime"] as Float
        }

        if (stringData.containsKey("avgTime") && result["avgTime"] as Float > 0)
        {
            runner.metrics!!.avgTime = result["avgTime"] as Float
        }

        if (stringData.containsKey("jitter") && result["jitter"] as Float > 0) {
            runner.metrics!!.jitter = result["jitter"] as Float
        }

        if (stringData.containsKey("maxTime") && result["maxTime"] as Float > 0) {
            runner.metrics!!.maxTime = result["maxTime"] as Float
        }

        if (stringData.containsKey("median") && result["median"] as Float >= 0) {
            runner.metrics!!.median = result["median"] as Float
        }

        if (stringData.containsKey("minTime")) {
            runner.metrics!!.minTime = result["minTime"] as Float
        }

        if (stringData.containsKey("percentDropped") && result["percentDropped"] as Float >= 0) {
            runner.metrics!!.percentDropped = result["percentDropped"] as Float
        }

        if (stringData.containsKey("dataTransferred") && result["dataTransferred"] as Long >= 0) {
            runner.metrics!!.dataTransfered = result["dataTransferred"] as Long
            runner.tester.dataTransfered = result["dataTransferred"] as Long
        }

        if (stringData.containsKey("throughput") && result["throughput"] as Float >= 0) {
            runner.metrics!!.throughput = result["throughput"] as Float
            runner.tester.throughput = result["throughput"] as Float
        }

        if (stringData.containsKey("latency_total_time") && result["latency_total_time"] as Long >= 0) {
            runner.metrics!!.elapsedTime = result["latency_total_time"] as Long
        }
        // updateMetrics assigns finalElapsed to metrics.elapsedTime, replacing any value written
        // above from "elapsedTime" or "latency_total_time".
        val finalElapsed = elapsedTime
        val finalStatus = status
        // If the timeout already finished the run, the field writes above still happened, but
        // nothing is updated or finished here.
        runner.ensureNotFinished {
            runner.updateMetrics(finalElapsed)
            runner.stopTimers()
            runner.finish(finalStatus)
        }
    }

}
