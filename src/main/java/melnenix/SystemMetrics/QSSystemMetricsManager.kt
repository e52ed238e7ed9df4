/*
 * Keeps one shared hub for the device, network, cellular, wifi and location sub-managers. It
 * listens to each of them through java.util.Observer, refreshes its cached data snapshots when one
 * reports a change, then passes the same event argument on to its own observers. The constructor
 * needs an Application context, which it stores in the companion so that every add method and the
 * location fallback can reach it. Each sub-manager has to be added before its listener can be
 * attached or its data read. The getters throw QSGenericException while the matching manager is
 * still missing.
 */
package melnenix.SystemMetrics

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.util.Log

import java.util.Observable
import java.util.Observer

import kotlin.jvm.JvmStatic

import melnenix.QOSI
import melnenix.SystemMetrics.Interfaces.IObservableProtocole
import melnenix.SystemMetrics.Interfaces.LocationTrackerCallback
import melnenix.SystemMetrics.Job.QSCellularData
import melnenix.SystemMetrics.Job.QSDeviceData
import melnenix.SystemMetrics.Job.QSNetworkData
import melnenix.SystemMetrics.Job.QSTrafficsData
import melnenix.SystemMetrics.Job.QSWifiData
import melnenix.SystemMetrics.Managers.QSCellularManager
import melnenix.SystemMetrics.Managers.QSDeviceManager
import melnenix.SystemMetrics.Managers.QSLocationManager
import melnenix.SystemMetrics.Managers.QSNetworkManager
import melnenix.SystemMetrics.Managers.QSWifiManager
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.IQSEventListener
import melnenix.TestModule.Model.Exceptions.QSGenericError
import melnenix.TestModule.Model.Exceptions.QSGenericException
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSLocationPlace
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSNetworkTechno
import melnenix.Utils.MyUtils

/**
 * Only reachable through getInstance. It throws QSGenericException when the context is null or is
 * not an Application, and otherwise builds every sub-manager right away through init().
 */
class QSSystemMetricsManager @Throws(QSGenericException::class) private constructor(_context: Context?) : Observable(), Observer, LocationTrackerCallback, IObservableProtocole {

    private var mConnectivityManager: ConnectivityManager? = null
    /**
     * Public and not private, unlike the other system services, so callers outside this class can
     * read it directly.
     */
    var mTelephonyManager: TelephonyManager? = null
    private var mWifiManager: WifiManager? = null
    private var mLocationManager: LocationManager? = null

    private var mQSDeviceManager: QSDeviceManager? = null
    private var mQSNetworkManager: QSNetworkManager? = null
    private var mQSCellularManager: QSCellularManager? = null
    private var mQSWifiManager: QSWifiManager? = null
    private var mQSLocationManager: QSLocationManager? = null

    /**
     * Each flag records whether its sub-manager was added successfully. init() only sets isInit
     * when all four are true, so a manager that failed to attach is tried again on the next init()
     * call.
     */
    private var hasQSDeviceManager: Boolean = false
    private var hasQSNetworkManager: Boolean = false
    private var hasQSCellularManager: Boolean = false
    private var hasQSWifiManager: Boolean = false

    /**
     * Cached snapshots that the getters return. Each one is replaced, or partly updated, from its
     * sub-manager by the refresh helpers below.
     */
    private var qsNetworkData: QSNetworkData? = null
    private var qsTrafficsData: QSTrafficsData? = null
    private var qsDeviceData: QSDeviceData? = null
    var qsCellularData: QSCellularData? = null
    private var qsWifiData: QSWifiData? = null

    /**
     * Assigning a listener passes it on at once to each sub-manager that already exists. Managers
     * that are still null are skipped by the safe calls.
     */
    internal var eventListener: IQSEventListener? = null
        set(_eventListener) {
            field = _eventListener
            mQSLocationManager?.eventListener = _eventListener
            mQSNetworkManager?.setEventListener(_eventListener)
            mQSDeviceManager?.setEventListener(_eventListener)
            mQSCellularManager?.setEventListener(_eventListener)
            mQSWifiManager?.setEventListener(_eventListener)
        }

