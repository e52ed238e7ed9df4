/*
 * Mirrors telephony service-state changes into shared NetworkUtil fields. Outside airplane mode,
 * each callback stores the new ServiceState and its string form. When an application context
 * exists and fine location permission is granted, it also stores the string of all cell info from
 * QSNetworkManager's TelephonyManager. In airplane mode the same fields are reset instead.
 */
package melnenix.SystemMetrics.Managers

import android.Manifest
import android.content.pm.PackageManager
import android.telephony.PhoneStateListener
import android.telephony.ServiceState

import androidx.core.app.ActivityCompat

import melnenix.QOSI
import melnenix.Utils.NetworkUtil

import timber.log.Timber

class ServiceStateListener : PhoneStateListener() {
    override fun onServiceStateChanged(serviceState: ServiceState) {
        super.onServiceStateChanged(serviceState)
        if(!NetworkUtil.isAirplaneModeOn()) {
            NetworkUtil.serviceState = serviceState
            NetworkUtil.serviceStateStr = NetworkUtil.serviceState.toString()
            Timber.d("serviceState --> $serviceState")
            val context = QOSI.applicationContext
            // Reading cell info needs location permission, and a SecurityException is caught,
            // leaving allCellInfo at its previous value.
            if (context != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    NetworkUtil.allCellInfo = QSNetworkManager.mTelephonyManager.allCellInfo.toString()
                    Timber.d("allCellInfo --> ${NetworkUtil.allCellInfo}")
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Null and an empty string mark that no service data is available while airplane mode
            // is on.
            NetworkUtil.serviceState = null
            NetworkUtil.allCellInfo = null
            NetworkUtil.serviceStateStr = ""
        }
    }
}
