/*
 * Runs a scenario's list of test actions in order, optionally repeating the whole list for several
 * cycles with a delay between them. Starting goes through server selection, then optional user
 * input and an optional wait until a set time, then startTest, whose tester callbacks end in
 * next(), which schedules the following action, the next cycle or the end of the script on the
 * shared Handler. The State and QSRunningState fields are always set together. A java.util.Timer
 * reads that state and sends progress or countdown values to the delegate. A tracer records
 * per-test and per-cycle traces, and a cycle's data can be sent when the tracer finishes it.
 */
package melnenix.TestModule.Engine

import android.os.Handler
import android.telephony.PhoneStateListener
import android.util.Log

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutionException

import melnenix.Collector.QSDataCollector
import melnenix.Database.room.Entities.QSActionFactory
import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.Entities.QSServer
import melnenix.Database.room.Entities.QSTimeoutGroup
import melnenix.QOSI
import melnenix.SystemMetrics.Managers.QSLocationManager
import melnenix.SystemMetrics.Managers.QSNetworkManager
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Engine.Testers.QSGenericTester
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.QSIActivityContextDelegate
import melnenix.TestModule.Interfaces.QSITesterDelegate
import melnenix.TestModule.Interfaces.QSScenarioRunnerDelegate
import melnenix.TestModule.Interfaces.QSUIITesterDelegate
import melnenix.TestModule.Model.Exceptions.QSActionFactoryException
import melnenix.TestModule.Model.Exceptions.QSGenericException
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSTestInstantMetrics
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus
import melnenix.TestModule.Model.QSTrafficDirection
import melnenix.TestModule.Model.QSUserObservations
import melnenix.Utils.NetworkUtil

class QSScenarioRunner(val scenario: QSScenario, var observations: QSUserObservations?, private val delegate: QSScenarioRunnerDelegate) {

    /**
     * Named alias of the runner, so that code inside anonymous objects and lambdas, where this
     * means the inner object, can still reach the runner's members.
     */
    internal val that = this
    /**
     * Sealed state read by the progress timer; the waiting variant carries the target date the
     * countdown is measured against.
     */
    internal var state : State = State.idle
    /**
     * Sequence number passed to the tracer for each periodic trace; it is reset to 1 for every
     * test, so the first trace of a test gets the FIRST_TIMER_TRACE label.
     */
    private var traceIndex: Int = 1
    var runningState = QSRunningState.IDLE
    /**
     * Runs after init, so a non-null loopCount or loopDelay here replaces the values taken from
     * the scenario configuration. A loopCount of 0 means an unbounded number of cycles, and
     * loopDelay is given in seconds, so 5 becomes 5000 ms.
     */
    constructor(scenario: QSScenario, observations: QSUserObservations?, delegate: QSScenarioRunnerDelegate, loopCount : Int?, loopDelay : Int?) : this (scenario, observations, delegate){
        if (loopCount != null)
        {
            System.out.println(" 2nd constructor")
            if(loopCount == 0)
                totalLoopCount = Int.MAX_VALUE
            else
                totalLoopCount = loopCount
        }
        if (loopDelay != null)
            this.loopDelay = loopDelay * 1000
    }

    /**
     * Marks the runner as running in background mode and supplies the Handler up front;
     * startAfterSeverSelection then keeps this handler instead of creating one on the calling
     * thread.
     */
    constructor(scenario: QSScenario, observations: QSUserObservations?, delegate: QSScenarioRunnerDelegate, handler : Handler) : this (scenario, observations, delegate){
        this.isInBackgroundMode = true
        this.handler = handler
    }

    /**
     * Only these action types are run in background mode; startTest skips every other type by
     * moving straight to next().
     */
    private val authorizedActionInBackgroundMode = arrayOf(QSActionType.download, QSActionType.request, QSActionType.latency, QSActionType.uploadEmbedded, QSActionType.uploadGenerated)
    private var qsSystemMetricsManager: QSSystemMetricsManager? = null
    /**
     * Index into scenario.actions of the action currently being set up or run; the progress timer
     * also uses it to compute whole-cycle progress.
     */
    internal var currentTestIndex: Int = 0
        private set
    /**
     * Number of cycles already completed; next() compares it with totalLoopCount to decide whether
     * another cycle follows.
     */
    var loopCount : Int = 0
        private set
    private var totalLoopCount = 1
    /**
     * Pause between cycles, in milliseconds.
     */
    private var loopDelay = 0
    var currentServer: QSServer? = null
        private set
    var videoServer: QSServer? = null
        private set
    internal var tracer : QSTracer? = null
    private var isInBackgroundMode = false

