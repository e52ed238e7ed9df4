/*
 * Runs one test through a tester and reports each stage to a delegate. execute records the network
 * family, start time, a baseline of the device traffic counter and a fresh metrics object, then
 * asks the tester to initialize. On success it posts a repeating snapshot runnable and a timeout
 * runnable on the handler, and calls doTest with a SuccessCompletionHandler. The timeout runnable
 * and that handler's onSuccess both go through ensureNotFinished, so only the first of them fills
 * the metrics and calls finish. finish then waits, optionally running doAfterTest, and delivers
 * didFinish no sooner than minimumDuration after execute began.
 */
package melnenix.TestModule.Engine

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

import melnenix.QOSI
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Engine.Testers.QSGenericTester
import melnenix.TestModule.Engine.Testers.QSTimeCalculation
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.IQSEventListener
import melnenix.TestModule.Interfaces.QSITesterDelegate
import melnenix.TestModule.Model.Exceptions.QSGenericError
import melnenix.TestModule.Model.Exceptions.QSGenericException
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.Exceptions.QSTestException
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSBitrateUnit
import melnenix.TestModule.Model.QSLaggable
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSTestInstantMetrics
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus
import melnenix.Utils.MyUtils

/**
 * Classe QSTestRunner
 *
 */
class QSTestRunner : IQSEventListener {

    /**
     * Points at this instance, so anonymous objects and lambdas below can reach the runner where
     * their own this would mean the inner object; set in init.
     */
    internal val that: QSTestRunner

    /////////////////////////////////////////////////////////////////////////////
    //=> Properties
    private var handler: Handler?

    internal var tester: QSGenericTester
    internal var delegate: QSITesterDelegate
    /**
     * When true, finish adds the unused part of the timeout to the wait before didFinish.
     */
    private var _synchronized: Boolean

    /**
     * Reads always return tester.action, so assigning this property does not change what it
     * returns.
     */
    internal var action: QSAction
        get() = tester.action
    /**
     * Device traffic counter for the action's direction, captured in execute; 0 means no baseline
     * was taken, and globalDataTransfered then reports 0.
     */
    internal var globalTraffic: Long = 0
    internal var progress: Float = 0f
        /**
         * Percent from 0 to 100: the larger of elapsed time over the timeout and tester.progress.
         * For example, lastMetrics.elapsedTime 5000 ms with a 10 s timeout gives 0.5, so 50; if
         * tester.progress is 60, the result is 60. Before the first snapshot the time part is 0.
         */
        @Synchronized get() {
            val computedProgress: Float = if (this.lastMetrics != null && tester.action.timeout > 0) {
                this.lastMetrics!!.elapsedTime * 1.0f / (tester.action.timeout * 1000.toFloat())
            } else {
                0.toFloat()
            }
            return Math.min(
                100.0f,
                Math.max((computedProgress * 100).toFloat(), tester.progress)
            )
        }
    /**
     * Network type read in execute; unknownFamily when the metrics manager reports a
     * QSGenericError, and null when the manager could not be obtained.
     */
    var currentFamily: QSNetworkFamily? = null
        private set
    /**
     * Created in execute; every metrics!! access in this runner and in SuccessCompletionHandler
     * needs execute to have run first.
     */
    var metrics: QSTestMetrics? = null
        private set
    /**
     * Last snapshot sent to the delegate. It is the baseline for the next instant bitrate and the
     * elapsed time that progress uses.
     */
    var lastMetrics: QSTestInstantMetrics? = null
        private set
    private lateinit var timer: Timer

    /**
     * Built in execute; it reposts itself every DEFAULT_TIMER_VALUE ms until stopTimers or
     * abortTest removes it.
     */
    private var timerRunnable: Runnable? = null
    internal var timeoutRunnable: Runnable? = null
    /**
     * Set in execute; temporisation measures minimumDuration from this point.
     */
    internal var testNanoStart: Long = 0
    internal var testNanoEnd: Long = 0
    /**
     * Milliseconds; didFinish is not delivered earlier than this after testNanoStart.
     */
    internal var minimumDuration: Int = 500
    /**
     * Flipped once inside ensureNotFinished and never reset, so the guarded finish can happen only
     * once per runner.
     */
    internal val isFinished = AtomicBoolean(false)

