package melnenix.TestModule.Engine.Testers.helper

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.QSAction

/**
 * A UDP latency measurement. init() reads the configuration, process() sends the datagrams and
 * times their echoes, then reports the result map to iCompletionHandler. timedOut() and stop()
 * end it early: after either, nothing is reported and the caller reads getResultData() itself.
 */
abstract class UDPLatencyBase(protected val action: QSAction) {

    var iCompletionHandler: ICompletionHandler<Any>? = null

    abstract fun init()

    abstract suspend fun process()

    abstract fun timedOut()

    abstract fun getResultData(): HashMap<String, Any>

    abstract fun stop()

    /** Mean round trip time of the echoes received so far, in milliseconds. */
    abstract fun getCurrentAverageRtt(): Float

    /** Round trip time of the last echo received, in milliseconds. */
    abstract fun getLatestRtt(): Float
}

/**
 * Runs the latency test in the background; the test reports to its completion handler.
 */
fun doUDPLatencyTesting(udpLatencyTest: UDPLatencyBase) {
    CoroutineScope(Dispatchers.IO).launch {
        udpLatencyTest.process()
    }
}
