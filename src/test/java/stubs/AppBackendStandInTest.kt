package stubs

import android.app.Application
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch
import melnenix.QOSI
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.APIServices.QSCollectorApiService
import melnenix.Webservices.ApiResponse.CycleApiResponseDeserialiser
import melnenix.Webservices.QSApiError
import melnenix.Webservices.ServiceGenerator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import qosi.fr.usingqosiframework.data.remote.ApiService
import qosi.fr.usingqosiframework.data.remote.request.ContactRequestV2
import qosi.fr.usingqosiframework.data.remote.request.DataExportRequest
import qosi.fr.usingqosiframework.data.remote.request.GetVersionInfoRequest
import qosi.fr.usingqosiframework.data.remote.request.UpdateDataLimitRequest
import qosi.fr.usingqosiframework.di.NetworkModule

/**
 * The app's backend and export web socket as the replacement serves them
 * (stubs/server/AppBackend.java, ExportWebSocket.java), called through the app's ApiService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBackendStandInTest {
    private lateinit var app: Application
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        StubsRun.useRunJvmOptions()
        app = RuntimeEnvironment.getApplication()
        QOSI.init(app)
        api = NetworkModule.provideApiService(NetworkModule.provideOkHttp())
    }

    private fun authenticate() {
        val latch = CountDownLatch(1)
        QOSI.setShouldForceAuthentication(true)
        QOSI.authenticate(app, KeyFetcher.apiKey, KeyFetcher.secretKey, object : IApiCompletionHandler<String> {
            override fun onSuccess(result: String?) = latch.countDown()
            override fun onError(e: QSApiError?, message: String?, data: Any?) = latch.countDown()
        })
        StubsRun.await(latch)
    }

    /** Without a token the app backend refuses; with one it answers version info and keeps the contact. */
    @Test
    fun versionInfoAndContactInfoNeedTheTokenAndAreKept() {
        assertEquals(401, api.getDataUsage().execute().code())
        authenticate()
        assertTrue(api.getVersionInfo(GetVersionInfoRequest("0.9.1")).execute().body()!!.content.new_version!!)
        assertFalse(api.getVersionInfo(GetVersionInfoRequest("99.0")).execute().body()!!.content.new_version!!)

        api.saveContactInfoV2(ContactRequestV2("Y2lwaGVy", "bm9uY2U=", "dGFn", true, true, false, true, true, "speed")).execute()
        val contact = api.getContactInfoV3().execute().body()!!.content
        assertEquals("Y2lwaGVy", contact.encrypted_data)
        assertTrue(contact.subscriber)
    }

    /** Usage, export and the export socket are computed from the cycles the device sent. */
    @Test
    fun usageAndExportsComeFromTheCyclesReceived() {
        authenticate()
        val now = Date()
        val cycle = """{"cycle":{"date":"${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(now)}","server_id":1,"tests":[
            {"action":"DOWNLOAD","throughput":2500.0,"test_traffic":12000000},{"action":"LATENCY","round_trip_time":15}]}}"""
        ServiceGenerator.createService(QSCollectorApiService::class.java, "v3/cycle", ServiceGenerator.authenticator,
            CycleApiResponseDeserialiser::class.java).sendCycles(cycle).execute()

        api.addDataLimit(UpdateDataLimitRequest("2")).execute()
        val usage = api.getDataUsage().execute().body()!!.content
        assertEquals("2", usage.data_limit)
        assertEquals("12000000", usage.usage_current_month)

        val today = SimpleDateFormat("yyyy-MM-dd").format(now)
        val export = api.exportData(DataExportRequest(today, today, "me@example.test", "")).execute().body()!!.content
        val csv = OkHttpClient().newCall(Request.Builder().url(export.url!!).build()).execute().body!!.string()
        assertEquals(3, csv.trim().lines().size)          // header + the two tests
        assertTrue(export.email_ack)

        val uuid = QSSystemMetricsManager.getInstance(app).getQsDeviceData()?.telephonyManagerDeviceId.toString()
        val latch = CountDownLatch(1)
        var answer: String? = null
        OkHttpClient().newWebSocket(Request.Builder().url(KeyFetcher.webSock).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"uuid":"$uuid","start_date":"$today","end_date":"$today","email":"me@example.test","range":""}""")
            }
            override fun onMessage(webSocket: WebSocket, text: String) { answer = text; latch.countDown(); webSocket.close(1000, "done") }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = latch.countDown()
        })
        StubsRun.await(latch)
        assertTrue(JSONObject(answer!!).getString("download_url").endsWith(".csv"))
    }
}