    /**
     * Bytes the device moved in the action's direction since the baseline. For example, a baseline
     * of 1_000_000 and a current counter of 1_250_000 give 250_000. A negative difference, such as
     * after a counter reset, becomes 0. This value decides whether a failed test is reported as
     * offline.
     */
    val globalDataTransfered: Long
        get() {
            if (globalTraffic == 0L) {
                return 0
            }
            return try {
                val qsTrafficsData = QSSystemMetricsManager.getInstance().getQsTrafficsData()
                val internalDataTransfered =
                    qsTrafficsData?.getTraffic(tester.action.type.getDirection())?.minus(globalTraffic)!!
                if (internalDataTransfered < 0) {
                    0
                } else {
                    internalDataTransfered
                }
            } catch (e: QSGenericException) {
                e.printStackTrace()
                0
            }
        }

    private var mTimerTask: TimerTask? = null

    private var _globalDataTransfered: Long = 0

    private var qsSystemMetricsManager: QSSystemMetricsManager? = null

    /**
     * Runs before each secondary constructor body, so every constructor starts with a main-looper
     * handler and _synchronized false.
     */
    init {
        this.that = this
        //=> Initialization
        this.minimumDuration = 500

        // If getInstance throws, the field stays null; execute then reaches the manager only
        // through safe calls for the family.
        try {
            this.qsSystemMetricsManager = QSSystemMetricsManager.getInstance()
        } catch (e: QSGenericException) {
            e.printStackTrace()
        }

        this.handler = Handler(Looper.getMainLooper())
        this._synchronized = false
    }

    /**
     * Constructeur de QSTestRunner
     *
     * @param tester      tester
     * @param delegate    delegate du tester
     */
    constructor(
        tester: QSGenericTester,
        delegate: QSITesterDelegate
    ) {
        // This constructor keeps the main-looper handler from init and leaves _synchronized false.
        this.tester = tester
        this.delegate = delegate
        this.action = this.tester.action
        this.tester.setEventListener(this)
    }

    /**
     * Constructeur de QSTestRunner
     *
     * @param tester      tester
     * @param _synchronized _synchronized
     * @param delegate    delegate du tester
     */
    constructor(
        tester: QSGenericTester,
        _synchronized: Boolean,
        delegate: QSITesterDelegate
    ) {
        this.tester = tester
        this.delegate = delegate
        this.action = this.tester.action

        try {
            this.qsSystemMetricsManager = QSSystemMetricsManager.getInstance()
        } catch (e: QSGenericException) {
            e.printStackTrace()
        }

        // Handler() binds to the calling thread's Looper, so this constructor must run on a thread
        // that has one.
        this.handler = Handler()
        this.tester.setEventListener(this)
        this._synchronized = _synchronized
    }

    /**
     * Constructeur de QSTestRunner
     *
     * @param tester      tester
     * @param _synchronized _synchronized
     * @param delegate    delegate du tester
     * @param handlerWithLooper handler utilisé pour les timers, ou null pour le looper courant
     */
    constructor(
        tester: QSGenericTester,
        _synchronized: Boolean,
        delegate: QSITesterDelegate,
        handlerWithLooper: Handler?
    ) {
        this.tester = tester
        this.delegate = delegate
        this.action = this.tester.action

        try {
            this.qsSystemMetricsManager = QSSystemMetricsManager.getInstance()
        } catch (e: QSGenericException) {
            e.printStackTrace()
        }

        // A null handler falls back to the calling thread's Looper.
        this.handler = handlerWithLooper ?: Handler()
        this.tester.setEventListener(this)
        this._synchronized = _synchronized
    }

