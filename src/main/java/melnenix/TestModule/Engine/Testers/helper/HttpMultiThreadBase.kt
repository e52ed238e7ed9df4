package melnenix.TestModule.Engine.Testers.helper

import android.os.Handler
import android.os.Looper

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSTestStatus

import timber.log.Timber

/**
 * Runs an HTTP transfer on noThreads parallel threads. A subclass reads its settings in setup(),
 * moves the bytes of one request of one thread in processSuspendTest (recording them in
 * transferredThreadData), says with canProcess / dataTransferredCompleted whether a thread must
 * go on, reports running totals in sendExecutionStatus and computes the final figures in
 * getResult.
 *
 * Each thread repeats its request until it is done, the test is stopped, the 8 GiB cap is reached
 * or a request moves no byte at all (server unreachable or refusing). When every thread has ended,
 * getResult is handed to the completion handler: onSuccess with the map, or onError with status
 * failed when nothing could be measured. After stop() nothing is reported: the caller reads
 * getResult itself.
 */
abstract class HttpMultiThreadBase(action: QSAction, listener: DataTransferListener) {

    /** Warm-up and transfer budgets of each thread, in milliseconds. */
    protected var warmupMaxTime: Long = 0L
    protected var transferMaxTime: Long = 0L
    protected var noThreads: Int = 1
    protected var processUrl: String = action.resource ?: ""
    /** Connection timeout as the subclass sets it from the action timeout. */
    protected var timeout: Int = 0
    /** Size in bytes of the body an upload sends. */
    protected var fileSize: Int = 0
    /** Set once the warm-up is over and figures may be shown. */
    protected var canSendUI: Boolean = false

    protected val isTerminated = AtomicBoolean(false)
    protected val isMaxDataTransferReached = AtomicBoolean(false)
    protected val totalDataTransferred = AtomicLong(0L)
    protected var transferredThreadData: Array<ThreadTransferData> = emptyArray()

    /** Posts sendExecutionStatus every STATUS_PERIOD ms once setup has scheduled it. */
    protected val dataSenderHandler = Handler(Looper.getMainLooper())
    protected val dataSenderRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isTerminated.get()) return
            sendExecutionStatus()
            dataSenderHandler.postDelayed(this, STATUS_PERIOD)
        }
    }

    private val reported = AtomicBoolean(false)

    abstract fun setup()

    abstract fun canProcess(threadId: Int): Boolean

    abstract fun dataTransferredCompleted(threadId: Int): Boolean

    abstract fun processTest(threadId: Int)

    /**
     * One request of one thread. The default runs the blocking processTest.
     */
    open suspend fun processSuspendTest(threadId: Int) {
        processTest(threadId)
    }

    abstract fun sendExecutionStatus()

    abstract fun getResult(): HashMap<String, Any>?

    /**
     * Keeps the platform's certificate and host name checks on the connection.
     */
    protected fun verifySSL(connection: HttpsURLConnection) {
        connection.sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
    }

    /**
     * Starts the threads and returns at once; completionHandler gets the result when all of them
     * have ended.
     */
    fun start(completionHandler: ICompletionHandler<Any>) {
        setup()
        transferredThreadData = Array(noThreads) { ThreadTransferData() }
        CoroutineScope(Dispatchers.IO).launch {
            var failure: Throwable? = null
            try {
                coroutineScope {
                    (0 until noThreads).map { threadId ->
                        async { runThread(threadId) }
                    }.awaitAll()
                }
            } catch (t: Throwable) {
                failure = t
                Timber.e(t, "transfer thread failed")
            }
            if (!reported.compareAndSet(false, true)) return@launch
            val result = if (failure == null) getResult() else null
            dataSenderHandler.removeCallbacks(dataSenderRunnable)
            if (result != null) {
                completionHandler.onSuccess(result)
            } else {
                val data = HashMap<String, Any>()
                data["status"] = QSTestStatus.failed
                data["endTimeInMillis"] = System.currentTimeMillis()
                data["nanoEndTime"] = System.nanoTime()
                completionHandler.onError(QSTestError.unknownError, failure?.message ?: "no data could be transferred with $processUrl", data)
            }
        }
    }

    private suspend fun runThread(threadId: Int) {
        while (!isTerminated.get() && !isMaxDataTransferReached.get() &&
            canProcess(threadId) && !dataTransferredCompleted(threadId)) {
            val before = transferredThreadData[threadId].bytes
            processSuspendTest(threadId)
            if (transferredThreadData[threadId].bytes == before) break
        }
    }

    /**
     * Ends every thread at its next chunk; nothing is reported to the completion handler
     * afterwards.
     */
    fun stop() {
        reported.set(true)
        isTerminated.set(true)
        dataSenderHandler.removeCallbacks(dataSenderRunnable)
    }

    companion object {
        const val STATUS_PERIOD = 1000L
    }
}
