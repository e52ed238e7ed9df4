/*
 * Stand-in for Google Play services' fused location provider (LocationServices'
 * FusedLocationProviderClient), which this host does not have. A Robolectric shadow of
 * LocationServices, registered for the runs in src/test/resources/robolectric.properties, hands
 * the app a client that answers the calls the app makes (requestLocationUpdates with a
 * LocationCallback, removeLocationUpdates) with the device's own GPS fixes from LocationManager:
 * the last known fix at once, then each new one. Any other call is refused.
 */
package stubs.playservices

import android.app.Activity
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks

import java.lang.reflect.Proxy

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        private fun client(context: Context): FusedLocationProviderClient {
            val locationManager = context.getSystemService(LocationManager::class.java)
            val listeners = HashMap<LocationCallback, LocationListener>()
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when {
                    method.name == "requestLocationUpdates" && args[1] is LocationCallback -> {
                        val callback = args[1] as LocationCallback
                        val looper = args[2] as Looper? ?: Looper.myLooper() ?: Looper.getMainLooper()
                        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                        listeners[callback] = listener
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            (args[0] as LocationRequest).intervalMillis, 0f, listener, looper)
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { fix ->
                            Handler(looper).post { if (listeners[callback] === listener) listener.onLocationChanged(fix) }
                        }
                        Tasks.forResult<Void>(null)
                    }
                    method.name == "removeLocationUpdates" && args[0] is LocationCallback -> {
                        listeners.remove(args[0])?.let { locationManager.removeUpdates(it) }
                        Tasks.forResult<Void>(null)
                    }
                    method.name == "equals" -> proxy === args[0]
                    method.name == "hashCode" -> System.identityHashCode(proxy)
                    method.name == "toString" -> "fused location stand-in"
                    else -> throw UnsupportedOperationException("${method.name} is not offered by the stand-in")
                }
            } as FusedLocationProviderClient
        }
    }
}