    /**
     * Sets defaults from the scenario configuration and picks initial servers; start() repeats the
     * server choice, so these values only hold until the runner is started.
     */
    init {
        System.out.println(" init")
        try {
            // If the metrics manager cannot be obtained the field stays null; later calls use ?.
            // except in pause() and at the end of next().
            qsSystemMetricsManager = QSSystemMetricsManager.getInstance()
        } catch (e: QSGenericException) {
            e.printStackTrace()
        }

        tracer = QSTracer(scenario.configuration.reverseGeocoding, scenario.configuration.ipGeocoding)

        // count loops
        if (scenario.configuration.loopCount == 0) { // == 0 means "infinity" instead of literal zero
            totalLoopCount = Int.MAX_VALUE
        }
        else {
            totalLoopCount = scenario.configuration.loopCount
        }

        // count loop delay
        val loopDelay = scenario.configuration.loopDelay
        if (loopDelay != null){
            // For example, a configured delay of 10 seconds is stored as 10000 ms.
            this.loopDelay = loopDelay * 1000      // seconds to milliseconds
        }
        else {
            this.loopDelay = 0 // set a default loop delay here
        }

        if (QOSI.configuration == null) {
            currentServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
            videoServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
        }
        else  {
            // use the default test server while we're waiting for the configuration to give us the selected server.
            currentServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)

            QOSI.configuration?.chooseServer { server: QSServer? ->
                if (server == null) {
                    // A null answer falls back to the default server, so currentServer is never
                    // left as the previous selection.
                    currentServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
                } else {
                    currentServer = server
                }
                QOSI.lastTestServer = currentServer

            }
            videoServer = QOSI.configuration?.chooseVideoServer() ?: QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
        }
    }
    /* used when the object is reused */
    fun start(map: HashMap<String, Any>){
        // Resets the flags left by an earlier stop() and stores the options read later by
        // startAfterSeverSelection and waitBeforeTest.
        QOSI.setIsScenarioRunning(true)
        hasBeenStopped = false
        this.launchingOptions = map
        start()
    }

    /**
     * Selects the test server and only then continues to startAfterSeverSelection. With a
     * configuration present, that call happens inside the chooseServer callback, so testing begins
     * once a server has been chosen.
     */
    fun start() {


        if (QOSI.configuration == null) {
            // in this case we use the default server given in QOSI
            currentServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
            videoServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
            startAfterSeverSelection()
            return
        }
        else  {

            // use the default test server while we're waiting for the configuration to give us the selected server.
            currentServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)

            // The video server is chosen synchronously, before the asynchronous main-server
            // choice, and falls back to the default server when none is returned.
            videoServer = QOSI.configuration?.chooseVideoServer() ?: QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)

            // get our chosen server
            QOSI.configuration?.chooseServer { server: QSServer? ->
                if (server == null) {
                    currentServer = QSServer(QOSI.defaultTestServer?.url, QOSI.defaultTestServer?.ip)
                } else {
                    currentServer = server
                }
                QOSI.lastTestServer = currentServer
                startAfterSeverSelection()
            }



        }

    }

    /**
     * Prepares one run: the Handler, the index, the finished flag and the location listener. It
     * then moves to testing, either directly, after the delegate has collected user observations,
     * or after waiting for an exact start time.
     */
    fun startAfterSeverSelection(){

        // Without a supplied handler, a new Handler is bound to the thread calling this method,
        // and all later test and cycle steps are posted to it.
        if(isInBackgroundMode){
            Log.d("scenarioRunner","already got handler")
        } else {
            handler = Handler()
        }

        currentTestIndex = 0
        isFinished = false

        // Location updates are started before the first test so that positions are available for
        // tracing.
        qsSystemMetricsManager?.startLocationListener(QSLocationManager.BEST_ACCURACY_LISTENER)

        // This option is read after the handler decision above, so it only changes which action
        // types startTest allows.
        launchingOptions?.let{
            if(it.containsKey("background_mode")){
                isInBackgroundMode = it["background_mode"] as Boolean
            }
        }



        // first step it get the user observations Info
        if(scenario.configuration.askUserInput) {
            // The delegate decides when the observations are ready; testing begins only from its
            // onSuccess callback.
            delegate.beforeTest(this, object : ICompletionHandler<QSUserObservations> {
                override fun onSuccess(data: QSUserObservations?) {
                    that.observations = data

                    launchingOptions?.let{
                        if(it.containsKey("exactTimeForTest")){
                            val exactTimeForTest = (it["exactTimeForTest"] as Long)
                            // With an exact start time, the state becomes waiting with that date,
                            // and the timer is started first so that it reports the countdown
                            // during the wait.
                            that.state = State.waiting(Date(exactTimeForTest))
                            runningState = QSRunningState.WAITING
                            startProgressTimer()
                            waitBeforeTest(launchingOptions, handler){
                                that.state = State.testing
                                runningState = QSRunningState.TESTING
                                startTest(0)
                            }
                            return
                        }
                    }
                    that.state  = State.testing
                    runningState = QSRunningState.TESTING
                    // Here the first test starts before the progress timer does; the timer reads
                    // whatever state startTest has set by then.
                    startTest(0)
                    startProgressTimer()
                }

                override fun onError(error: QSTestError?, errorDescription: String?, data: Any?) {
                    TODO("not implemented")
                }
            })
        }
        else // we do not need to prompt user. we jump straight to 'testing'

        {

            launchingOptions?.let{
                if(it.containsKey("exactTimeForTest")){
                    val exactTimeForTest = (it["exactTimeForTest"] as Long)
                    that.state = State.waiting(Date(exactTimeForTest))
                    runningState = QSRunningState.WAITING
                    startProgressTimer()
                    waitBeforeTest(launchingOptions, handler){
                        that.state = State.testing
                        runningState = QSRunningState.TESTING
                        startTest(0)
                    }
                    return
                }
            }

            that.state  = State.testing
            runningState = QSRunningState.TESTING
            startTest(0)
            startProgressTimer()
        }
    }

    /**
     * Calls then immediately unless the options carry an "exactTimeForTest" in the future. In that
     * case it posts then to the handler after the remaining time; for example, a start time 30000
     * ms ahead of now is posted with a 30000 ms delay.
     */
    private fun waitBeforeTest(launchingOptions : HashMap<String, Any>?, handler: Handler?, then: () -> Unit) {

        if (launchingOptions == null){
            then()
            return
        }

        if (launchingOptions.containsKey("exactTimeForTest") == false){
            then()
            return
        }

        val exactTimeForTest = launchingOptions["exactTimeForTest"] as Long
        val delta = exactTimeForTest - System.currentTimeMillis()
        Log.d(TAG, "delta = "+delta)
        // A start time that is already in the past, or exactly now, does not wait.
        if(delta <= 0){
            then()
            return
        }

        if(handler != null) {
            handler.postDelayed({
                Log.d(TAG, "OK, finished waiting")
                then()
            }, delta)
        }else {
            // Without a handler there is nothing to delay on, so the test starts at once.
            Log.e(TAG, "error while waiting for test : Handler is null")
            then()
        }
    }

    /**
     * Only the location listener is paused; a running test and the scheduled steps continue.
     */
    fun pause() {
        qsSystemMetricsManager!!.pauseLocationListener()
    }

    /**
     * Ends the run from outside. isFinished makes any pending startTest or next stop scheduling
     * further actions, the current tester is aborted, the tracer discards the current trace, and
     * the timer is stopped, which also reports 100% progress.
     */
    fun stop() {
        QOSI.setIsScenarioRunning(false)
        isFinished = true
        hasBeenStopped = true
        runner?.abortTest()
        // The tracer is told whether the interrupted action was one that produces traces.
        tracer?.abort(_currentAction?.shouldBeTraced() ?: false, scenario);
        stopProgressTimer()
    }



    /**
     * Sets up and runs the action at index. It applies timeout groups and the background-mode
     * filter, builds a tester wrapped in a QSTestRunner, and starts it. Every skip path sets the
     * state to testing before calling next(), because next() does nothing in any other state.
     */
    private fun startTest(index: Int)
    {
        // After stop(), next() goes through its final branch and reports the script as finished
        // instead of running this action.
        if(isFinished){
            this.next()
            Log.d(TAG, "skipping tests because script was cancelled")
            return
        }

        if(index == 0) delegate.cycleWillStart(this)
        this.state = State.initializing
        this.runningState = QSRunningState.INITIALIZING
        // The trace-rate counter restarts for each test, so the first update of every test is a
        // trace tick.
        numberOfTimerTicks = 0
        currentTestIndex = index
        traceIndex = 1

        // timeout
        val timeoutGroups = scenario.getTimeoutGroups(index)
        // The timeout groups starting at this index get their start time now; groups added earlier
        // keep their original start date in togs.
        for (group in timeoutGroups!!) {
            group.startDate = Date()
        }
        togs.addAll(timeoutGroups)

        // keep only the timeout groups covering this test index
        val toRemove = ArrayList<QSTimeoutGroup>(0)
        for (group in this.togs) {
            // A group covers indexes from through from + length - 1; for example, from = 2 and
            // length = 3 covers tests 2, 3 and 4.
            if (group.from > index || group.from + group.length <= index) {
                continue
            }
            else {
                toRemove.add(group)
            }
        }

        togs = toRemove

        //if this testIndex belongs to an expired TimeoutGroup, skip!
        for (group in this.togs) {
            // If any covering group has run out of time, this action is skipped without being
            // created.
            if (group.didTimeout()) {
                that.state  = State.testing
                this.runningState = QSRunningState.TESTING
                this.next()
                return
            }
        }

        // A null action means no factory, an unusable network type, no default test server or a
        // factory error; each of these skips to the next action.
        val action = createAction(currentTestIndex, currentServer, videoServer)

        if (action != null) { // found an action
            _currentAction = action

            if(isInBackgroundMode && !authorizedActionInBackgroundMode.contains(action.type)){
                Log.e(TAG, "[ScriptRunner] action ${action.type} is not allowed in Background mode, skipping")
                that.state  = State.testing
                this.runningState = QSRunningState.TESTING
                this.next()
                return
            }

            Log.d(TAG, "[ScriptRunner] Starting test  " + (_currentAction!!.type) + "  n°" + (index + 1) + " / " + scenario.actions.size + "  loop :" + loopCount)

            val tester = QSGenericTester.buildTester(action, QSSystemMetricsManager.getContext(), scenario.configuration)

            // Testers that draw UI get a layout from the delegate, and those that need an Activity
            // get one from it, before the runner is created.
            if (tester is QSUIITesterDelegate) (tester as QSUIITesterDelegate).embeddedLayout =delegate.embeddingLayoutFor(_currentAction!!, that)
            if (tester is QSIActivityContextDelegate) (tester as QSIActivityContextDelegate).activityContext = delegate.getActivityContext()



            // The delegate object below receives the tester's life-cycle callbacks; didFinish is
            // the only one that moves the scenario on, by calling next().
            runner = QSTestRunner(tester!!, scenario.configuration.clockMode, object : QSITesterDelegate{

                override fun willInitialize(testRunner: QSTestRunner?) {
                    delegate.testWillInitialize(tester.action, that)
                }

                override fun didTraceEvent(eventName: String?) {
                    Log.d(TAG,">>>>>>>> didTraceEvent:"+eventName)
                    tracer?.trace(0, eventName ?: "")
                }


                override fun didFailInitializing(error: QSTestError, testRunner: QSTestRunner) {
                    Log.d(TAG, "[Script] test failed to initialize. Action type :" + testRunner.action.type + " error :" + error)
                    delegate.testDidFailToStart(tester!!.action, that)
                    // After a failed initialization the tester is aborted; moving to the next
                    // action depends on what the tester then reports.
                    tester.abort()
                }

                override fun willStart(testRunner: QSTestRunner) {
                    Log.d(TAG, "[Script] test will start. Action type " + testRunner.action.type)
                    // In airplane mode a service-state listener is registered on the shared
                    // telephony manager; a thrown IllegalStateException is only printed, and the
                    // test still starts.
                    if(NetworkUtil.isAirplaneModeOn()){
                        try {QSNetworkManager.mTelephonyManager.listen(QSNetworkManager.serviceStateListener,
                            PhoneStateListener.LISTEN_SERVICE_STATE);
                        }catch (e: java.lang.IllegalStateException){
                            e.printStackTrace()
                        }
                    }

                    state = State.testing
                    runningState = QSRunningState.TESTING
                    delegate.testDidStart(testRunner.action, that)
                }

                override fun didUpdate(metrics: QSTestInstantMetrics, progress: Float, testRunner: QSTestRunner) {
                    // overall progress is handled by the progress timer
                }

                // Forwards instant metrics to the delegate and records a periodic trace every
                // traceRate / updateRate updates. For example, with a trace rate of 1000 and an
                // update rate of 250 the ratio is 4, so updates 0, 4, 8 and so on are traced.
                override fun didUpdate(metrics: QSTestInstantMetrics?, testRunner: QSTestRunner?) {
                    //used for trace progress bar or
                    delegate.testDidUpdate(metrics, testRunner!!.action, that)

                    // used for large data trace
                    var isTraceTick = false
                    val traceRate = QOSI.configuration?.traceRate ?: QOSI.DEFAULT_TRACE_RATE
                    val updateRate = QOSI.configuration?.testUpdateRate ?: QOSI.DEFAULT_TEST_UPDATE_RATE
                    if (numberOfTimerTicks % ((traceRate / (updateRate * 1f)).toInt()) == 0) {
                        isTraceTick = true
                    }
                    numberOfTimerTicks++
                    if (isTraceTick && testRunner.action.shouldBeTraced()) {
                        // For global traffic the trace records 0 bytes; otherwise it records the
                        // amount transferred so far.
                        if (metrics?.isGlobalTraffic as Boolean) {
                            tracer?.trace(0, if (traceIndex == 1) QSTracer.Companion.FIRST_TIMER_TRACE else "", traceIndex++)

                        } else {
                            tracer?.trace(metrics!!.dataTransfered, if (traceIndex == 1) QSTracer.Companion.FIRST_TIMER_TRACE else "", traceIndex++)
                        }
                    } // end if isTraceTick

                }

                override fun didFinishedMeasuring(state: QSTestStatus, metrics: QSTestMetrics, error: QSTestError?, testRunner: QSTestRunner) {
                    //used for trace progress bar or
                    delegate.testDidFinishMeasuring(testRunner.action, that)
                    // Measuring is over, so the tracer stops taking periodic samples while the
                    // runner finishes the test.
                    tracer?.tracing=false
                }

                override fun willWait(waitingTime: Long, testRunner: QSTestRunner?) {

                    Log.d(TAG, "Will wait until :" + Date(Date().getTime() + waitingTime))
                    // The timer turns this date into a countdown for the delegate until the runner
                    // leaves the waiting state.
                    that.state = State.waiting(Date(Date().getTime() + waitingTime))
                    that.runningState=QSRunningState.WAITING
                }

                // Closes the test: it adds error or offline event traces, asks the tracer to
                // finish this test, informs the delegate, then blocks in 100 ms steps until the
                // tracer's callback sets tracerHasRecordedEverything. Only after that does it
                // reset the flag and call next() in the testing state.
                override fun didFinish(state: QSTestStatus, metrics: QSTestMetrics, error: QSTestError?, testRunner: QSTestRunner) {
                    if(testRunner.action.shouldBeTraced()) {
                        // Add up to 2 'Events' Traces in the metrics for 'failed' 'offline' status.
                        if (state == QSTestStatus.failed) {
                            tracer?.trace(metrics.dataTransfered, "error")
                        } else if (state == QSTestStatus.offline) {
                            tracer?.trace(metrics.dataTransfered, "offline")
                        }

                        if (tracer != null) {
                            tracer!!.finishTracingTest(state, _currentAction!!, metrics, error, object : ICompletionHandler<Any> {
                                override fun onSuccess(data: Any?) {
                                    tracerHasRecordedEverything = true
                                }

                                override fun onError(error: QSTestError?, errorDescription: String?, data: Any?) {
                                    tracerHasRecordedEverything = true
                                }
                            })
                        } else {
                            Log.d(TAG, "tracer is null!!")
                        }

                    }else
                    {
                        // Actions that are not traced have nothing to record, so the flag is set
                        // at once and the wait below ends immediately.
                        tracerHasRecordedEverything = true
                    }

                    that.state  = State.idle
                    runningState = QSRunningState.IDLE
                    delegate.testDidFinish(state, testRunner.action, metrics, that)

                    // wait for the tracer to finish recording
                    while (!tracerHasRecordedEverything) {
                        Thread.sleep(100)
                        Log.d(TAG, "waiting for end of recording")
                    }
                    tracerHasRecordedEverything = false
                    that.state  = State.testing
                    runningState = QSRunningState.TESTING
                    that.next()
                }



            },handler)

            // start a new cycle only on the first test of the cycle
            if (index == 0) tracer?.startNewCycle(scenario, that.observations, that.currentServer)

            if (_currentAction!!.shouldBeTraced()) tracer?.startTracingTest()

            // Starts the test; progress and the end of the test arrive through the delegate object
            // above.
            runner!!.execute()

        } else {
            that.state = State.testing
            runningState = QSRunningState.TESTING
            this.next()
        }
    }

    /**
     * Chooses the step after a test: post the next action, finish the cycle and schedule the next
     * one after loopDelay, or end the script. It returns without doing anything unless the state
     * is testing.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun next() {
        if (that.state != State.testing){
            Log.d(TAG, "that.state != State.testing, aborting")
            return
        }

        val nextIndex = currentTestIndex + 1
        // Each action is posted to the handler, not called directly, so it runs as a separate
        // handler message.
        if (nextIndex < scenario.actions.size && !isFinished) {
            Log.d(TAG, "[ScriptRunner] Process next test ")
            if(handler !=null) handler!!.post { this.startTest(nextIndex) }
        } else if (loopCount < totalLoopCount - 1 && !isFinished) {
            Log.d(TAG, "[ScriptRunner] Process next cycle ")

            // The next cycle is scheduled only from the tracer's finishCycle callback, after the
            // cycle data can be sent when sendCycleOnFinish is set.
            tracer?.finishCycle {
                if (that.scenario.configuration.sendCycleOnFinish)
                {
                    QSDataCollector.sendCyclesToServer(that.scenario.configuration.keepTraces)
                }

                Log.d(TAG, "[ScriptRunner] finished cycle, waiting next loop... in :" + that.loopDelay + " ms")

                loopCount++

                QOSI.configuration?.chooseServer { selectedServer:QSServer? ->
                    if (selectedServer != null) {
                        currentServer = selectedServer
                        Log.v(TAG, "ServerSelectionListener  selected --> " + selectedServer.objectId + " url " + selectedServer.url)
                        QOSI.lastTestServer = selectedServer
                    }
                }

                if (QOSI.configuration != null) {
                    videoServer = QOSI.configuration!!.chooseVideoServer()
                }

                // The waiting date lets the progress timer show the time left until startTest(0)
                // runs.
                that.state = State.waiting(Date(Date().time + that.loopDelay))
                that.runningState = QSRunningState.WAITING
                val runnable = Runnable { startTest(0) }

                handler?.postDelayed(runnable, that.loopDelay.toLong())
            }

        } else {
            // End of script: the state goes to idle with isFinished set, so the progress timer's
            // idle branch stops the timer on its next tick.
            isFinished = true
            that.state  = State.idle
            runningState = QSRunningState.IDLE
            QOSI.setIsScenarioRunning(false)
            delegate.scriptDidFinish(this)
            tracer?.finishCycle {
                if (that.scenario.configuration.sendCycleOnFinish) {
                    QSDataCollector.sendCyclesToServer(that.scenario.configuration.keepTraces)
                } else {
                    false
                }
            }

            // Location updates are started again with best accuracy once the script is done.
            qsSystemMetricsManager!!.startLocationListener(QSLocationManager.BEST_ACCURACY_LISTENER)

            Log.d(TAG, "[ScriptRunner] finished cycle 5GMark")
        }
    }

    /**
     * Stationary action types produce no traffic, so only actions with a traffic direction are
     * traced.
     */
    internal fun QSAction.shouldBeTraced(): Boolean {
        return when (type.getDirection()) {
            QSTrafficDirection.stationary -> false
            else -> true
        }
    }

    /**
     * Builds the concrete action for index from its factory, based on the current network family
     * and the chosen servers.
     */
    private fun createAction(index: Int, currentServer: QSServer?, videoServer: QSServer?): QSAction? {

        val actionFactory = scenario.actions[index] as QSActionFactory?

        if (actionFactory == null) {
            return null
        }

        var tech : QSNetworkFamily?

        try {
            // The network data's type may be an exception object instead of a network family; that
            // case gives no action.
            val type: Any? = qsSystemMetricsManager?.getQsNetworkData()?.type
            if (type is QSGenericException) {return null}
            tech = type as QSNetworkFamily?
        } catch (e: QSGenericException) {
            // network information can be unavailable on some devices: go on without it
            Log.w(TAG, "some essential framework components are missing, generally due to missing permissions like READ_PHONE_STATE permission: the measurements will be unusable!")
            tech = null
        }

        try {
            // The factory picks the configuration that best fits the network family, and tech may
            // be null here.
            val actionType = actionFactory.bestConfiguration(tech)
            if ( QOSI.defaultTestServer == null ) {
                // no test server available: abort here as there is no alternative.
                return null
            }
            return actionFactory.generateAction(actionType, currentServer, videoServer)

        } catch (e: QSActionFactoryException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Periodic task started by startProgressTimer; java.util.Timer runs it on its own thread, not
     * on the handler's thread.
     */
    internal var progressTimer : Timer? = null


    private var runner : QSTestRunner? = null
    internal var _currentAction: QSAction? = null

    /**
     * Set by stop() and at the end of the script; reset by startAfterSeverSelection. It stops
     * further actions from being scheduled.
     */
    internal var isFinished: Boolean = false
    private var hasBeenStopped: Boolean = false
    /**
     * Set from the tracer's completion callback and read by the wait loop in didFinish.
     */
    internal var tracerHasRecordedEverything = false

    /**
     * Timeout groups that apply to the current action; startTest adds the groups starting at the
     * index and then keeps only those covering it.
     */
    private var togs = ArrayList<QSTimeoutGroup>(0)

    private var numberOfTimerTicks = 0;
    /**
     * Every test step, delayed start and next cycle is posted on this Handler.
     */
    private var handler : Handler? = null
    /**
     * Options given to start(map); the code reads the "background_mode" and "exactTimeForTest"
     * keys.
     */
    internal var launchingOptions: HashMap<String,Any>? = null

    internal var overrideLoop : Int? = null
    internal var overrideLoopDelay : Long? = null


    /**
     * Without QOSI.configuration the timer runs every DEFAULT_TEST_UPDATE_RATE ms; otherwise its
     * testUpdateRate is the timer period in milliseconds.
     */
    private fun startProgressTimer()
    {
        val updateRate = QOSI.configuration?.testUpdateRate ?: QOSI.DEFAULT_TEST_UPDATE_RATE
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {

                // Each tick reports according to the state: cycle progress while testing, the time
                // left while waiting, and a final 100% once the script is idle and finished.
                when (that.state) {
                    is State.testing -> {
                        val testProgress = that.runner?.progress
                        if (testProgress != null) {
                            // progress of the cycle: finished actions plus the share of the running one
                            val totalActionsProgress = 100 * (currentTestIndex + testProgress / 100) / scenario.actions.size

                            if (!that.isFinished) {
                                delegate.testDidUpdate(testProgress, totalActionsProgress, that)
                                return
                            }
                            delegate.testDidUpdate(100f, 100f, that)
                            return
                        }
                    }
                    is State.waiting -> {
                        val waitingTime = (that.state as State.waiting).date
                        // Reports the milliseconds left until the waiting date, which drops below
                        // zero once the date has passed.
                        that.delegate.runner(that, waitingTime.getTime() - Date().getTime());
                    }
                    is State.idle -> {
                        if(that.isFinished) {
                            stopProgressTimer()
                            Log.d(TAG, "inside progressTimer => forcing with idle state")

                            Log.d(TAG, "2 - setting progress = 100")
                            delegate.testDidUpdate(100f, 100f, that);
                        }
                    }
                    is State.initializing -> {
                    }
                }
            }
        }, 0, updateRate.toLong())

    }
    /**
     * Cancels the timer, purges its cancelled tasks and drops the reference, then reports 100%
     * progress whatever the state.
     */
    private fun stopProgressTimer()
    {
        if (progressTimer != null) {
            progressTimer?.cancel()
        }
        if(progressTimer != null) {
            progressTimer?.purge()
        }
        progressTimer = null

        Log.d(TAG, "3 - setting progress = 100")
        delegate.testDidUpdate(100f, 100f, that);

    }


    /**
     * Distinguishes a run ended by stop() from one that finished by itself; start(map) resets it.
     */
    fun hasBeenStopped(): Boolean {
        return this.hasBeenStopped
    }

    /**
     * Simple status exposed to callers; the runner always sets it together with the matching
     * State.
     */
    enum class QSRunningState {
        IDLE,
        INITIALIZING,
        TESTING,
        WAITING
    }

    companion object {
        internal val TAG = "QSScenarioRunner"
    }


    /**
     * Internal state read by the progress timer; only waiting carries data, the date it lasts
     * until.
     */
    sealed class State {
        object  idle : State()
        object  initializing : State()
        object  testing : State()
        data class waiting(val date: Date) : State()

    }


}
