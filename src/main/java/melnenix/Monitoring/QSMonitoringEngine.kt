package melnenix.Monitoring

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellSignalStrengthLte
import android.telephony.gsm.GsmCellLocation
import android.util.Log

import androidx.core.content.ContextCompat

import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import melnenix.Collector.QSDataCollector
import melnenix.Database.room.Entities.QSMonitoringLog
import melnenix.Database.room.Entities.QSMonitoringSession
import melnenix.Database.room.QSDatabase
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.SystemMetrics.Job.QSLocationProvider
import melnenix.SystemMetrics.Job.QSNetworkData
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Model.Exceptions.QSGenericError
import melnenix.TestModule.Model.Exceptions.QSGenericException
import melnenix.TestModule.Model.QSBatteryPluggedSource
import melnenix.TestModule.Model.QSBatteryStatus
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSNetworkTechno
import melnenix.Utils.MyUtils
import melnenix.Webservices.AccessToken

/**
 * Stand-alone monitoring: creates a QSMonitoringSession, stores one QSMonitoringLog per collect()
 * from the system metrics, and sends the unsent logs through QSDataCollector.
 *
 * Room refuses queries on the main thread, and the services call this from their main thread, so
 * every database access runs on one shared worker thread, which also keeps logs and sends in order.
 */
open class QSMonitoringEngine(context: Context) {

    protected val context: Context = context.applicationContext ?: context
    protected val db: QSDatabase = QSDatabaseHelper.getInstance(this.context)

    /**
     * Local id of the session logs are collected into; -1 until initialize, or until set to join a
     * session created earlier (its id is kept by QOSI between service runs).
     */
    var currentSessionId: Long = -1

    /** Stand-alone sessions are sent apart from the ones run alongside a scenario (isStandAlone). */
    protected open val isStandAlone: Boolean = true

    /**
     * Creates a new session row dated now and makes it the current one.
     *
     * @return the local id of the new session
     */
    open fun initialize(): Long {
        val session = QSMonitoringSession()
        session.date = Date()
        session.duration = sessionDuration()
        session.isSent = false
        session.isStandAlone = isStandAlone
        session.scenarioId = -1
        session.token = AccessToken.getAccessToken(context)
        session.apn = QSNetworkData.networkExtraInfo?.toString()
        setSimProperties(session)

        currentSessionId = pool.submit(Callable {
            db.qsMonitoringSessionDao().insert(session)
        }).get()
        Log.d(TAG, "new monitoring session $currentSessionId (standalone=$isStandAlone)")
        return currentSessionId
    }

    /**
     * Stores one log of the current device state into the given session.
     *
     * @param timestamp           log date, in milliseconds
     * @param idMonitoringSession local id of the session the log belongs to
     * @param extra               event name, or null for a plain periodic log
     * @param type                timer for periodic logs, event for the ones the app adds
     * @return the local id of the new log, or null when it could not be stored
     */
    fun collect(timestamp: Long, idMonitoringSession: Long, extra: String?, type: QSMonitoringLogType): Long? {
        val log = QSMonitoringLog()
        log.date = Date(timestamp)
        log.eventName = extra
        log.type = type
        log.isFromTimer = type == QSMonitoringLogType.timer
        log.sent = false
        log.idMonitoringSession = idMonitoringSession

        setNetworkProperties(log)
        setLocationProperties(log)
        setBatteryProperties(log)
        try {
            val metrics = QSSystemMetricsManager.getInstance(context)
            setCellularProperties(log, metrics)
            setWifiProperties(log, metrics)
            setTrafficProperties(log, metrics, idMonitoringSession)
        } catch (e: QSGenericException) {
            Log.e(TAG, "system metrics unavailable : ${e.message}")
        }

        return try {
            pool.submit(Callable {
                db.qsMonitoringLogDao().insert(log)
            }).get()
        } catch (e: Exception) {
            Log.e(TAG, "cannot store monitoring log : ${e.message}")
            null
        }
    }

