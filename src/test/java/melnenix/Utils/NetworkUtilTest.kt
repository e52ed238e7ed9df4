/*
 * Checks NetworkUtil against Robolectric's connectivity service. The default active network counts
 * as both available and connected. Once the shadow removes the active network, all three checks
 * report false.
 */
package melnenix.Utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import melnenix.QOSI

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkUtilTest {

    /** With its mobile network the device has a network; once it has none, NetworkUtil says so. */
    @Test
    fun saysNoNetworkWhenTheDeviceHasNone() {
        val app = RuntimeEnvironment.getApplication()
        // This must be set before any NetworkUtil call, because those calls take no context and
        // the test provides one only through this static.
        QOSI.applicationContext = app
        assertTrue(NetworkUtil.isNetworkAvailable())
        assertTrue(NetworkUtil.isNetworkConnected())

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info is how the shadow models a device with no network. From then
        // on, the Wi-Fi check is false as well.
        shadowOf(cm).setActiveNetworkInfo(null)

        assertFalse(NetworkUtil.isNetworkAvailable())
        assertFalse(NetworkUtil.isNetworkConnected())
        assertFalse(NetworkUtil.isWifiNetworkAvailable())
    }
}
