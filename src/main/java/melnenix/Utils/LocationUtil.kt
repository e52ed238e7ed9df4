/*
 * Keeps the last known location and a location-enabled flag as process-wide state that callers set
 * and read. It also checks the fine-location permission against the application context.
 */
package melnenix.Utils

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import melnenix.QOSI

object LocationUtil {
    private var location: Location? = null
    /**
     * Null means the flag has not been set yet, which is distinct from true or false.
     */
    private var isLocationEnabled: Boolean? = null

    fun getLocation(): Location? {
        return location
    }

    fun setLocation(location: Location?) {
        LocationUtil.location = location
    }

    fun isLocationEnabled(): Boolean? {
        return isLocationEnabled
    }

    fun setLocationEnabled(locationEnabled: Boolean?) {
        isLocationEnabled = locationEnabled
    }

    val isLocationPermissionGranded: Boolean
        get() {
            val context = QOSI.applicationContext
            if (context != null) {
                val result =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                return result == PackageManager.PERMISSION_GRANTED
            }
            // Without an application context, the permission is reported as not granted.
            return false
        }
}