    /**
     * The check and the set both happen under the runner's lock, so the block runs at most once
     * across the timeout runnable and the success handler; later callers only log.
     */
    @Synchronized
    internal fun ensureNotFinished(ifNotFinishedAfterLock: () -> Unit) {
        if (!isFinished.get()) {
            isFinished.set(true)
            ifNotFinishedAfterLock.invoke()
        } else {
            Log.d(TAG, "========ALREADY FINISHED========")
        }
    }

    /**
     * Methode execute
     *
     */
    fun execute() {
        // Sauvegarde du type de connection en cours
        try {
            // Returns unknownFamily when the network type is a QSGenericError; otherwise it casts
            // the type, which yields null when the manager is null. A thrown QSGenericException
            // leaves the previous value.
            currentFamily = if (qsSystemMetricsManager?.getQsNetworkData()?.type is QSGenericError) {
                QSNetworkFamily.unknownFamily
            } else {
                qsSystemMetricsManager?.getQsNetworkData()?.type as QSNetworkFamily?
            }
        } catch (e: QSGenericException) {
            e.printStackTrace()
        }

        // Start of the minimum-duration window used by temporisation.
        this.testNanoStart = System.nanoTime()

        // Replaces any earlier metrics, so calling execute again starts from an empty record.
        this.metrics = QSTestMetrics(MyUtils.getCurrentDate())

        try {
            // Baseline for globalDataTransfered; if it throws, globalTraffic stays 0 and the
            // device-traffic figure reads 0.
            this.globalTraffic =
                QSSystemMetricsManager.getInstance().getQsTrafficsData()?.getTraffic(tester.action.type.getDirection())!!
        } catch (e: QSGenericException) {
            e.printStackTrace()
        }

        //=> Timer
        this.timerRunnable = object : Runnable {
            // Reposts itself before building the snapshot, so the next tick is scheduled even if
            // the delegate throws. lastMetrics is updated after didUpdate so that this snapshot's
            // delta was computed against the previous one.
            override fun run() {
                handler?.postDelayed(this, DEFAULT_TIMER_VALUE.toLong())
                val metrics = that.instantMetrics()

                if (metrics != null) {
                    delegate.didUpdate(metrics, that)
                    that.lastMetrics = metrics

                }

            }//=> Update
        }

        //=> delegate
        delegate.willInitialize(that)

        tester.initialize(object : ICompletionHandler<Any> {
            // Initialization failed. When data is a map, its "status" key is required, and timing
            // fields are copied from it. Any other data leaves elapsedTime 0 and the status
            // failed.
            override fun onError(e: QSTestError, message: String, data: Any?) {
                var elapsedTime: Long = 0 // Le temps de lancement du test
                var status = QSTestStatus.failed
                if (data is HashMap<*, *>) {
                    val stringData: Map<String, Any?> = data as Map<String, Any?>
                    // "time" may arrive as Long or Float; the Float is truncated. When the key is
                    // absent, the value is 0.
                    elapsedTime = if (stringData.containsKey("time"))
                        try {
                            stringData["time"] as Long
                        } catch (ex: ClassCastException) {
                            (data["time"] as Float).toLong()
                        }else{
                            0
                        }

                    // test for offline
                    if ((stringData["status"] as QSTestStatus) == QSTestStatus.failed) {
                        status = if (that.globalDataTransfered <= 0) {
                            QSTestStatus.offline
                        } else {
                            QSTestStatus.failed
                        }
                    } else {
                        status = stringData["status"] as QSTestStatus
                    }
                    if (stringData.containsKey("nanoLaunchTime")) {
                        metrics!!.nanoLaunchTime = stringData["nanoLaunchTime"] as Long
                    }
                    if (stringData.containsKey("launchDate")) {
                        metrics!!.launchDate = stringData["launchDate"] as Date
                    }
                    if (stringData.containsKey("nanoEndTime")) {
                        metrics!!.nanoEndTime = stringData["nanoEndTime"] as Long
                    } else {
                        // Missing end stamps default to the current nano and wall clocks.
                        metrics!!.nanoEndTime = System.nanoTime()
                    }
                    if (stringData.containsKey("endTimeInMillis")) {
                        metrics!!.endTimeInMillis = stringData["endTimeInMillis"] as Long
                    } else {
                        metrics!!.endTimeInMillis = System.currentTimeMillis()
                    }
                    var calculationType = QSTimeCalculation.defaultTime
                    if (stringData.containsKey("calculationType")) {
                        calculationType = stringData["calculationType"] as QSTimeCalculation
                    }
                    when (calculationType) {
                        // With defaultTime, "time" is a nanoTime stamp turned into ms since
                        // metrics.nanoStartTime. For example, 5_200_000_000 minus 5_000_000_000
                        // gives 200 ms. Without "time", the value stays 0.
                        QSTimeCalculation.defaultTime -> if (stringData.containsKey("time")) elapsedTime = ((elapsedTime - that.metrics!!.nanoStartTime) / 1000000).toLong()
                        QSTimeCalculation.specificTime -> elapsedTime =
                            elapsedTime  // this case means elapsedTime is in ms already
                    }
                    // The tester's own comment takes precedence over the error message.
                    that.metrics!!.testComment = if (that.tester.comment != null) that.tester.comment else message
                }
                Log.d(TAG, e.toString() + "  " + message)
                // This path calls finish directly without ensureNotFinished, so isFinished is not
                // set.
                delegate.didFailInitializing(e, that)

                that.updateMetrics(elapsedTime)
                that.finish(status)
            }

            // Order matters here: the snapshot timer starts before doTest, and the timeout is
            // armed only after doTest returns. The timeout therefore counts from the return, and a
            // QSTestException from doTest still leaves a timeout to end the test.
            override fun onSuccess(data: Any?) {
                //=> Initialization success
                metrics!!.initializedDate = Date()

                //=> delegate
                delegate.willStart(that)

                //=> Lancement des metrics
                if (that.timerRunnable != null) {
                    // post, not postDelayed, so the first snapshot is taken on the handler's next
                    // turn.
                    that.handler?.post(that.timerRunnable!!)
                }// Lancement des mesures
                //=> doTest

                try {
                    that.tester.doTest(SuccessCompletionHandler(that))
                } catch (e: QSTestException) {
                    e.printStackTrace()
                }
                // Lancement du TIMEOUT
                that.timeoutRunnable = Runnable {
                    // Donner la mesure pendant le timeout : Permet d'actualiser
                    // le dernier thoughput mesuré
                    Log.d(TAG, " ----- timeout ------ finished ?" + that.isFinished)
                    // Does nothing if SuccessCompletionHandler.onSuccess has already finished the
                    // run.
                    that.ensureNotFinished {
                        // Stops snapshots first, so no didUpdate interleaves with the final
                        // values.
                        that.stopTimers()
                        // Each value is copied only when its key is present and passes the sign
                        // check; absent keys keep what metrics already holds. Some fields, such as
                        // jitter, must be above 0, while others, such as percentOfPacketLost,
                        // accept 0.
                        val result = that.tester.handleTimeout()

                        if (result.containsKey("elapsedTime")) {
                            that.metrics!!.elapsedTime = result["elapsedTime"] as Long
                            if (that.metrics != null) {
                                that.metrics!!.testElapseTime = result["elapsedTime"] as Long
                            }
                        }
                        if (result.containsKey("nanoLaunchTime")) {
                            that.metrics!!.nanoLaunchTime = result["nanoLaunchTime"] as Long
                        }
                        if (result.containsKey("launchDate")) {
                            that.metrics!!.launchDate = result["launchDate"] as Date
                        }
                        if (result.containsKey("nanoEndTime")) {
                            that.metrics!!.nanoEndTime = result["nanoEndTime"] as Long
                        } else {
                            that.metrics!!.nanoEndTime = System.nanoTime()
                        }
                        if (result.containsKey("endTimeInMillis")) {
                            that.metrics!!.endTimeInMillis = result["endTimeInMillis"] as Long
                        } else {
                            that.metrics!!.endTimeInMillis = System.currentTimeMillis()
                        }
                        if (result.containsKey("jitter") && result["jitter"] as Float > 0) {
                            that.metrics!!.jitter = result["jitter"] as Float
                        }
                        if (result.containsKey("numberOfPacketSent") && result["numberOfPacketSent"] as Int > 0) {
                            that.metrics!!.numberOfPacketSent = result["numberOfPacketSent"] as Int
                        }
                        if (result.containsKey("packetSize") && result["packetSize"] as Int > 0) {
                            that.metrics!!.packetSize = result["packetSize"] as Int
                        }
                        if (result.containsKey("percentOfPacketLost") && result["percentOfPacketLost"] as Int >= 0) {
                            that.metrics!!.percentOfPacketLost = result["percentOfPacketLost"] as Int
                        }
                        if (result.containsKey("numberOfPacketReceived") && result["numberOfPacketReceived"] as Int >= 0) {
                            that.metrics!!.numberOfPacketReceived = result["numberOfPacketReceived"] as Int
                        }
                        if (result.containsKey("rtt") && result["rtt"] as Int >= 0) {
                            that.metrics!!.rtt = result["rtt"] as Int
                        }
                        if (result.containsKey("warmupDuration") && result["warmupDuration"] as Long >= 0) {
                            that.metrics!!.warmupDuration = result["warmupDuration"] as Long
                        }
                        if (result.containsKey("warmupBytesTransferred") && result["warmupBytesTransferred"] as Long >= 0) {
                            that.metrics!!.warmupBytesTransferred = result["warmupBytesTransferred"] as Long
                        }
                        if (result.containsKey("dataTransferred") && result["dataTransferred"] as Long >= 0) {
                            that.metrics!!.dataTransfered = result["dataTransferred"] as Long
                            // Also written to the tester, so the check in updateMetrics on
                            // tester.dataTransfered copies the same figure.
                            tester.dataTransfered = result["dataTransferred"] as Long
                        }
                        if (result.containsKey("throughput") && result["throughput"] as Float >= 0) {
                            that.metrics!!.throughput = result["throughput"] as Float
                            tester.throughput = result["throughput"] as Float
                        }
                        if (result.containsKey("packetLoss") && result["packetLoss"] as Float > 0) {
                            that.metrics!!.packetLoss = result["packetLoss"] as Float
                        }
                        if (result.containsKey("startTimeInMillis")) {
                            that.metrics!!.startTimeInMillis = result["startTimeInMillis"] as Long
                        }
                        // For latency, ping and pingTCP, the elapsed time comes from "time" as
                        // Long or Float, and updateMetrics is skipped when it is absent. Other
                        // types use nanoEndTime minus nanoInitializedTime in ms; for example,
                        // 3_500_000_000 minus 500_000_000 gives 3000.
                        if (tester.action.type == QSActionType.latency || tester.action.type == QSActionType.ping || tester.action.type == QSActionType.pingTCP) {
                            that.metrics!!.testComment = tester.comment
                            if (result.containsKey("time") && result.containsKey("time")) {
                                try {
                                    that.updateMetrics(result["time"] as Long)
                                } catch (ex: ClassCastException) {
                                    that.updateMetrics((result["time"] as Float).toLong())
                                }
                            }
                        } else {
                            that.updateMetrics(((that.metrics!!.nanoEndTime - that.metrics!!.nanoInitializedTime) / 1000000))
                        }
                        // "status" is required in the timeout result; a missing value makes the
                        // cast throw.
                        that.finish(result["status"] as QSTestStatus)
                    }
                }
                if (that.timeoutRunnable != null) {
                    // The timeout is in seconds; for example, 10 becomes a 10000 ms delay.
                    that.handler?.postDelayed(that.timeoutRunnable!!, (that.tester.action.timeout * 1000).toLong())
                }
            }
        })

    }

