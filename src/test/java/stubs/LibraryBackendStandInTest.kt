package stubs

import android.app.Application
import java.util.concurrent.CountDownLatch
import melnenix.Database.room.Entities.QSScenario
import melnenix.QOSI
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSScenarioType
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.APIServices.QSAppUserApiService
import melnenix.Webservices.APIServices.QSCollectorApiService
import melnenix.Webservices.APIServices.QSIsMvnoService
import melnenix.Webservices.APIServices.QSMonitoringApiService
import melnenix.Webservices.APIServices.QSServerApiService
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.ApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.CycleApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.MonitoringStatsApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.ServerApiResponseDeserialiser
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSAppUser
import melnenix.Webservices.QSScoreApi
import melnenix.Webservices.ServiceGenerator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The library's backend as the replacement serves it (stubs/server/LibraryBackend.java), called
 * through the library's own Retrofit services; stubs/start.sh must have started it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryBackendStandInTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        StubsRun.useRunJvmOptions()
        app = RuntimeEnvironment.getApplication()
        QOSI.init(app)
    }

    /** (token, null) or (null, the error message). */
    private fun authenticate(secret: String): Pair<String?, String?> {
        val latch = CountDownLatch(1)
        var token: String? = null
        var error: String? = null
        QOSI.setShouldForceAuthentication(true)
        QOSI.authenticate(app, KeyFetcher.apiKey, secret, object : IApiCompletionHandler<String> {
            override fun onSuccess(result: String?) { token = result; latch.countDown() }
            override fun onError(e: QSApiError?, message: String?, data: Any?) { error = message ?: "$e"; latch.countDown() }
        })
        StubsRun.await(latch)
        return token to error
    }

    /** Runs a library call and waits for its handler: (result, null) or (null, the error message). */
    private fun answer(call: (IApiCompletionHandler<Any>) -> Unit): Pair<Any?, String?> {
        val latch = CountDownLatch(1)
        var outcome: Pair<Any?, String?> = null to null
        call(object : IApiCompletionHandler<Any> {
            override fun onSuccess(result: Any?) { outcome = result to null; latch.countDown() }
            override fun onError(e: QSApiError?, message: String?, data: Any?) { outcome = null to (message ?: "$e"); latch.countDown() }
        })
        StubsRun.await(latch)
        return outcome
    }

    private fun <S> service(type: Class<S>, deserialiser: Class<out melnenix.Webservices.ApiResponse.GenericApiResponseDeserialiser>) =
        ServiceGenerator.createService(type, "stubs", ServiceGenerator.authenticator, deserialiser)

    /** A bad secret is refused; the right one gets a token that the later calls are accepted with. */
    @Test
    fun authenticationRefusesABadSecretAndIssuesATokenTheLaterCallsUse() {
        val (refused, error) = authenticate("not-the-secret")
        assertNull(refused)
        assertEquals("bad signature", error)

        val (token, noError) = authenticate(KeyFetcher.secretKey)
        assertNull(noError)
        assertTrue(token!!.isNotEmpty())
        val user = ServiceGenerator.createService(QSAppUserApiService::class.java, "appuser", ServiceGenerator.authenticator)
            .authenticatedAppUser.execute()
        assertEquals(404, user.code())   // accepted (not 401), no app user logged in yet
    }

    /** An app user is created, refused with a wrong password, logged in and read back. */
    @Test
    fun appUsersAreCreatedCheckedAndReadBack() {
        authenticate(KeyFetcher.secretKey)
        val email = "user-${java.util.UUID.randomUUID()}@example.test"
        assertNull(answer { QOSI.appUserCreate(app, email, "pw-1", "Ada", "Lovelace", it) }.second)
        assertEquals("bad email or password", answer { QOSI.appAuthenticate(app, email, "not-pw-1", it) }.second)
        assertNull(answer { QOSI.appAuthenticate(app, email, "pw-1", it) }.second)
        assertEquals(email, (answer { QOSI.getAuthenticatedAppUser(app, it) }.first as QSAppUser).email)
    }

    /** Scenarios arrive with their actions and timeout groups; the server list points at the measurement server. */
    @Test
    fun scenariosAndServerListDescribeTheLoopbackMeasurementServer() {
        authenticate(KeyFetcher.secretKey)
        val latch = CountDownLatch(1)
        var scenarios: List<QSScenario>? = null
        QOSI.downloadScenarios(object : ICompletionHandler<ArrayList<QSScenario>> {
            override fun onSuccess(result: ArrayList<QSScenario>?) { scenarios = result; latch.countDown() }
            override fun onError(error: QSTestError?, message: String?, data: Any?) { latch.countDown() }
        })
        StubsRun.await(latch)
        val full = scenarios!!.single { it.type == QSScenarioType.FULLTEST }
        assertEquals(4, full.actions.size)
        assertEquals(1, full.timeoutGroups.size)

        val servers = service(QSServerApiService::class.java, ServerApiResponseDeserialiser::class.java)
            .getServersByGeoPoint("48.85", "2.35").execute().body()!!.content
        assertEquals(KeyFetcher.defaultTestServer, servers.single().url.toString())
    }

    /** A received cycle gets an id and a score computed from its tests; a screenshot is received whole. */
    @Test
    fun receivedCycleIsScoredFromItsTests() {
        authenticate(KeyFetcher.secretKey)
        val cycle = """{"cycle":{"date":"2026-01-10T10:00:00+01:00","server_id":1,"tests":[
            {"action":"DOWNLOAD","throughput":6250.0,"test_traffic":25000000},
            {"action":"UPLOAD_GENERATED","throughput":1250.0,"test_traffic":5000000},
            {"action":"LATENCY","round_trip_time":20}]}}"""
        val sent = service(QSCollectorApiService::class.java, CycleApiResponseDeserialiser::class.java)
            .sendCycles(cycle).execute().body() as ApiResponse<*>
        assertEquals("30000000", sent.dataUsage)

        val latch = CountDownLatch(1)
        var score: QSScoreApi? = null
        QOSI.getScore(sent.data.toString(), object : IApiCompletionHandler<QSScoreApi> {
            override fun onSuccess(result: QSScoreApi?) { score = result; latch.countDown() }
            override fun onError(e: QSApiError?, message: String?, data: Any?) { latch.countDown() }
        })
        StubsRun.await(latch)
        assertEquals(53, score!!.score)   // mean of 50 (50 Mbit/s down), 20 (10 Mbit/s up), 90 (20 ms)

        val image = MultipartBody.Part.createFormData("image", "shot.jpg", ByteArray(2048).toRequestBody("image/jpeg".toMediaType()))
        val screenshot = service(QSCollectorApiService::class.java, ApiResponseDeserialiser::class.java)
            .sendScreenshots(image, "shot.jpg".toRequestBody("text/plain".toMediaType())).execute().body() as ApiResponse<*>
        assertEquals(2048, screenshot.data)
    }

    /** Monitoring logs sent to a session come back in its statistics; tickets get ids and unknown ones are refused. */
    @Test
    fun monitoringSessionsAndTicketsAreKept() {
        authenticate(KeyFetcher.secretKey)
        val collector = service(QSCollectorApiService::class.java, ApiResponseDeserialiser::class.java)
        val session = (collector.sendMonitoringSession("""{"duration":60}""").execute().body() as ApiResponse<*>).data as Int
        collector.sendMonitoringLogs(session.toLong(), """{"logs":[{"date":"2026-01-10 10:00:00","networkType":"_4GFamily"},
            {"date":"2026-01-10 10:15:00","networkType":"wifiFamily"}]}""").execute()
        val stats = service(QSMonitoringApiService::class.java, MonitoringStatsApiResponseDeserialiser::class.java)
            .getMonitoringStats(session.toLong()).execute().body()!!
        assertEquals(2, stats.logsCount)
        assertEquals(50.0, stats.networkTypes!!["wifiFamily"]!!, 0.01)

        val ticket = (collector.sendIncidentTicket("""{"userComment":"no signal"}""").execute().body() as ApiResponse<*>).data as Int
        assertEquals(ticket, (collector.updateIncidentTicket(ticket, """{"userComment":"solved"}""").execute().body() as ApiResponse<*>).data)
        assertEquals(404, collector.updateIncidentTicket(ticket + 1000, "{}").execute().code())
    }

    /** The MVNO check answers from the table in stubs/data. */
    @Test
    fun mvnoCheckAnswersFromTheTable() {
        authenticate(KeyFetcher.secretKey)
        val mvno = service(QSIsMvnoService::class.java, ApiResponseDeserialiser::class.java)
        assertTrue(mvno.getMvno("001", "01").execute().body()!!.content.isMvno)
        assertEquals(false, mvno.getMvno("001", "02").execute().body()!!.content.isMvno)
    }
}
