/*
 * Checks, under Robolectric, what the QSSystemMetricsManager singleton reports for network, Wi-Fi
 * and battery. Each test feeds the device state through shadows of the Android services or through
 * a sticky broadcast. Setup puts the Robolectric Application in QOSI before any manager exists,
 * and teardown clears the singleton so the next test builds a fresh manager. In the Wi-Fi and
 * battery tests the state is set before getInstance. The network test builds the manager first and
 * only then fires the callbacks.
 */
package melnenix.SystemMetrics

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager

import melnenix.QOSI
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSNetworkTechno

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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QSSystemMetricsManagerTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        QOSI.applicationContext = app
    }

    @After
    fun tearDown() {
        // the manager is a process-wide singleton holding the Application of the test
        QSSystemMetricsManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A device that moves onto Wi-Fi is reported as the Wi-Fi family. */
    @Test
    fun reportsTheNetworkFamilyOfTheDevice() {
        val manager = QSSystemMetricsManager.getInstance(app)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, caps)
        // Every callback registered with the shadow is told of the Wi-Fi capabilities directly.
        // This includes the manager's callbacks, since the manager was created above.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(network, caps) }

        assertEquals(QSNetworkFamily.wifiFamily, manager.getQsNetworkData()!!.type)
        assertEquals(QSNetworkTechno.wifi, manager.getQsNetworkData()!!.techno)
        assertTrue(manager.getQsNetworkData()!!.connected)
    }

    /** The Wi-Fi state of the device (enabled, SSID, RSSI) reaches the Wi-Fi data. */
    @Test
    fun reportsTheWifiStateOfTheDevice() {
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("LabNet")
        shadowOf(info).setRssi(-61)
        shadowOf(wifiManager).setConnectionInfo(info)

        val manager = QSSystemMetricsManager.getInstance(app)
        // the Wi-Fi manager fills its data on its own background thread
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s until an SSID appears. On timeout the loop just ends and
        // the assertions below report the failure.
        while (manager.getQsWifiData()!!.wifiSsid == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val data = manager.getQsWifiData()!!
        assertTrue(data.isWifiEnabled)
        // Checked with contains rather than equals, since Android may return the SSID wrapped in
        // quotes.
        assertTrue(data.wifiSsid.toString().contains("LabNet"))
        assertEquals(-61, data.wifiRssi)
    }

    /** The battery level of the device is reported in percent. */
    @Test
    fun reportsTheBatteryLevelOfTheDevice() {
        // Sent as sticky, so it is still there for the manager created after it. Level 21 on a
        // scale of 50 gives 21 / 50 × 100 = 42 percent, as asserted below.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50))

        val manager = QSSystemMetricsManager.getInstance(app)

        assertEquals(42f, manager.getQsDeviceData()!!.batteryLevel, 0.01f)
    }
}