    /**
     * Copies lag statistics, converting lagDuration from ns to ms (2_000_000 becomes 2), the
     * tester's byte count when it is above 0, and the device traffic. It then overwrites
     * metrics.elapsedTime with the argument, replacing any value written earlier.
     */
    internal fun updateMetrics(elapsedTime: Long) {

        if (tester is QSLaggable) {
            that.metrics!!.lagCount = (tester as QSLaggable).lagCount
            that.metrics!!.lagDuration = (tester as QSLaggable).lagDuration / 1000000
        }

        if (tester.dataTransfered > 0) {
            that.metrics!!.dataTransfered = tester.dataTransfered
        }
        that.metrics!!.deviceDataTransfered = that.globalDataTransfered
        that.metrics!!.elapsedTime = elapsedTime

    }

    /**
     * Forwards the event only when a snapshot can be built, which means after execute has created
     * metrics; the snapshot itself is discarded.
     */
    override fun traceEvent(eventName: String?) {
        val instantDetricsValue = that.instantMetrics()
        if (instantDetricsValue != null) {
            this.delegate.didTraceEvent(eventName)
        }
    }

    /**
     * Methode abortTest
     *
     */
    fun abortTest() {
        // Aborts the tester and cancels both runnables. It calls neither finish nor
        // ensureNotFinished, and any didFinish already posted stays scheduled.
        tester.abort()

        if (that.timerRunnable != null) {
            that.handler?.removeCallbacks(that.timerRunnable!!)
        }
        if (that.timeoutRunnable != null) {
            that.handler?.removeCallbacks(that.timeoutRunnable!!)
        }
    }

