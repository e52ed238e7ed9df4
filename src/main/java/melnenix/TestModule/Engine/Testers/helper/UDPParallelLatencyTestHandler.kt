/*
 * Runs the UDP latency test. A sending loop and a receiver coroutine share sendTimes,
 * rttBySequence, rtts and sent. The receiver matches each echo to its send time by sequence number
 * and drops duplicates. process() waits for late echoes, closes the socket and reports once,
 * guarded by finished. timedOut() and stop() set the finished guard first, so no report follows
 * them. getResultData() works from a locked copy of rtts, so it can be called while the test runs.
 */
package melnenix.TestModule.Engine.Testers.helper

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import melnenix.QOSI
import melnenix.TestModule.Engine.Testers.QSTimeCalculation
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationLatency
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSTestStatus

import timber.log.Timber

/**
 * UDP latency test where sending and receiving run in parallel: `count` datagrams of
 * `datagrams` bytes leave every `inter_packet_time` ms while a receiver times the echoes the
 * server sends back (each datagram is echoed byte for byte). A datagram starts with its sequence
 * number (4 bytes, big endian) and its send time (8 bytes, System.nanoTime()), then zero padding.
 * After the last send the receiver waits up to `delay_timeout` ms for late echoes; the ones
 * still missing are counted lost.
 *
 * The server is the configuration's host and port; when missing, the action resource (the test
 * server's IP) and the default test server port.
 */
class UDPParallelLatencyTestHandler(action: QSAction) : UDPLatencyBase(action) {

    private var host: String = ""
    private var port: Int = 0
    private var count: Int = DEFAULT_COUNT
    private var packetSize: Int = DEFAULT_PACKET_SIZE
    private var interPacketTime: Long = DEFAULT_INTER_PACKET_TIME
    private var delayTimeout: Long = DEFAULT_DELAY_TIMEOUT

