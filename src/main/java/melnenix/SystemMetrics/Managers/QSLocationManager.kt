/*
 * Turns a Location into a QSLocationPlace by reverse geocoding with Android's Geocoder, and
 * reports the outcome to an ICompletionHandler as either a place or a QSTestError with a message.
 * geocode runs on the caller's thread, and getFromLocation may block on a network lookup. The
 * class also keeps location request settings, which start from the companion defaults and can be
 * replaced together through setCustomLocationParams. It also holds an optional IQSEventListener
 * used for event tracing.
 */
package melnenix.SystemMetrics.Managers

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log

import com.google.android.gms.location.LocationRequest

import java.io.IOException
import java.util.Locale
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import melnenix.SystemMetrics.Interfaces.IObservableProtocole
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.IQSEventListener
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSLocationPlace

class QSLocationManager(mContext: Context) : IObservableProtocole {
    internal var mContext: Context = mContext
    internal var mLocationInterval: Int = DEFAULT_LOCATION_INTERVAL
    internal var mLocationFastInterval: Int = DEFAULT_LOCATION_FATEST_INTERVAL
    internal var mLocationPriority: Int = DEFAULT_LOCATION_PRIORITY

    val scope = CoroutineScope(Job() + Dispatchers.IO)

    var eventListener: IQSEventListener? = null

    internal var isReady = false

    init {
        init()
    }

    /**
     * Returns true only when a listener was present and has been cleared, so a second call in a
     * row returns false.
     */
    fun removeEventListener() : Boolean {
        if (eventListener == null) {
            return false
        }

        eventListener = null
        return true
    }

    override fun setObserver(observer: Observer) {

    }

    override fun setObjectChanged(o: Any) {

    }

    override fun removeObserver(observer: Observer) {

    }

    private fun init() {

    }

    internal var mLocationRequest: LocationRequest? = null
    internal var requestingLocationUpdate = false
    var isLocationEnabled: Boolean = false

    fun start(type: Int) {

    }

    /**
     * Replaces all three settings at once with no range checks, so zero or negative values are
     * kept as given.
     */
    public fun setCustomLocationParams(mLocationInterval: Int, mLocationFastInterval: Int, mLocationPriority: Int) {
        this.mLocationInterval = mLocationInterval
        this.mLocationFastInterval = mLocationFastInterval
        this.mLocationPriority = mLocationPriority
    }

    public fun pause() {

    }

    public fun start(request: LocationRequest) {

    }

    public fun start() {

    }

    public fun geocode(_location: Location, iCompletionHandler: ICompletionHandler<QSLocationPlace>) {

        val geocoder = Geocoder(mContext, Locale.FRANCE)
        try {
            // Asks for at most one address for the coordinates. Only IOException is caught below,
            // so any other exception from the Geocoder reaches the caller.
            val addresses: List<Address>? = geocoder.getFromLocation(
                    _location.getLatitude(),
                    _location.getLongitude(),
                    1)
            // A null or empty result is reported as notFound, not as a failure of the lookup
            // itself.
            if (addresses != null && addresses.size > 0) {
                // only the first result is used
                val address = addresses[0]
                val place: QSLocationPlace = getQSLocationPlaceFromAddress(address)
                iCompletionHandler.onSuccess(place)
            } else {
                iCompletionHandler.onError(QSTestError.notFound, "no address found", null)
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // The message passed on is null if the exception carried none.
            iCompletionHandler.onError(QSTestError.unknownError, e.message, null)
        }
    }

    /**
     * Copies the locality, country, postal and administrative area fields, and any field the
     * address lacks is set to null in the place.
     */
    private fun getQSLocationPlaceFromAddress(address: Address): QSLocationPlace {
        var place: QSLocationPlace = QSLocationPlace()
        place.city = address.locality
        place.country = address.countryName
        place.countryCode = address.countryCode
        place.postalCode = address.postalCode
        place.state = address.adminArea
        place.county = address.subAdminArea

        return place
    }

    /**
     * Forwards the event text to the listener when one is set. Otherwise it only logs an error
     * under TAG, so the event itself is dropped.
     */
    private fun traceEvent(event: String) {
        if (eventListener != null) {
            eventListener?.traceEvent(event)
        } else {
            Log.e(TAG, "cannot trace event because listener is null")
        }
    }

    enum class QSLocationManagerError {
        denied,
        timeout,
        cannotRefreshLocation,
        cannotGeocodePlace
    }

    companion object {
        val REDUCED_LISTENER = 1
        val BEST_ACCURACY_LISTENER = 2

        val DEFAULT_LOCATION_INTERVAL = 5000
        val DEFAULT_LOCATION_FATEST_INTERVAL = 1000
        val DEFAULT_LOCATION_PRIORITY = 100
        internal var TAG = "LocationTracker"

    }
}
