/*
 * Tracks device location for the app. start asks for coarse and fine location permission, then
 * startAfterPermission registers this object with every provider the LocationManager lists,
 * highest priority first, and forwards the freshest cached fix. Each incoming fix passes through
 * onLocationChanged, which always updates QOSI.location but forwards to the custom listener and
 * shared preferences only when its source wins the GPS over fused over other ranking. The
 * isStarting and isStarted flags and the two provider flags are shared state that stop resets, so
 * startAfterPermission can run again after stop.
 */
package qosi.fr.usingqosiframework.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import melnenix.QOSI
import melnenix.Utils.permission.MPermission
import melnenix.Utils.permission.MPermissionListener
import timber.log.Timber

class LocationTracker() : LocationListenerCompat {

    /**
     * Resolved once from QOSI.applicationContext and stays null if that context is not set yet;
     * startAfterPermission then falls back to saved coordinates, while isLocationEnabled retries
     * the lookup.
     */
    private var locationManager =
        QOSI.applicationContext?.let { ContextCompat.getSystemService(it, LocationManager::class.java) }
    private var isStarted = false
    private var customLocationListener: CustomLocationListener? = null
    /**
     * Set when a GPS fix arrives; while true, fused and other fixes are no longer forwarded.
     * Cleared by onProviderDisabled for GPS and by stop.
     */
    private var hasLocationFromGPSProvider = false
    /**
     * Set when a fused fix is forwarded; while true, fixes from providers other than GPS and fused
     * are dropped.
     */
    private var hasLocationFromFusedProvider = false
    /**
     * Blocks re-entry while startAfterPermission runs; isStarted blocks a repeat registration
     * until stop is called.
     */
    private var isStarting = false

    fun start(
        fragmentActivity: FragmentActivity,
        proceed: (granted: Boolean) -> Unit
    ) {
        // proceed runs after the tracker has started on grant, or after the fallback to saved
        // coordinates on denial or never-ask-again.
        MPermission.askPermissions(
            fragmentActivity,
            permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            object : MPermissionListener {
                @SuppressLint("MissingPermission")
                override fun granted() {
                    startAfterPermission()
                    proceed.invoke(true)
                }

                override fun denied(permissions: List<String>) {
                    LocationUtil.onNoLocationAvailable()
                    proceed.invoke(false)
                }

                override fun neverAskAgain(permissions: List<String>) {
                    LocationUtil.onNoLocationAvailable()
                    proceed.invoke(false)
                }
            }
        )
    }


    @SuppressLint("MissingPermission")
    fun startAfterPermission() {
        // A second call returns at once, so listeners are never registered twice with the same
        // providers.
        if (isStarting || isStarted) return
        isStarting = true

        if (locationManager == null) {
            Timber.v("LocationManager is not available")
            LocationUtil.onNoLocationAvailable()
            isStarting = false
            return
        }

        val providers = locationManager!!.allProviders
        // An empty provider list means no source can deliver fixes, so saved coordinates are used;
        // isStarted is still set below.
        if (providers != null && providers.isEmpty()) {
            Timber.v("There is no location provider available")
            LocationUtil.onNoLocationAvailable()
        } else if (QOSI.applicationContext?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED && providers != null
        ) {
            // Start location updates, highest priority providers first
            val sortedProviders = providers.sortedByDescending { getProviderPriority(it) }
            // requestLocationUpdates returns Unit, so the lambda yields the last known location
            // and mapNotNull keeps only providers that already have one. Example: [passive, gps,
            // fused] sort by priority 0, 2, 1 into [gps, fused, passive].
            val locationList = sortedProviders.mapNotNull { provider ->
                locationManager?.requestLocationUpdates(
                    provider,
                    1000L, // Minimum time interval between location updates (in milliseconds)
                    10f, // Minimum distance between location updates (in meters)
                    this
                )
                locationManager?.getLastKnownLocation(provider)
            }

            // The newest cached fix by timestamp is forwarded at once, so listeners have a
            // position before the first update arrives.
            locationList.maxByOrNull { it.time }?.let { location ->
                notifyLocation(location)
            }
        }

        isStarted = true
        isStarting = false
    }