    /**
     * Reports didFinishedMeasuring at once, then waits. remainingTime is the timeout minus the
     * time since metrics.startDate. With a 10 s timeout, 4 s elapsed and a 2 s waitDuration,
     * synchronized mode waits 8000 ms and the other mode waits 2000 ms. An overrun makes
     * remainingTime negative; for example, 12 s elapsed with 1 s of wait gives -1000, which takes
     * the no-wait branch.
     */
    internal fun finish(status: QSTestStatus) {
        this.testNanoEnd = System.nanoTime()
        val finishedMetrics: QSTestMetrics? = that.metrics
        delegate.didFinishedMeasuring(status, finishedMetrics, null, that)
        val remainingTime = tester.action.timeout * 1000 - (System.currentTimeMillis() - finishedMetrics!!.startDate.time)
        val waitDuration =
            if (_synchronized) remainingTime + tester.action.waitDuration * 1000.toLong() else tester.action.waitDuration * 1000.toLong()
        if (waitDuration > 0) {
            delegate.willWait(waitDuration, that)
            launchDoAfterTest(status, waitDuration)
        } else {
            that.tester.abort()
            that.temporisation {
                that.delegate.didFinish(status, finishedMetrics, null, that)
            }
        }
    }

    /**
     * Subtracts the time spent in doAfterTest from the wait so the total stays close to toWait.
     * For example, toWait 8000 with 1500 ms spent posts after 6500 ms, and a negative delay runs
     * as soon as possible.
     */
    private fun launchDoAfterTest(status: QSTestStatus, toWait: Long) {
        val beforeDoAfter = System.currentTimeMillis()
        tester.doAfterTest(status, that.metrics, object : ICompletionHandler<Any> {
            override fun onError(e: QSTestError, message: String, data: Any?) {
                TODO("not implemented")
            }

            override fun onSuccess(data: Any?) {
                val afterDoAfter = System.currentTimeMillis()
                that.handler?.postDelayed(Runnable {
                    that.tester.abort()
                    // Null data finishes with the runner's own status and metrics. A HashMap
                    // supplies "status" and "metrics" instead. Any other value aborts the tester
                    // without calling didFinish.
                    if (data == null) {
                        that.temporisation {
                            that.delegate.didFinish(status, that.metrics, null, that)
                        }
                        return@Runnable
                    }
                    if (data is HashMap<*, *>) {
                        val stringData = data as Map<String, Any>
                        val localStatus = stringData["status"] as QSTestStatus
                        val localMetrics = stringData["metrics"] as QSTestMetrics
                        that.temporisation {
                            that.delegate.didFinish(localStatus, localMetrics, null, that)
                        }
                    }
                }, toWait - (afterDoAfter - beforeDoAfter))
                // Pushes one last snapshot right away, before the delayed didFinish.
                val instantDetricsValue = that.instantMetrics()
                if (instantDetricsValue != null) {
                    that.delegate.didUpdate(instantDetricsValue, that)
                    that.lastMetrics = instantDetricsValue

                }
            }
        })
    }