    private var mNetworkInfo: NetworkInfo? = null
    private var mWifiInfo: WifiInfo? = null

    var isAirplaneMode: Boolean = false
        private set
    private var isLocationTrackerOn: Boolean = false

    private var isInit = false


    /**
     * Returns false when no listener is set. Otherwise it detaches each sub-manager. Setting the
     * field to null also goes through the setter above, which hands null to every existing
     * sub-manager.
     */
    internal fun removeEventListener(): Boolean {
        if (eventListener == null) return false
        mQSLocationManager?.removeEventListener()
        mQSNetworkManager?.removeEventListener()
        mQSDeviceManager?.removeEventListener()
        mQSCellularManager?.removeEventListener()
        mQSWifiManager?.removeEventListener()
        eventListener = null
        return true
    }


    /**
     * Unlike the other getters, this one does not pull fresh values. It returns whatever update()
     * or init() last stored. After removeNetworkTracker() it throws.
     */
    @Throws(QSGenericException::class)
    fun getQsNetworkData(): QSNetworkData? {
        if (mQSNetworkManager == null) {
            throw QSGenericException(QSGenericError.undefinedValue, " QSNetworkManager hasn't been added yet")
        }
        return qsNetworkData
    }


    /**
     * Pulls the current traffic figures from the network manager before returning them, so each
     * call reflects the latest counters.
     */
    @Throws(QSGenericException::class)
    fun getQsTrafficsData(): QSTrafficsData? {
        if (mQSNetworkManager == null) {
            throw QSGenericException(QSGenericError.undefinedValue, " QSNetworkManager hasn't been added yet")
        }
        refreshTrafficsDataValues()
        return qsTrafficsData
    }


    /**
     * Only works when addDeviceManager succeeded. When QOSI.isProApp was true this always throws.
     */
    @Throws(QSGenericException::class)
    fun getQsDeviceData(): QSDeviceData? {
        if (mQSDeviceManager == null) {
            throw QSGenericException(QSGenericError.undefinedValue, " QSDeviceManager hasn't been added yet")
        }
        refreshDeviceDataValues()
        return qsDeviceData
    }


    /**
     * Re-reads wifi data on every call, so it keeps working after removeWifiStateListener(),
     * because the manager itself is kept.
     */
    @Throws(QSGenericException::class)
    fun getQsWifiData(): QSWifiData? {
        if (mQSWifiManager == null) {
            throw QSGenericException(QSGenericError.undefinedValue, " QSWifiManager hasn't been added yet")
        }
        refreshWifiDataValues()
        return qsWifiData
    }

    // Falls back to a fresh, unregistered location manager when no tracker was added
    internal fun getmLocationManager(): QSLocationManager {
        return mQSLocationManager ?: QSLocationManager(context!!)
    }


