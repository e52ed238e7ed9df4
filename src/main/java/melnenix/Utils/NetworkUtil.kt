package melnenix.Utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager

import melnenix.QOSI

/**
 * Network state of the device, read through QOSI.applicationContext. Without an application
 * context every check answers "no network". serviceState, serviceStateStr and allCellInfo are the
 * last values stored by ServiceStateListener.
 */
object NetworkUtil {

    // Android network type used for LTE with an NR (5G non-standalone) connection
    private const val NETWORK_TYPE_LTE_NR = 125

    @JvmStatic
    var serviceState: ServiceState? = null

    @JvmStatic
    var serviceStateStr: String? = null

    @JvmStatic
    var allCellInfo: String? = null

    private fun connectivityManager(): ConnectivityManager? =
        QOSI.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private fun activeNetworkCapabilities(): NetworkCapabilities? {
        val cm = connectivityManager() ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    /**
     * True when the active network reports a connection.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        return connectivityManager()?.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when the active network goes through Wi-Fi, cellular or ethernet.
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val capabilities = activeNetworkCapabilities() ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * True when the active network goes through Wi-Fi.
     */
    @JvmStatic
    fun isWifiNetworkAvailable(): Boolean {
        return activeNetworkCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    @JvmStatic
    fun isAirplaneModeOn(): Boolean {
        val context = QOSI.applicationContext ?: return false
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    /**
     * True when the last service state has a packet-switched registration on NR.
     */
    @JvmStatic
    fun isNRConnected(): Boolean {
        val ss = serviceState ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        return ss.networkRegistrationInfoList.any {
            (it.domain and NetworkRegistrationInfo.DOMAIN_PS) != 0 &&
                    it.transportType == AccessNetworkConstants.TRANSPORT_TYPE_WWAN &&
                    it.accessNetworkTechnology == TelephonyManager.NETWORK_TYPE_NR
        }
    }

    /**
     * Android network type (TelephonyManager.NETWORK_TYPE_*) of the active mobile network, 125 for
     * LTE with NR, NETWORK_TYPE_UNKNOWN when the active network is not mobile.
     */
    @JvmStatic
    fun getNetworkType(): Int {
        val info = connectivityManager()?.activeNetworkInfo
        var type = if (info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE) info.subtype
                   else TelephonyManager.NETWORK_TYPE_UNKNOWN
        if (type == TelephonyManager.NETWORK_TYPE_LTE && isNRConnected()) {
            type = NETWORK_TYPE_LTE_NR
        }
        return type
    }

    /**
     * "2G", "3G", "4G", "5G", or "unknown" for the current network type.
     */
    @JvmStatic
    fun getNetworkGeneration(): String {
        return when (getNetworkType()) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_NR, NETWORK_TYPE_LTE_NR -> "5G"
            else -> "unknown"
        }
    }
}