    private var sendTimes = LongArray(0)
    private var rttBySequence = FloatArray(0)
    /** Round trip times in the order the echoes arrived. */
    private val rtts = ArrayList<Float>()
    @Volatile private var sent = 0
    @Volatile private var latestRtt = 0f
    @Volatile private var startNano = 0L
    @Volatile private var endNano = 0L
    @Volatile private var socket: DatagramSocket? = null
    private val stopped = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)

    override fun init() {
        val configuration = action.extra as? QSExtraConfigurationLatency
        // A blank or missing configured host falls back to the action resource, then to an empty
        // string.
        host = configuration?.host?.takeIf { it.isNotBlank() } ?: action.resource ?: ""
        // The configured port string is used when it parses; otherwise the default test server's
        // port is used, otherwise 0.
        port = configuration?.port?.toIntOrNull()
            ?: QOSI.defaultTestServer?.port?.toIntOrNull() ?: 0
        // Each setting replaces its default only when valid: count above 0, a datagram large
        // enough to hold the 12-byte header, a non-negative gap and a positive delay timeout.
        if (configuration != null && configuration.count > 0) count = configuration.count
        configuration?.datagrams?.toIntOrNull()?.let { if (it >= HEADER_SIZE) packetSize = it }
        configuration?.interPacketTime?.toLongOrNull()?.let { if (it >= 0) interPacketTime = it }
        configuration?.delayTimeout?.toLongOrNull()?.let { if (it > 0) delayTimeout = it }
        // The arrays are sized by the final count. -1 marks a sequence that has no echo yet, which
        // receive() checks to skip duplicate echoes.
        sendTimes = LongArray(count)
        rttBySequence = FloatArray(count) { -1f }
        Timber.d("UDP latency to $host:$port count $count size $packetSize every $interPacketTime ms")
    }

    override suspend fun process() {
        // The start time is taken before the host lookup, so the duration includes name resolution
        // and socket setup.
        startNano = System.nanoTime()
        var failure: Exception? = null
        try {
            val address = InetAddress.getByName(host)
            val datagramSocket = DatagramSocket()
            socket = datagramSocket
            // A 100 ms receive timeout makes the blocking receive return regularly, so the
            // receiver sees the flags that end it.
            datagramSocket.soTimeout = RECEIVE_POLL_MS
            coroutineScope {
                val receiving = AtomicBoolean(true)
                // The receiver is a child of this coroutineScope, so the scope does not finish
                // until the receiver has ended.
                val receiver = launch(Dispatchers.IO) { receive(datagramSocket, receiving) }
                // One buffer is reused for every datagram. Only its first 12 bytes are rewritten
                // each time, so the padding stays zero.
                val buffer = ByteArray(packetSize)
                for (sequence in 0 until count) {
                    if (stopped.get()) break
                    // A fresh ByteBuffer starts writing at position 0 for each datagram.
                    val header = ByteBuffer.wrap(buffer)
                    val sendTime = System.nanoTime()
                    header.putInt(sequence)
                    header.putLong(sendTime)
                    sendTimes[sequence] = sendTime
                    // counted before it leaves, so that an echo arriving at once is matched
                    sent = sequence + 1
                    try {
                        datagramSocket.send(DatagramPacket(buffer, buffer.size, address, port))
                    } catch (e: Exception) {
                        // The receiver is blocked in a socket call and does not react to
                        // cancellation. Clearing the flag lets its loop exit at the next 100 ms
                        // poll.
                        receiving.set(false)
                        throw e
                    }
                    // No delay follows the last datagram, so 10 datagrams at 100 ms take about 900
                    // ms to send.
                    if (sequence < count - 1) delay(interPacketTime)
                }
                val lastSend = System.nanoTime()
                // Waits until every sent datagram has an echo, the test is stopped, or
                // delayTimeout ms have passed since the last send. It checks every 25 ms.
                while (!stopped.get() && receivedCount() < sent &&
                    (System.nanoTime() - lastSend) / 1_000_000 < delayTimeout) {
                    delay(RECEIVE_POLL_MS.toLong() / 4)
                }
                receiving.set(false)
                // Joining ensures the receiver no longer adds RTTs before the results are
                // computed.
                receiver.join()
            }
        } catch (e: Exception) {
            failure = e
            Timber.e(e, "UDP latency test failed")
        } finally {
            // Closing the socket also makes a receive still blocked throw a SocketException.
            socket?.close()
        }
        // After timedOut() or stop(), finished is already set, so nothing is reported.
        if (!finished.compareAndSet(false, true)) return
        endNano = System.nanoTime()
        val result = getResultData()
        // A failure counts as an error only when no echo arrived; with some echoes, the partial
        // figures are reported as success.
        if (failure != null && receivedCount() == 0) {
            iCompletionHandler?.onError(QSTestError.unknownError,
                failure.message ?: "UDP latency test failed", result)
        } else {
            iCompletionHandler?.onSuccess(result)
        }
    }

    private fun receive(datagramSocket: DatagramSocket, receiving: AtomicBoolean) {
        val buffer = ByteArray(maxOf(packetSize, HEADER_SIZE))
        val packet = DatagramPacket(buffer, buffer.size)
        while (receiving.get() && !stopped.get()) {
            try {
                // receive() shrinks the packet length to the last datagram's size, so the length
                // must be reset before each call.
                packet.setLength(buffer.size)
                datagramSocket.receive(packet)
                val receiveTime = System.nanoTime()
                if (packet.length < HEADER_SIZE) continue
                val sequence = ByteBuffer.wrap(buffer, 0, HEADER_SIZE).int
                // Sequences outside 0 until sent are dropped, because they have no recorded send
                // time.
                if (sequence < 0 || sequence >= sent) continue
                synchronized(rtts) {
                    // Only the first echo of a sequence is counted.
                    if (rttBySequence[sequence] >= 0f) return@synchronized
                    // The RTT in nanoseconds becomes fractional milliseconds: 23,400,000 ns gives
                    // 23.4.
                    val rtt = (receiveTime - sendTimes[sequence]) / 1_000_000f
                    rttBySequence[sequence] = rtt
                    rtts.add(rtt)
                    latestRtt = rtt
                }
            } catch (e: SocketTimeoutException) {
                // poll again so that the end of the test is seen
            } catch (e: SocketException) {
                // A closed socket, from timedOut(), stop() or process()'s finally block, ends the
                // loop.
                break
            }
        }
    }

    private fun receivedCount(): Int = synchronized(rtts) { rtts.size }

    /**
     * finished is set before the socket closes, so the process() still running cannot report a
     * result after this call.
     */
    override fun timedOut() {
        stopped.set(true)
        finished.set(true)
        // An end time that process() already recorded is kept.
        if (endNano == 0L) endNano = System.nanoTime()
        socket?.close()
    }

    override fun stop() {
        timedOut()
    }

    /**
     * Figures of the echoes received so far. Delays are in milliseconds; jitter is the mean
     * difference between consecutive round trip times; loss counts every datagram sent without
     * echo.
     */
    override fun getResultData(): HashMap<String, Any> {
        // The statistics are computed on a copy, so the receiver can keep adding RTTs meanwhile.
        val received: List<Float> = synchronized(rtts) { ArrayList(rtts) }
        val sentCount = sent
        val end = if (endNano != 0L) endNano else System.nanoTime()
        // Milliseconds since process() began, or 0 if it never started.
        val duration = if (startNano != 0L) (end - startNano) / 1_000_000 else 0L
        val result = HashMap<String, Any>()
        val lost = sentCount - received.size
        // For example, 10 sent and 8 received give 20 percent; with nothing sent, the loss is 100
        // percent.
        val lossPercent = if (sentCount > 0) lost * 100f / sentCount else 100f
        result["numberOfPacketSent"] = sentCount
        result["numberOfPacketReceived"] = received.size
        result["packetSize"] = packetSize
        result["percentOfPacketLost"] = Math.round(lossPercent)
        result["packetLoss"] = lossPercent
        if (received.isNotEmpty()) {
            val average = received.average().toFloat()
            val sorted = received.sorted()
            // An even count averages the two middle values: 10, 20, 30, 40 give a median of 25.
            val median = if (sorted.size % 2 == 1) sorted[sorted.size / 2]
                else (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2f
            var jitter = 0f
            // Jitter follows arrival order: 10, 30, 20 give (20 + 10) / 2 = 15.
            for (i in 1 until received.size) jitter += abs(received[i] - received[i - 1])
            if (received.size > 1) jitter /= (received.size - 1)
            // Population standard deviation around the mean.
            val sigma = sqrt(received.map { (it - average) * (it - average) }.average()).toFloat()
            result["rtt"] = Math.round(average)
            result["avgTime"] = average
            result["minDelay"] = sorted.first()
            result["maxDelay"] = sorted.last()
            result["firstPingDelay"] = received.first()
            result["median"] = median
            result["jitter"] = jitter
            result["sigma"] = sigma
            result["status"] = QSTestStatus.ok
        } else {
            // With no echo, the status is ok when the run was stopped in endless mode, timeout
            // when it was stopped otherwise, and failed when it ended by itself.
            result["status"] = if (stopped.get() && action.isEndlessMode) QSTestStatus.ok
                else if (stopped.get()) QSTestStatus.timeout else QSTestStatus.failed
        }
        result["time"] = duration
        result["latency_total_time"] = duration
        // specificTime tells the runner that time is already a duration in milliseconds.
        result["calculationType"] = QSTimeCalculation.specificTime
        result["endTimeInMillis"] = System.currentTimeMillis()
        result["nanoEndTime"] = end
        return result
    }

    override fun getCurrentAverageRtt(): Float = synchronized(rtts) {
        if (rtts.isEmpty()) 0f else rtts.average().toFloat()
    }

    /**
     * Stays 0 until the first echo arrives.
     */
    override fun getLatestRtt(): Float = latestRtt

    companion object {
        /**
         * 4 bytes of sequence number plus 8 bytes of send time.
         */
        private const val HEADER_SIZE = 12
        private const val DEFAULT_COUNT = 10
        private const val DEFAULT_PACKET_SIZE = 64
        private const val DEFAULT_INTER_PACKET_TIME = 100L
        private const val DEFAULT_DELAY_TIMEOUT = 1000L
        private const val RECEIVE_POLL_MS = 100
    }
}