    /**
     * Overwrites the companion context with the constructor argument. It checks for null first and
     * then for an Application instance, and only after both checks pass does it acquire services
     * and managers.
     */
    init {
        context = _context
        if (context == null) {
            throw QSGenericException(QSGenericError.unknownValue, "error while creating instance : Context is null ")
        }
        if (context !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, "You must use an Application Context instead of $context")
        }
        init()
    }

    /**
     * Can be called again safely. On the first successful run it creates the data holders, looks
     * up the system services and adds every manager whose flag is false. Later runs only refresh
     * the snapshots.
     */
    fun init() {
        Log.d("SMMgr", ">>>> initialisation <<<<<")
        Log.d("SMMgr", ">>>> init = $isInit")

        if (!isInit) {
            // Refers to QSNetworkData without calling a constructor, unlike the three holders
            // below.
            qsNetworkData = QSNetworkData
            qsDeviceData = QSDeviceData()
            qsCellularData = QSCellularData()
            qsWifiData = QSWifiData()

            // A null service here would make the non-null cast throw at runtime.
            mConnectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            mWifiManager = context!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            mTelephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            mLocationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (!hasQSDeviceManager) {
                addDeviceManager()
            }
            if (!hasQSNetworkManager) {
                addNetworkManager()
            }
            if (!hasQSCellularManager) {
                addCellularManager()
            }
            if (!hasQSWifiManager) {
                addWifiManager()
            }
        } else {
            Log.d("SMMgr", ">>>> SystemMetricsManager already initialised <<<<<")
        }

        // These refreshes run on every call, even when already initialised. Device data is left
        // out because addDeviceManager refreshes it at the moment it is added.
        refreshNetworkDataValues()
        refreshTrafficsDataValues()
        refreshCellularDataValues()
        refreshWifiDataValues()

        // If any one manager failed, for example device on a pro build or wifi after a listener
        // error, isInit stays false and the setup branch runs again next time.
        isInit = (hasQSDeviceManager && hasQSNetworkManager && hasQSCellularManager && hasQSWifiManager)
    }

    private fun refreshDeviceDataValues() {
        qsDeviceData = mQSDeviceManager?.getQsDeviceData()
    }

    private fun refreshTrafficsDataValues() {
        qsTrafficsData = mQSNetworkManager?.getQsTrafficsData()
    }

    /**
     * Asks the network manager to rebuild its entities first and then reads the result, whereas
     * refreshNetworkDataValues only reads the current data.
     */
    private fun resetNetworkDataValues() {
       this.qsNetworkData = mQSNetworkManager?.refreshNetworkEntities()?.getQsNetworkData()
    }

    private fun refreshNetworkDataValues() {
       this.qsNetworkData  = mQSNetworkManager?.getQsNetworkData()
    }

    /**
     * Replaces the whole qsCellularData object with the manager's data after it re-reads its
     * entities. Earlier partial updates on the old object are then discarded.
     */
    private fun refreshCellularDataValues() {
     this.qsCellularData = mQSCellularManager?.refreshCellularEntities()?.getQsCellularData()
    }

    /**
     * Copies only the signal strength into the existing cellular snapshot instead of replacing the
     * object.
     */
    private fun refreshSignalStrengthValues() {
        qsCellularData?.setSignalStrength(mQSCellularManager?.getQsCellularData()?.getSignalStrength())
    }

    private fun refreshCellInfoValues() {
        qsCellularData?.setCellInfos(mQSCellularManager?.getQsCellularData()?.getCellInfos())
    }

    /**
     * Needs the cellular manager and its data to be present, because otherwise the non-null
     * assertion throws a NullPointerException rather than QSGenericException. The network techno
     * is copied from the cellular data only while the current family is cellular.
     */
    @Throws(QSGenericException::class)
    private fun refreshCarrierAggregationValue() {
        qsCellularData?.setCA(mQSCellularManager?.getQsCellularData()?.isCA()!!)
        if (mQSNetworkManager != null && getQsNetworkData()?.type == QSNetworkFamily.cellularFamily) {
            getQsNetworkData()?.techno = qsCellularData?.getNetworkTechno()
        } else {
            Log.d(TAG, "not changing techno because wifi family")
        }
    }

    private fun refreshWifiDataValues() {
        qsWifiData = mQSWifiManager?.getQsWifiData()
    }


    /**
     * Does nothing when the manager exists or the companion context is null. The manager is
     * created only when QOSI.isProApp is false. Otherwise the flag stays false and an error is
     * logged.
     */
    fun addDeviceManager() {
        if (mQSDeviceManager == null) {
            Log.d(TAG, "device manager is $mQSDeviceManager")
            context?.let {
                if (!QOSI.isProApp) {
                    val deviceManager = QSDeviceManager(it)
                    mQSDeviceManager = deviceManager
                    deviceManager.setObserver(this)
                    hasQSDeviceManager = true
                    refreshDeviceDataValues()
                    return
                }
                Log.e(TAG, "cannot add deviceManager because permission.READ_PHONE_STATE is not granted")
                hasQSDeviceManager = false
            }
        }

    }

    /**
     * Marks the manager as present before attaching listeners. A failure in either listener is
     * only printed and does not reset the flag, unlike addWifiManager.
     */
    fun addCellularManager() {
        if (mQSCellularManager == null) {
            val cellularManager = QSCellularManager(context)
            mQSCellularManager = cellularManager
            hasQSCellularManager = true
            cellularManager.setObserver(this)
            try {
                Log.d("SMMgr", ">>>> addPhoneStateListener ( mQSCellularManager was NOT null) <<<<<")
                cellularManager.addPhoneStateListener()
            } catch (error: QSGenericException) {
                error.printStackTrace()
            }


            try {
                // The null branch of addCarrierAggregationListener cannot be hit here, because the
                // manager was assigned just above.
                addCarrierAggregationListener()
            } catch (error: QSGenericException) {
                error.printStackTrace()
            }

        }
    }


    /**
     * Reuses an existing network manager, for example one kept from before, and registers this
     * class as its observer again.
     */
    fun addNetworkManager() {
        if (mQSNetworkManager == null) {
            mQSNetworkManager = QSNetworkManager()
        }
        mQSNetworkManager!!.setObserver(this)
        hasQSNetworkManager = true
    }

    /**
     * When the state listener fails, only the flag is rolled back. The manager object and the
     * observer registration stay in place.
     */
    fun addWifiManager() {
        if (mQSWifiManager == null) {
            mQSWifiManager = QSWifiManager(context)
        }
        mQSWifiManager!!.setObserver(this)
        hasQSWifiManager = true
        try {
            addWifiStateListener()
        } catch (error: QSGenericException) {
            error.printStackTrace()
            hasQSWifiManager = false //rollback
        }
    }

    /**
     * Must be called after addCellularManager. Otherwise it throws instead of creating the
     * manager.
     */
    @Throws(QSGenericException::class)
    fun addCarrierAggregationListener() {
        if (mQSCellularManager == null) {
            throw QSGenericException(QSGenericError.undefinedValue, " QSCellularManager hasn't been added yet")
        }else{
            mQSCellularManager!!.addCarrierAggregationListener()
        }


    }

    /**
     * Must be called after addWifiManager. Otherwise it throws.
     */
    @Throws(QSGenericException::class)
    fun addWifiStateListener() {
        if (mQSWifiManager == null) {
            throw QSGenericException(QSGenericError.undefinedValue, " mQSWifiManager hasn't been added yet")
        } else {
            mQSWifiManager!!.addWifiStateListener()
        }
    }

    /**
     * Creates and observes the location manager only once. Later calls leave the existing one
     * unchanged.
     */
    fun addLocationTracker() {
        if (mQSLocationManager == null) {
            mQSLocationManager = QSLocationManager(context!!)
            mQSLocationManager!!.setObserver(this)
        }
    }

    /**
     * Delegates to the location manager when one exists. Otherwise the handler receives an
     * unauthorized error instead of an exception.
     */
    fun geocode(_location: Location, iCompletionHandler: ICompletionHandler<QSLocationPlace>) {
        val locationManager = mQSLocationManager
        if (locationManager != null) {
            locationManager.geocode(_location, iCompletionHandler)
            return
        }
            iCompletionHandler.onError(QSTestError.unauthorized,"Cannot geocode because no loactionTracker was added. Please use QSSystemMetrics.addLocationTracker() first",null)
    }

    /**
     * The custom parameters are applied on every call, including when the tracker already existed.
     */
    fun addLocationTracker(locationInterval: Int, locationFatestInterval: Int, priority: Int) {
        addLocationTracker()
        mQSLocationManager?.setCustomLocationParams(locationInterval, locationFatestInterval, priority)
    }

    /**
     * The stored flag is what pauseLocationListener checks before pausing.
     */
    override fun onLocationTrackerReady(isReady: Boolean) {
        if (isReady) {
            Log.v(TAG, "== Location Tracker is ON ==")
        } else {
            Log.v(TAG, "== Location Tracker is OFF ==")
        }
        this.isLocationTrackerOn = isReady
    }

    fun startLocationListener() {
    }

    fun startLocationListener(type: Int) {
    }

    /**
     * Has no effect until the location manager has reported that it is ready through
     * onLocationTrackerReady(true).
     */
    fun pauseLocationListener() {
        if (isLocationTrackerOn) {
            mQSLocationManager?.pause()
        }
    }


    fun removeCarrierAggregationListener() {
        mQSCellularManager?.removeCarrierAggregationListener()
        Log.v(TAG, "== CarrierAggregation Listener has been removed ==")
    }

    /**
     * Also stops observing the wifi manager, but keeps the manager and its flag. Wifi data can
     * still be read through getQsWifiData, while wifi events are no longer passed on.
     */
    fun removeWifiStateListener() {
        mQSWifiManager?.removeWifiStateListener()
        Log.v(TAG, "== WifiState Listener has been removed ==")
        mQSWifiManager?.deleteObserver(this)
    }


    /**
     * Clears the manager, so getQsNetworkData and getQsTrafficsData throw afterwards.
     * hasQSNetworkManager stays true, so only an explicit addNetworkManager brings it back.
     */
    fun removeNetworkTracker() {
        mQSNetworkManager?.stopTracking()
        mQSNetworkManager?.deleteObserver(this)
        mQSNetworkManager = null
        Log.v(TAG, "== Network Tracker has been removed ==")
    }

    fun removeAllTrackers() {
    }


    /**
     * Routes each notification by the type of its sender. The data is refreshed first, so that
     * observers who are notified afterwards read updated snapshots.
     */
    override fun update(o: Observable, arg: Any) {

        if (o is QSNetworkManager) {
            refreshNetworkDataValues()

            // The event constants are matched by equality. A switch to cellular leaves techno as
            // it is, because refreshCarrierAggregationValue sets it from the cellular data.
            when (arg){
                MyUtils.NETWORK_TYPE_CHANGED_TO_CELLULAR -> {
                    Log.i("QSSystemMetricsManager","NETWORK_TYPE_CHANGED_TO_CELLULAR")
                    refreshCellularDataValues()
                    getQsNetworkData()?.connected = true
                    getQsNetworkData()?.type = QSNetworkFamily.cellularFamily
                }

                MyUtils.NETWORK_TYPE_CHANGED_TO_WIFI -> {
                    Log.i("QSSystemMetricsManager","NETWORK_TYPE_CHANGED_TO_WIFI")
                    getQsNetworkData()?.connected = true
                    getQsNetworkData()?.type = QSNetworkFamily.wifiFamily
                    getQsNetworkData()?.techno = QSNetworkTechno.wifi
                }

                MyUtils.NETWORK_TYPE_CHANGED_TO_ETHERNET -> {
                    Log.i("QSSystemMetricsManager","NETWORK_TYPE_CHANGED_TO_ETHERNET")
                    getQsNetworkData()?.connected = true
                    getQsNetworkData()?.type = QSNetworkFamily.ethernetFamily
                    getQsNetworkData()?.techno = QSNetworkTechno.ethernet
                }

                MyUtils.NETWORK_TYPE_CHANGED_TO_UNKNOWN -> {
                    Log.i("QSSystemMetricsManager","NETWORK_TYPE_CHANGED_TO_UNKNOWN")
                    getQsNetworkData()?.connected = false
                    getQsNetworkData()?.type = QSNetworkFamily.unknownFamily
                    getQsNetworkData()?.techno = QSNetworkTechno.notAvailable
                }

                is Map<*, *> -> {
                    if (arg.containsKey(MyUtils.AIRPLANE_MODE_CHANGED))
                        isAirplaneMode = arg[MyUtils.AIRPLANE_MODE_CHANGED] as Boolean
                }
            }
            // Network events are always passed on, including ones that matched no branch.
            setObjectChanged(arg)
        }


        if (o is QSCellularManager) {
            when (arg){
                // The CA flag is written to the current snapshot first and then the whole cellular
                // snapshot is replaced, so the final value comes from the manager's refreshed
                // data.
                MyUtils.IS_CA_CHANGED -> {
                    refreshCarrierAggregationValue()
                    refreshCellularDataValues()
                }

                MyUtils.SIGNAL_STRENGTH_CHANGED -> {
                    refreshSignalStrengthValues()
                }

                MyUtils.CELL_INFO_CHANGED -> {
                    refreshCellInfoValues()
                }

                // event code in the first slot, its value in the second
                is Array<*> -> {
                    if (arg.size > 1) {
                        if (arg[0] == MyUtils.SIM_CARD_CHANGED) {
                            refreshCellularDataValues()
                            refreshCarrierAggregationValue()
                            refreshSignalStrengthValues()
                            mQSDeviceManager?.updateTelephonyEntities(arg[1] as Int)
                        }
                    } else {
                        refreshNetworkDataValues()
                        refreshCellularDataValues()
                    }
                }

                else -> {
                    refreshNetworkDataValues()
                    refreshCellularDataValues()
                }
            }


            setObjectChanged(arg)
        }

        if (o is QSWifiManager) {

            // Only these wifi events refresh data and are passed on. Any other wifi argument is
            // dropped silently.
            if (arg == QSWifiManager.WIFI_INFO_CHANGED ||
                    arg == QSWifiManager.WIFI_SUPPLICANT_CHANGED ||
                    arg == QSWifiManager.WIFI_RSSI_CHANGED ||
                    arg == QSWifiManager.WIFI_SUPPLICANT_CHANGED ||
                    arg == QSWifiManager.WIFI_NETWORK_CHANGED ||
                    arg == QSWifiManager.WIFI_EXTRA_DATA_CHANGED) {
                refreshWifiDataValues()
                setObjectChanged(arg)
            }
        }

        // Device manager notifications are never passed on to this class's observers.
        if (o is QSDeviceManager) {

            if (arg is Array<*> && arg.size > 1 && arg[0] == MyUtils.SIM_CARD_CHANGED) {
            }
        }
    }

    /**
     * Lets callers subscribe to the events that this class passes on from its sub-managers.
     */
    override fun setObserver(observer: Observer) {
        this.addObserver(observer)
    }

    override fun removeObserver(observer: Observer) {
        this.deleteObserver(observer)
    }

    /**
     * java.util.Observable ignores notifyObservers unless setChanged was called first, so these
     * two calls must stay in this order.
     */
    override fun setObjectChanged(o: Any) {
        this.setChanged()
        this.notifyObservers(o)
    }


    /**
     * Holds the lazily created singleton and the context that the instance methods use.
     */
    companion object {

        private var instance: QSSystemMetricsManager? = null
        /**
         * Written by getInstance only while it is null, and always overwritten by the constructor.
         * The add methods and getmLocationManager rely on it.
         */
        internal var context: Context? = null

        internal val TAG = "QSSystemMetricsManager"

        fun getContext(): Context? {
            return context
        }

        @JvmStatic
        @Throws(QSGenericException::class)
        fun getInstance(_context: Context): QSSystemMetricsManager {
            if (getContext() == null) {
                context = _context
            }

            if (instance != null) {
                return instance!!
            } else {
                instance = QSSystemMetricsManager(_context)
                return instance!!
            }
        }

        @JvmStatic
        @Throws(QSGenericException::class)
        fun getInstance(): QSSystemMetricsManager {
            if (instance != null) {
                return instance!!
            } else {
                instance = QSSystemMetricsManager(QOSI.applicationContext)
                return instance!!
            }
        }
    }

}
