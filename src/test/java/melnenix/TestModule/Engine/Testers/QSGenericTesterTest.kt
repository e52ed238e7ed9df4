/*
 * Runs the download and generated-upload HTTP testers built by QSGenericTester against loopback
 * servers. It checks that the bytes and times they report agree with what the server counted. The
 * transfer tests go through QSTestRunner with a Handler on the Robolectric main looper, so a
 * helper advances that looper until didFinish fires. The failure test calls the tester directly
 * and waits on its completion handler. The HTTPS server uses a throwaway certificate; the default
 * socket factory is swapped to trust it and restored after each test, when the server and pool
 * also stop.
 */
package melnenix.TestModule.Engine.Testers

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.KeyStore
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

import melnenix.QOSI
import melnenix.TestModule.Engine.QSTestRunner
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.QSITesterDelegate
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSTestInstantMetrics
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The HTTP testers QSGenericTester builds move real bytes with a local server and compute their
 * bitrate from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSGenericTesterTest {

    private val loopback = InetAddress.getLoopbackAddress()
    /**
     * Runs the server's handlers; it is shut down after each test.
     */
    private val pool = Executors.newFixedThreadPool(8)
    /**
     * Set by whichever test starts a server, so teardown can stop it. It stays null in the test
     * that never opens one.
     */
    private var stopServer: (() -> Unit)? = null
    /**
     * Kept so it can be restored after each test, since the download test replaces this
     * process-wide default.
     */
    private val defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    /** What a tester reported to its completion handler. */
    private class Outcome : ICompletionHandler<Any> {
        val done = CountDownLatch(1)
        var result: Any? = null
        var error: QSTestError? = null

        override fun onSuccess(result: Any?) {
            this.result = result
            done.countDown()
        }

        override fun onError(error: QSTestError?, message: String?, data: Any?) {
            this.error = error
            // Error data is kept as the result, so callers can read its status field either way.
            this.result = data
            done.countDown()
        }

        // Returns whatever the tester reported, success or error data alike, as a map. It fails
        // after 30 s without a report, and the cast fails if no data came.
        fun await(): Map<*, *> {
            assertTrue("tester did not report in time", done.await(30, TimeUnit.SECONDS))
            return result as Map<*, *>
        }
    }

    @Before
    fun setUp() {
        QOSI.applicationContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        stopServer?.invoke()
        pool.shutdownNow()
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory)
    }

    /** Runs the action's tester the way the scenario runner does and returns how it finished. */
    private fun runThroughRunner(action: QSAction): Pair<QSTestStatus, QSTestMetrics> {
        val tester = QSGenericTester.buildTester(action, RuntimeEnvironment.getApplication(), null)
        val done = CountDownLatch(1)
        var finished: Pair<QSTestStatus, QSTestMetrics>? = null
        val delegate = object : QSITesterDelegate {
            override fun willInitialize(testRunner: QSTestRunner?) {}
            override fun didTraceEvent(eventName: String?) {}
            override fun didFailInitializing(error: QSTestError?, testRunner: QSTestRunner?) {}
            override fun willStart(testRunner: QSTestRunner?) {}
            override fun didUpdate(metrics: QSTestInstantMetrics?, progress: Float, testRunner: QSTestRunner?) {}
            override fun didUpdate(metrics: QSTestInstantMetrics?, testRunner: QSTestRunner?) {}
            override fun didFinishedMeasuring(state: QSTestStatus?, metrics: QSTestMetrics?, error: QSTestError?, testRunner: QSTestRunner?) {}
            override fun willWait(waitingTime: Long, testRunner: QSTestRunner?) {}
            override fun didFinish(state: QSTestStatus, metrics: QSTestMetrics, error: QSTestError?, testRunner: QSTestRunner?) {
                finished = Pair(state, metrics)
                done.countDown()
            }
        }
        // The handler is bound to the main looper, which Robolectric runs only when the test idles
        // it; the loop below drives it.
        QSTestRunner(tester, false, delegate, Handler(Looper.getMainLooper())).execute()
        val deadline = System.currentTimeMillis() + 30_000
        while (done.count > 0 && System.currentTimeMillis() < deadline) {
            // Each turn advances 100 ms of main-looper time, then sleeps 20 ms of real time so the
            // background transfer can progress. After 30 s the assertion below fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("runner did not finish in time", done.count == 0L)
        return finished!!
    }

    /**
     * Starts the tester without the runner, calling initialize and then doTest. It returns the
     * handler that doTest reports to.
     */
    private fun run(action: QSAction): Outcome {
        val tester = QSGenericTester.buildTester(action, RuntimeEnvironment.getApplication(), null)
        val outcome = Outcome()
        tester.initialize(outcome)
        val testOutcome = Outcome()
        tester.doTest(testOutcome)
        return testOutcome
    }

    /** A TLS context whose key and only trusted certificate is a fresh one for 127.0.0.1. */
    private fun localTls(): SSLContext {
        // The temp file only supplies a unique path. It is deleted so keytool creates the keystore
        // itself.
        val store = File.createTempFile("engine-test", ".p12")
        store.delete()
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048",
            "-alias", "local", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).start()
        // Drains keytool's merged output so it cannot block on a full pipe, then requires exit
        // code 0.
        process.inputStream.readBytes()
        assertEquals(0, process.waitFor())
        val keyStore = KeyStore.getInstance("PKCS12")
        store.inputStream().use { keyStore.load(it, "changeit".toCharArray()) }
        store.delete()
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, "changeit".toCharArray())
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // The same store serves as both key source and trust store, so the only certificate
        // trusted is the one just made.
        trust.init(keyStore)
        val context = SSLContext.getInstance("TLS")
        context.init(keys.keyManagers, trust.trustManagers, null)
        return context
    }

    /**
     * The bytes measured after the warm-up (at most what the server moved) over the measured time
     * give the average bitrate: throughput in bytes per ms, bitrate in bytes per second.
     */
    private fun assertMeasured(metrics: QSTestMetrics, serverBytes: Long) {
        val data = metrics.dataTransfered
        val warmup = metrics.warmupBytesTransferred
        val elapsed = metrics.elapsedTime
        assertTrue("bytes measured after the warm-up: $data", data > 0)
        // Warm-up bytes plus measured bytes must not exceed what the server counted.
        assertTrue("measured $data + $warmup bytes, server moved $serverBytes", data + warmup <= serverBytes)
        assertTrue("transfer window $elapsed ms", elapsed in 500..5000)
        // throughput is in bytes per ms, so data / throughput gives back the elapsed ms to within
        // 1 ms. For example, 2,000,000 bytes over 1000 ms gives a throughput of 2000 and a bitrate
        // of 2,000,000 bytes per second, checked to within 0.1 percent.
        assertEquals(data / metrics.throughput.toDouble(), elapsed.toDouble(), 1.0)
        assertEquals(data * 1000.0 / elapsed, metrics.averageBitrate.value, data * 1000.0 / elapsed * 0.001)
    }

    @Test
    fun downloadComputesItsBitrateFromTheBytesItReceived() {
        val served = AtomicLong()
        val tls = localTls()
        // Port 0 picks a free port, which is read back from server.address when the URL is built.
        val server = HttpsServer.create(InetSocketAddress(loopback, 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        val body = ByteArray(1024 * 1024)
        server.createContext("/file.bin") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            try {
                exchange.responseBody.use { out ->
                    var sent = 0
                    while (sent < body.size) {
                        // Counted before each 16 KiB write, so served can include a chunk the
                        // client never read if it closes early. Sixty-four chunks make up the 1
                        // MiB body.
                        served.addAndGet(16 * 1024L)
                        out.write(body, sent, 16 * 1024)
                        sent += 16 * 1024
                    }
                }
            } catch (e: Exception) {
                // the client closed the connection at the end of its time
            }
        }
        server.executor = pool
        server.start()
        stopServer = { server.stop(0) }
        // Any HttpsURLConnection made after this without its own factory trusts the local
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)

        val action = QSAction(1, QSActionType.download, "https://127.0.0.1:${server.address.port}/file.bin", 600, 0, false,
            QSExtraConfigurationDownload("file", ".bin", 2, 1, 1, ""))
        val (status, metrics) = runThroughRunner(action)

        assertEquals(QSTestStatus.ok, status)
        assertMeasured(metrics, served.get())
    }

    @Test
    fun uploadComputesItsBitrateFromTheBytesItSent() {
        val received = AtomicLong()
        val server = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        server.createContext("/upload") { exchange ->
            val buffer = ByteArray(16 * 1024)
            // Reads the request body to its end, counting every byte received, and only then
            // answers with a small 200 reply.
            exchange.requestBody.use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    received.addAndGet(n.toLong())
                }
            }
            val answer = "ok".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.executor = pool
        server.start()
        stopServer = { server.stop(0) }

        val action = QSAction(2, QSActionType.uploadGenerated, "http://127.0.0.1:${server.address.port}/upload", 600, 0, false,
            QSExtraConfigurationUploadGenerated(256 * 1024, ".bin", "generated", 2, 1, 1, ""))
        val (status, metrics) = runThroughRunner(action)

        assertEquals(QSTestStatus.ok, status)
        // the server's count also holds the multipart framing
        assertMeasured(metrics, received.get())
    }

    @Test
    fun downloadFromAnUnreachableServerFails() {
        // Binds a free port and closes it again at once, so the URL points at a port with nothing
        // listening.
        val closedPort = ServerSocket(0, 1, loopback).use { it.localPort }
        val action = QSAction(3, QSActionType.download, "https://127.0.0.1:$closedPort/file.bin", 30, 0, false,
            QSExtraConfigurationDownload("file", ".bin", 2, 1, 1, ""))
        val outcome = run(action)
        val data = outcome.await()

        // A refused connection must give status failed in the reported data and unknownError as
        // the error.
        assertEquals(QSTestStatus.failed, data["status"])
        assertEquals(QSTestError.unknownError, outcome.error)
    }
}
