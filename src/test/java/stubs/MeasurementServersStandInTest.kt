package stubs

import android.app.Application
import java.net.URL
import java.util.concurrent.CountDownLatch
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import melnenix.TestModule.Engine.Testers.helper.UDPParallelLatencyTestHandler
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationLatency
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSActionType
import melnenix.Utils.KeyFetcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The measurement servers of the replacement (stubs/server/MeasurementServers.java): the HTTPS
 * download sends the bytes asked for, the upload counts what it gets, the UDP echo answers the
 * library's latency test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementServersStandInTest {

    @Before
    fun setUp() = StubsRun.useRunJvmOptions()

    @Test
    fun downloadAndUploadMoveTheBytesAskedFor() {
        val download = URL(KeyFetcher.defaultTestServer + "dl/1048576.bin").openConnection() as HttpsURLConnection
        assertEquals(1_048_576L, download.inputStream.use { it.readBytes().size.toLong() })

        val start = System.nanoTime()
        val timed = URL(KeyFetcher.defaultTestServer + "dl/stream.bin?duration=1").openConnection() as HttpsURLConnection
        timed.inputStream.use { it.readBytes() }
        assertTrue((System.nanoTime() - start) / 1_000_000 in 1000..5000)

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "output.bin", ByteArray(300_000).toRequestBody("application/octet-stream".toMediaType())).build()
        val answer = OkHttpClient().newCall(Request.Builder().url(KeyFetcher.defaultTestServer + "ul/").post(body).build()).execute()
        assertEquals(body.contentLength(), JSONObject(answer.body!!.string()).getLong("received"))
    }

    @Test
    fun udpEchoAnswersTheLatencyTest() {
        val port = StubsRun.settings().getValue("udp.port")
        val action = QSAction(0, QSActionType.latency, KeyFetcher.defaultIP, 10, 0, false,
            QSExtraConfigurationLatency(5, "UDP", KeyFetcher.defaultIP, port, "5", "64", "10", "1000"))
        val test = UDPParallelLatencyTestHandler(action)
        test.init()
        val latch = CountDownLatch(1)
        var result: Map<*, *>? = null
        test.iCompletionHandler = object : ICompletionHandler<Any> {
            override fun onSuccess(r: Any?) { result = r as Map<*, *>; latch.countDown() }
            override fun onError(error: QSTestError?, message: String?, data: Any?) = latch.countDown()
        }
        runBlocking { test.process() }
        StubsRun.await(latch)
        assertEquals(5, result!!["numberOfPacketReceived"])
    }
}