    /**
     * Only removes pending posts; a runnable already executing completes.
     */
    internal fun stopTimers() {
        if (that.timerRunnable != null) {
            that.handler?.removeCallbacks(that.timerRunnable!!)
        }
        if (that.timeoutRunnable != null) {
            that.handler?.removeCallbacks(that.timeoutRunnable!!)
        }
    }

    /**
     * Methode instantMetrics
     *
     */
    private fun instantMetrics(): QSTestInstantMetrics? {
        if (metrics == null) return null

        val currentTime = System.currentTimeMillis()
        val startTime = metrics!!.initializedDate?.time ?: metrics!!.startDate.time
        val rawElapsed = currentTime - startTime
        val elapsedTime: Long = if (tester.testElapseTime > 0) tester.testElapseTime else rawElapsed

        // Interne vs estimé
        val isFromTesterInternal = tester.dataTransfered > 0
        val effectiveBytes: Long = if (isFromTesterInternal) tester.dataTransfered else 0
        val isEstimated = !isFromTesterInternal

        // Bitrate moyen
        val averageBps = if (effectiveBytes > 0 && elapsedTime > 0) {
            effectiveBytes / (elapsedTime / 1000.0f)
        } else 0.0f
        val average = QSBitrate(averageBps.toDouble(), QSBitrateUnit.ops)

        // Delta depuis le dernier snapshot
        val currentSnapshot: QSTestInstantMetrics?
        if (action.type == QSActionType.latency) {
            currentSnapshot = QSTestInstantMetrics(
                QSBitrate(tester.lastRtt.toDouble(), QSBitrateUnit.ms),
                QSBitrate(tester.averageRtt.toDouble(), QSBitrateUnit.ms),
                elapsedTime, effectiveBytes, isEstimated
            )
        } else {
            val last = lastMetrics
            val instant = if (last != null) {
                val dt = elapsedTime - last.elapsedTime
                if (dt > 0) {
                    val dBytes = effectiveBytes - last.dataTransfered
                    QSBitrate((dBytes / (dt / 1000.0f)).toDouble(), QSBitrateUnit.ops)
                } else QSBitrate(0.0)
            } else QSBitrate(0.0)
            currentSnapshot = QSTestInstantMetrics(instant, average, elapsedTime, effectiveBytes, isEstimated)
        }
        return currentSnapshot
    }

    /**
     * Methode temporisation
     *
     */
    private fun temporisation(then: () -> Unit) {
        val currentNanoTime: Long = System.nanoTime()
        if ((currentNanoTime - this.testNanoStart) / 1000000 >= this.minimumDuration) {
            then()

        } else {
            val postPoneTimeDuration =
                this.minimumDuration - (currentNanoTime - this.testNanoStart) / 1000000
            this.handler?.postDelayed(Runnable { then() }, postPoneTimeDuration)
        }
    }

    companion object {
        private val TAG: String = "QSTestRunner"
        /**
         * Milliseconds between snapshots, taken from the configured testUpdateRate or the default
         * when the companion is first loaded. Each repost reads the current value.
         */
        var DEFAULT_TIMER_VALUE: Int = QOSI.configuration?.testUpdateRate ?: QOSI.DEFAULT_TEST_UPDATE_RATE
    }

}
