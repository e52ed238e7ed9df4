/*
 * Starts a UDP echo server on the loopback address and runs the latency tester built by
 * QSGenericTester against it. It checks the sent and received counts, the loss percentage and the
 * round-trip times. The echo thread drops a fixed share of datagrams, so the expected loss follows
 * from the 20 packets the test expects to be sent. The tester reports through its completion
 * handler, with its figures in a map on both success and error. The test waits up to 20 s for that
 * report.
 */
package melnenix.TestModule.Engine.Testers

import android.app.Application

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationLatency
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSTestStatus

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The latency tester times real UDP echoes and counts the datagrams that never come back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSUDPLatencyTesterTest {

    /**
     * Bound to an ephemeral loopback port. Closing it in tearDown makes the echo thread's receive
     * throw, which ends the thread.
     */
    private val echo = DatagramSocket(0, InetAddress.getLoopbackAddress())

    @After
    fun tearDown() {
        echo.close()
    }

    @Test
    fun latencyMeasuresRoundTripTimeAndPacketLoss() {
        // echoes every datagram except every fifth one
        Thread {
            val buffer = ByteArray(2048)
            try {
                while (true) {
                    val packet = DatagramPacket(buffer, buffer.size)
                    echo.receive(packet)
                    // The first four bytes of each datagram are read as a big-endian sequence
                    // number.
                    val sequence = ByteBuffer.wrap(buffer, 0, 4).int
                    // Sequences 4, 9, 14 and 19 leave remainder 4, whether the datagrams are
                    // numbered 0 to 19 or 1 to 20. So four of 20 go unanswered: 16 received, 20
                    // percent lost.
                    if (sequence % 5 != 4) echo.send(DatagramPacket(buffer, packet.length, packet.socketAddress))
                }
            } catch (e: Exception) {
                // socket closed at the end of the test
            }
        }.apply { isDaemon = true }.start()

        val action = QSAction(4, QSActionType.latency, "127.0.0.1", 30, 0, false,
            QSExtraConfigurationLatency(20, "udp", "127.0.0.1", echo.localPort.toString(), "10000", "64", "5", "300"))
        val tester = QSGenericTester.buildTester(action, RuntimeEnvironment.getApplication(), null)
        val done = CountDownLatch(1)
        var result: Map<*, *>? = null
        tester.doTest(object : ICompletionHandler<Any> {
            override fun onSuccess(data: Any?) {
                result = data as Map<*, *>
                done.countDown()
            }

            override fun onError(error: QSTestError?, message: String?, data: Any?) {
                // Kept even on error, so the status assertion below shows what the tester
                // reported.
                result = data as Map<*, *>?
                done.countDown()
            }
        })
        assertTrue(done.await(20, TimeUnit.SECONDS))
        val figures = result!!

        assertEquals(QSTestStatus.ok, figures["status"])
        assertEquals(20, figures["numberOfPacketSent"])
        assertEquals(16, figures["numberOfPacketReceived"])
        assertEquals(20, figures["percentOfPacketLost"])
        // packetLoss carries the same 20 percent as a float.
        assertEquals(20f, figures["packetLoss"] as Float, 0.01f)
        val average = figures["avgTime"] as Float
        assertTrue("average rtt $average ms", average > 0f && average < 1000f)
        assertTrue((figures["minDelay"] as Float) <= (figures["maxDelay"] as Float))
        // getAverageRtt must agree with the avgTime in the reported map.
        assertEquals(average, tester.getAverageRtt(), 0.001f)
    }
}
