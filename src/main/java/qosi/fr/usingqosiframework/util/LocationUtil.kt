/*
 * Holds the single app-wide LocationTracker and exposes its checks, plus a fallback that restores
 * the last coordinates LocationTracker saved when no live location exists. startLocationUpdates
 * must run first, because before it the tracker-backed checks return null. The overload that takes
 * a context reads the system location mode directly, without a tracker.
 */
package qosi.fr.usingqosiframework.util

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import qosi.fr.usingqosiframework.R
import melnenix.QOSI
import timber.log.Timber

object LocationUtil {
    private var locationTracker: LocationTracker? = null

    fun startLocationUpdates(
        fragmentActivity: FragmentActivity,
        proceed: (granted: Boolean) -> Unit
    ) : LocationTracker {
        // Each call stops the previous tracker and creates a new one.
        locationTracker?.stop()
        locationTracker = LocationTracker()
        locationTracker?.start(fragmentActivity, proceed)
        return locationTracker!!
    }

    // Stop location updates
    fun stopUpdates() {
        locationTracker?.stop()
    }

    fun isLocationEnabled() = locationTracker?.isLocationEnabled()

    fun isLocationPermissionGranted() = locationTracker?.isLocationPermissionGranded()


    fun onNoLocationAvailable() {
        Timber.d("onNoLocationAvailable")
        melnenix.Utils.LocationUtil.setLocationEnabled(isLocationEnabled())
        val context = QOSI.applicationContext
        if (context != null) {
            val location = Location(LocationManager.GPS_PROVIDER)
            location.latitude =
                SharedPreferencesUtil.getString(context, "latitude", context.getString(R.string.NULL_ISLAND)).toDouble()
            location.longitude =
                SharedPreferencesUtil.getString(context, "logitude", context.getString(R.string.NULL_ISLAND)).toDouble()
            melnenix.Utils.LocationUtil.setLocation(location)
            QOSI.location = location
            Timber.d("Saved Location $location")
        }
    }

    fun isLocationEnabled(context: Context): Boolean {
        var locationMode: Int
        try {
            locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            return false
        }
        // A missing LOCATION_MODE setting counts as disabled; any mode other than
        // LOCATION_MODE_OFF counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}
