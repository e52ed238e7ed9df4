package stubs

import android.app.Application
import melnenix.Webservices.IPInfoRetrofitInstance
import melnenix.Webservices.IpDataRetrofitInstance
import melnenix.Webservices.MaxMindRetrofitInstance
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import qosi.fr.melnenix.R

/**
 * The IP-geolocation services as the replacement serves them (stubs/server/GeoIp.java), called
 * through the library's Retrofit instances pointed at this machine: answers derived from the
 * caller's address (loopback) and stubs/data/geo-table.csv.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeoIpStandInTest {

    @Before
    fun setUp() = StubsRun.useRunJvmOptions()

    @Test
    fun geolocationServicesAnswerForTheCallersAddress() {
        val app = RuntimeEnvironment.getApplication()
        val ipdata = IpDataRetrofitInstance.api.getIpData(app.getString(R.string.api_key)).execute().body()!!
        assertEquals("127.0.0.1", ipdata.ip)
        assertEquals("001", ipdata.carrier.mcc)
        assertEquals(true, ipdata.threat.isBogon)
        assertEquals(401, IpDataRetrofitInstance.api.getIpData("not-the-key").execute().code())

        assertEquals("48.8566,2.3522", IPInfoRetrofitInstance.api.getIpInfo(app.getString(R.string.token)).execute().body()!!.loc)
        assertEquals("Loopback Mobile", MaxMindRetrofitInstance.api.getProviderInfo().execute().body()!!.carrier.name)
    }
}