    override fun onLocationChanged(location: Location) {
        // Both global stores take every fix, including ones the filtering below does not forward.
        melnenix.Utils.LocationUtil.setLocation(location)
        QOSI.location = location
        when (location.provider) {
            LocationManager.GPS_PROVIDER -> {
                QOSI.gpsDataLocation = location
                hasLocationFromGPSProvider = true
                notifyLocation(location)
            }

            LocationManager.FUSED_PROVIDER -> {
                // Once GPS has delivered, fused fixes are dropped and the fused flag cleared, so
                // only GPS fixes reach the listener.
                if (hasLocationFromGPSProvider) {
                    hasLocationFromFusedProvider = false
                    return
                }
                hasLocationFromFusedProvider = true
                notifyLocation(location)
            }

            else -> {
                // Fixes from any other provider are forwarded only until GPS or fused has
                // delivered.
                if (hasLocationFromFusedProvider || hasLocationFromGPSProvider) return
                notifyLocation(location)
            }
        }
    }

    private fun notifyLocation(location: Location) {
        Timber.d("notifyLocation $location")
        customLocationListener?.onLocationChanged(location)
        QOSI.location = location
        // Coordinates are stored as strings under the keys that LocationUtil.onNoLocationAvailable
        // reads back, so both places must use the same key names.
        SharedPreferencesUtil.saveString(
            QOSI.applicationContext,
            "latitude",
            location.latitude.toString()
        )
        SharedPreferencesUtil.saveString(
            QOSI.applicationContext,
            "logitude",
            location.longitude.toString()
        )
    }

    fun isLocationEnabled() : Boolean {
        if (locationManager == null) {
            locationManager = QOSI.applicationContext?.let { ContextCompat.getSystemService(it, LocationManager::class.java) }
        }
        // FUSED_PROVIDER exists from API 31; older versions check the device location setting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Returns false when no LocationManager can be obtained.
            locationManager?.isProviderEnabled(LocationManager.FUSED_PROVIDER) ?: false
        } else {
            locationManager?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
        }
    }

    fun isLocationPermissionGranded() : Boolean {
        val context = QOSI.applicationContext
        // Only fine location is checked; a coarse-only grant returns false.
        return context != null && (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    @SuppressLint("MissingSuperCall")
    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
        emitLocationChange(true)
    }

    fun setCustomeLocationListener(customLocationListener: CustomLocationListener ){
        this.customLocationListener = customLocationListener
    }

    /**
     * true also copies the location held by melnenix LocationUtil into QOSI.location; both values
     * reach the custom listener.
     */
    private fun emitLocationChange(state: Boolean) {
        melnenix.Utils.LocationUtil.setLocationEnabled(state)
        if (state) {
            QOSI.location = melnenix.Utils.LocationUtil.getLocation()
        }

        customLocationListener?.locationAvailable(state)
    }


    @SuppressLint("MissingSuperCall")
    override fun onProviderDisabled(provider: String) {
        Timber.d("onProviderDisabled: $provider")
        // Clearing the provider flag lets lower-priority providers be forwarded again in
        // onLocationChanged.
        when (provider) {
            LocationManager.FUSED_PROVIDER -> {
                hasLocationFromFusedProvider = false
            }

            LocationManager.GPS_PROVIDER -> {
                hasLocationFromGPSProvider = false
            }
        }
        emitLocationChange(false)
        // Passive is left out because it only relays fixes from other providers; when no other
        // enabled provider remains, saved coordinates are restored.
        val providers = locationManager?.getProviders(true)?.filter { it != LocationManager.PASSIVE_PROVIDER }
        if (providers != null && providers.isEmpty()) {
            Timber.e("all providers have been disabled")
            LocationUtil.onNoLocationAvailable()
        }
    }

    /**
     * Higher numbers sort first in startAfterPermission; unknown providers get 0.
     */
    private fun getProviderPriority(provider: String): Int {
        return when (provider) {
            LocationManager.FUSED_PROVIDER -> 1
            LocationManager.GPS_PROVIDER -> 2
            else -> 0
        }
    }


    /**
     * Unregisters from all providers and resets every flag, so a later startAfterPermission
     * registers again.
     */
    fun stop() {
        Timber.d("stop()")
        locationManager?.removeUpdates(this)
        hasLocationFromGPSProvider = false
        hasLocationFromFusedProvider = false
        isStarting = false
        isStarted = false
    }

}