    /**
     * Sends the unsent logs of the current session.
     *
     * @param hasDistantSession true once the server knows the session (a distant id above 0 is
     * held by QOSI): the logs go to that id. Otherwise the collector creates the distant session
     * first.
     */
    open fun send(hasDistantSession: Boolean) {
        if (currentSessionId < 0) {
            Log.e(TAG, "cannot send monitoring logs : no current session")
            return
        }
        pool.submit {
            val session = db.qsMonitoringSessionDao().getMonitoringCycle(currentSessionId)
            val distantId = distantSessionId()
            if (hasDistantSession && session.serverId <= 0 && distantId > 0) {
                session.serverId = distantId.toInt()
                db.qsMonitoringSessionDao().update(session)
            }
            QSDataCollector.sendMonitoringSessionsToServer(listOf(session))
        }
    }

    /**
     * Sends every session still to send and its logs.
     *
     * @param standAlone true for the stand-alone sessions, false for the ones run alongside a
     * scenario
     */
    open fun sendAll(standAlone: Boolean) {
        pool.submit {
            val sessions = if (standAlone)
                db.qsMonitoringSessionDao().getMonitoringCyclesToSend()
            else
                db.qsMonitoringSessionDao().getScenarioAlongMonitoringCyclesToSend()
            if (sessions.isNotEmpty())
                QSDataCollector.sendMonitoringSessionsToServer(sessions)
        }
    }

    /** Runs work on the engines' database thread and waits for its result. */
    protected fun <T> onDatabase(work: () -> T): T = pool.submit(Callable { work() }).get()

    /** Distant id QOSI holds for sessions of this kind, -1 when none. */
    protected open fun distantSessionId(): Long = QOSI.standAloneDistantMonitoringSessionId

    /** Planned length in seconds (end - start, both in seconds), -1 for an open-ended session. */
    protected open fun sessionDuration(): Int {
        val end = QOSI.monitoringEndTimestamp
        val start = QOSI.monitoringStartTimeStamp
        return if (end > 0 && start > 0) (end - start).toInt() else -1
    }

    private fun setSimProperties(session: QSMonitoringSession) {
        try {
            val deviceData = QSSystemMetricsManager.getInstance(context).getQsDeviceData() ?: return
            // Each getter gives the value or a QSGenericError, which is stored as null.
            session.imsi = valueOrNull(deviceData.getTelephonyManagerSubscriberId())
            session.simIsoCountryCode = valueOrNull(deviceData.getTelephonyManagerSimCountryIso())
            session.simMccmnc = valueOrNull(deviceData.getTelephonyManagerSimOperator())
            session.simServiceProviderName = valueOrNull(deviceData.getTelephonyManagerSimOperatorName())
            session.voiceMail = valueOrNull(deviceData.getTelephonyManagerVoiceMailNumber())
        } catch (e: QSGenericException) {
            Log.e(TAG, "device data unavailable : ${e.message}")
        }
    }

    private fun setNetworkProperties(log: QSMonitoringLog) {
        val network = QSNetworkData
        val family = network.type as? QSNetworkFamily
        val techno = network.techno as? QSNetworkTechno
        log.networkType = family
        log.networkTypeEnum = family?.value
        log.networkTechno = techno
        log.networkTechnoEnum = techno?.value ?: network.technoValue
        log.networkIsConnected = network.connected
        log.networkIsAvailable = network.available
        log.networkIsRoaming = network.networkIsRoaming
        log.networkState = network.networkInfoState as? NetworkInfo.State
        log.networkInternalIP = valueOrNull(network.internalIp)
    }

    private fun setLocationProperties(log: QSMonitoringLog) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val gpsEnabled = try {
            locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            null
        }
        log.locationGpsEnabled = gpsEnabled

        val location = lastLocation(locationManager)
        if (location == null) {
            log.locationProvider = if (gpsEnabled == false) QSLocationProvider.disabled else QSLocationProvider.notavailable
            return
        }
        log.locationLatitude = location.latitude
        log.locationLongitude = location.longitude
        log.locationSpeed = if (location.hasSpeed()) location.speed.toDouble() else null
        log.locationAccuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else null
        log.locationProvider = when (location.provider) {
            LocationManager.GPS_PROVIDER -> QSLocationProvider.gps
            LocationManager.NETWORK_PROVIDER -> QSLocationProvider.network
            LocationManager.FUSED_PROVIDER, "fused" -> QSLocationProvider.fused
            else -> QSLocationProvider.unknown
        }
    }

    /**
     * The newest of the fix the app last gave QOSI and the fixes the platform keeps (the
     * monitoring service has just waited for one); only the app's fix without location permission.
     */
    private fun lastLocation(locationManager: LocationManager?): Location? {
        val given = QOSI.location
        if (locationManager == null) return given
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return given
        }
        return try {
            (locationManager.allProviders
                    .mapNotNull { locationManager.getLastKnownLocation(it) } + listOfNotNull(given))
                    .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            given
        }
    }

    private fun setBatteryProperties(log: QSMonitoringLog) {
        // ACTION_BATTERY_CHANGED is sticky: registering without a receiver returns the last one.
        val battery: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (battery != null) {
            val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level >= 0 && scale > 0) log.batteryLevel = level * 100f / scale
            log.batteryStatus = QSBatteryStatus.fromAndroidStatus(battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
            log.batteryPluggedSource = QSBatteryPluggedSource.fromAndroidPlugged(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))
        }
    }

    /**
     * Serving cell identity and signal from the cell infos the cellular manager keeps; the cell
     * location is used for the ids when no cell info is known. CellInfo.UNAVAILABLE values are
     * stored as null.
     */
    private fun setCellularProperties(log: QSMonitoringLog, metrics: QSSystemMetricsManager) {
        val cellular = metrics.qsCellularData ?: return
        log.networkIsRoaming = log.networkIsRoaming == true || cellular.isRoaming

        val cellInfos = cellular.cellInfos
        when (val identity = cellInfos?.servingCellIdentity) {
            is CellIdentityGsm -> {
                log.cellularCid = available(identity.cid)?.toLong()
                log.cellularLac = available(identity.lac)?.toLong()
                log.cellularMccmnc = mccMnc(identity.mccString, identity.mncString)
            }
            is CellIdentityWcdma -> {
                log.cellularCid = available(identity.cid)?.toLong()
                log.cellularLac = available(identity.lac)?.toLong()
                log.cellularMccmnc = mccMnc(identity.mccString, identity.mncString)
            }
            is CellIdentityLte -> {
                log.cellularCid = available(identity.ci)?.toLong()
                log.cellularLac = available(identity.tac)?.toLong()
                log.cellularMccmnc = mccMnc(identity.mccString, identity.mncString)
            }
            is CellIdentityNr -> {
                log.cellularCid = identity.nci.takeIf { it != CellInfo.UNAVAILABLE_LONG }
                log.cellularLac = available(identity.tac)?.toLong()
                log.cellularMccmnc = mccMnc(identity.mccString, identity.mncString)
            }
            else -> {
                val cellLocation = cellular.cellLocation
                if (cellLocation is GsmCellLocation) {
                    log.cellularCid = cellLocation.cid.takeIf { it >= 0 }?.toLong()
                    log.cellularLac = cellLocation.lac.takeIf { it >= 0 }?.toLong()
                }
            }
        }
        if (log.cellularMccmnc == null) {
            log.cellularMccmnc = try {
                valueOrNull(metrics.getQsDeviceData()?.getTelephonyManagerNetworkOperator())
            } catch (e: QSGenericException) {
                null
            }
        }

        val signal = cellInfos?.servingCellSignalStrength ?: return
        log.signalDbm = available(signal.dbm)
        log.signalQuality = signal.level
        if (signal is CellSignalStrengthLte) {
            log.lteRsrp = available(signal.rsrp)
            log.lteRsrq = available(signal.rsrq)
            log.lteRssnr = available(signal.rssnr) ?: cellular.signalStrength?.lteRssnr
            log.lteCqi = available(signal.cqi)
        }
    }

    private fun setWifiProperties(log: QSMonitoringLog, metrics: QSSystemMetricsManager) {
        val wifi = metrics.getQsWifiData() ?: return
        log.wifiEnabled = wifi.isWifiEnabled
        log.wifiSSID = valueOrNull(wifi.wifiSsid)
        log.wifiBSSID = valueOrNull(wifi.wifiBSSID)
        log.wifiRssi = wifi.wifiRssi as? Int
    }

    /**
     * Byte counters since boot: cellular from the mobile counters, Wi-Fi as total minus mobile.
     * The deltas are taken against the previous log collected for the same session (kept in the
     * preferences); they stay null for its first log or after the counters were reset.
     */
    private fun setTrafficProperties(log: QSMonitoringLog, metrics: QSSystemMetricsManager, idMonitoringSession: Long) {
        val traffic = metrics.getQsTrafficsData() ?: return
        // TrafficStats gives -1 where the counters are not supported.
        if (traffic.totalRxBytes < 0 || traffic.totalTxBytes < 0 || traffic.mobileRxBytes < 0 || traffic.mobileTxBytes < 0) return
        val counters = longArrayOf(traffic.mobileRxBytes, traffic.mobileTxBytes,
                traffic.totalRxBytes - traffic.mobileRxBytes, traffic.totalTxBytes - traffic.mobileTxBytes)
        log.cellularDLTraffic = counters[0]
        log.cellularULTraffic = counters[1]
        log.wifiDLTraffic = counters[2]
        log.wifiULTraffic = counters[3]

        if (MyUtils.getPreference(context, PREF_TRAFFIC_SESSION, -1L) == idMonitoringSession) {
            val deltas = TRAFFIC_PREFS.indices.map { i ->
                val previous = MyUtils.getPreference(context, TRAFFIC_PREFS[i], -1L) as Long? ?: -1L
                if (previous >= 0 && counters[i] >= previous) counters[i] - previous else null
            }
            log.deltaDLCellularTraffic = deltas[0]
            log.deltaULCellularTraffic = deltas[1]
            log.deltaDLWifiTraffic = deltas[2]
            log.deltaULWifiTraffic = deltas[3]
        }
        MyUtils.savePreference(context, PREF_TRAFFIC_SESSION, idMonitoringSession)
        for (i in TRAFFIC_PREFS.indices) MyUtils.savePreference(context, TRAFFIC_PREFS[i], counters[i])
    }

    private fun available(value: Int): Int? = value.takeIf { it != CellInfo.UNAVAILABLE }

    private fun mccMnc(mcc: String?, mnc: String?): String? = if (mcc != null && mnc != null) mcc + mnc else null

    /** A metric value as text, null when the metric is missing or is a QSGenericError. */
    private fun valueOrNull(value: Any?): String? = when (value) {
        null, is QSGenericError -> null
        else -> value.toString()
    }

    companion object {
        const val TAG = "QSMonitoringEngine"

        /** Single thread shared by all engines for database work and sends, in call order. */
        private val pool: ExecutorService = Executors.newSingleThreadExecutor()

        private const val PREF_TRAFFIC_SESSION = "QSMonitoring_lastTrafficSessionId"
        /** Last cellular DL, cellular UL, Wi-Fi DL, Wi-Fi UL byte counters, in that order. */
        private val TRAFFIC_PREFS = arrayOf("QSMonitoring_lastCellularDL", "QSMonitoring_lastCellularUL",
                "QSMonitoring_lastWifiDL", "QSMonitoring_lastWifiUL")
    }
}
