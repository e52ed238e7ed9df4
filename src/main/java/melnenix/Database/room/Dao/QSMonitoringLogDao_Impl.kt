/*
 * Reads and writes QSMonitoringLog rows through a RoomDatabase. Inserts and updates hand the
 * entity to the insert or update adapter, which binds all 46 columns. The list query maps each
 * result row back into a new QSMonitoringLog field by field. Every method runs its SQL inside
 * performBlocking, which gives the lambda a connection and blocks the calling thread until it
 * returns; writes pass read-only false and transaction true, and reads pass the reverse. The list
 * query and both counts see only rows whose sent column is 0, so storing sent as true through
 * update drops a row from all three.
 */
package melnenix.Database.room.Dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import melnenix.Database.room.Converters.BatteryPluggedSourceConverter
import melnenix.Database.room.Converters.BatteryStatusConverter
import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.NetworkFamilyConverter
import melnenix.Database.room.Converters.NetworkInfoStateConverter
import melnenix.Database.room.Converters.NetworkTypeConverter
import melnenix.Database.room.Converters.QSLocationConverter
import melnenix.Database.room.Converters.QSMonitoringLogTypeConverter
import melnenix.Database.room.Entities.QSMonitoringLog

@Suppress("removal", "DEPRECATION")
class QSMonitoringLogDao_Impl(private val db: RoomDatabase) : QSMonitoringLogDao {
    /**
     * Binds a QSMonitoringLog into the INSERT statement, parameter n going to the n-th listed
     * column, and reports the new row id.
     */
    private val insertAdapter = QSMonitoringLogInsertAdapter()

    /**
     * Binds the same 46 columns as the insert adapter, then the id a second time for the WHERE
     * clause.
     */
    private val updateAdapter = QSMonitoringLogUpdateAdapter()

    /**
     * Runs writable and inside a transaction, and returns the row id that insertAndReturnId gets
     * back for the new row. If the row breaks a table constraint, INSERT OR ABORT aborts the
     * statement and the call throws instead of returning.
     */
    override fun insert(qsMonitoringLog: QSMonitoringLog) = performBlocking(db, false, true) { _connection ->
        insertAdapter.insertAndReturnId(_connection, qsMonitoringLog)
    }

    /**
     * Returns how many rows changed. The row is matched by id, so an entity whose id is null
     * changes nothing and yields 0, because the comparison id = NULL is never true in SQL.
     */
    override fun update(qsMonitoringLog: QSMonitoringLog) = performBlocking(db, false, true) { _connection ->
        updateAdapter.handle(_connection, qsMonitoringLog)
    }

    /**
     * Runs read-only with no transaction. Only rows of the given session whose sent column is
     * exactly 0 match, so rows with sent NULL are left out, and every item returned has sent ==
     * false. They come back in ascending order of the stored date value, and the result is an
     * empty list when nothing matches.
     */
    override fun getAllMonitoringLogsFromIdMonitoringSession(idMonitoringSession: Long):
            List<QSMonitoringLog> = performBlocking(db, true, false) { _connection ->
        val _sql: String =
            "SELECT * from QSMonitoringLog WHERE id_monitoring_session = ? AND sent = 0 ORDER BY date ASC"
        // The statement belongs to this block and is closed in finally, even when a column lookup
        // or a converter throws partway through the rows.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // SQL placeholders are numbered from 1; this query has only the one.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, idMonitoringSession)
            // Every column position is looked up once, before the row loop, and reused for each
            // row. getColumnIndexOrThrow throws if the result set has no column of that name, so
            // the query fails before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "eventName")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfCellularCid: Int = getColumnIndexOrThrow(_stmt, "cellularCid")
            val _columnIndexOfCellularLac: Int = getColumnIndexOrThrow(_stmt, "cellularLac")
            val _columnIndexOfCellularMccmnc: Int = getColumnIndexOrThrow(_stmt, "cellularMccmnc")
            val _columnIndexOfSignalDbm: Int = getColumnIndexOrThrow(_stmt, "signalDbm")
            val _columnIndexOfSignalQuality: Int = getColumnIndexOrThrow(_stmt, "signalQuality")
            val _columnIndexOfLteRsrp: Int = getColumnIndexOrThrow(_stmt, "lteRsrp")
            val _columnIndexOfLteRsrq: Int = getColumnIndexOrThrow(_stmt, "lteRsrq")
            val _columnIndexOfLteRssnr: Int = getColumnIndexOrThrow(_stmt, "lteRssnr")
            val _columnIndexOfLteCqi: Int = getColumnIndexOrThrow(_stmt, "lteCqi")
            val _columnIndexOfLocationGpsEnabled: Int = getColumnIndexOrThrow(
                _stmt,
                "locationGpsEnabled"
            )
            val _columnIndexOfLocationLatitude: Int = getColumnIndexOrThrow(_stmt, "locationLatitude")
            val _columnIndexOfLocationLongitude: Int = getColumnIndexOrThrow(_stmt,
                "locationLongitude")
            val _columnIndexOfLocationSpeed: Int = getColumnIndexOrThrow(_stmt,
                "locationSpeed")
            val _columnIndexOfLocationAccuracy: Int = getColumnIndexOrThrow(_stmt,
                "locationAccuracy")
            val _columnIndexOfLocationProvider: Int = getColumnIndexOrThrow(_stmt, "locationProvider")
            val _columnIndexOfNetworkTechno: Int = getColumnIndexOrThrow(_stmt, "networkTechno")
            val _columnIndexOfNetworkType: Int = getColumnIndexOrThrow(_stmt, "networkType")
            val _columnIndexOfNetworkTechnoEnum: Int = getColumnIndexOrThrow(_stmt,
                "networkTechnoEnum")
            val _columnIndexOfNetworkTypeEnum: Int = getColumnIndexOrThrow(_stmt,
                "networkTypeEnum")
            val _columnIndexOfCellularDLTraffic: Int = getColumnIndexOrThrow(_stmt, "cellularDLTraffic")
            val _columnIndexOfCellularULTraffic: Int = getColumnIndexOrThrow(_stmt, "cellularULTraffic")
            val _columnIndexOfWifiDLTraffic: Int = getColumnIndexOrThrow(_stmt, "wifiDLTraffic")
            val _columnIndexOfWifiULTraffic: Int = getColumnIndexOrThrow(_stmt, "wifiULTraffic")
            val _columnIndexOfDeltaDLCellularTraffic: Int = getColumnIndexOrThrow(_stmt,
                "deltaDLCellularTraffic")
            val _columnIndexOfDeltaULCellularTraffic: Int = getColumnIndexOrThrow(_stmt,
                "deltaULCellularTraffic")
            val _columnIndexOfDeltaDLWifiTraffic: Int = getColumnIndexOrThrow(_stmt,
                "deltaDLWifiTraffic")
            val _columnIndexOfDeltaULWifiTraffic: Int = getColumnIndexOrThrow(_stmt,
                "deltaULWifiTraffic")
            val _columnIndexOfNetworkInternalIP: Int = getColumnIndexOrThrow(_stmt, "networkInternalIP")
            val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "sent")
            val _columnIndexOfNetworkIsConnected: Int = getColumnIndexOrThrow(_stmt, "networkIsConnected")
            val _columnIndexOfNetworkIsAvailable: Int = getColumnIndexOrThrow(_stmt, "networkIsAvailable")
            val _columnIndexOfNetworkState: Int = getColumnIndexOrThrow(_stmt, "networkState")
            val _columnIndexOfNetworkIsRoaming: Int = getColumnIndexOrThrow(_stmt, "networkIsRoaming")
            val _columnIndexOfWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "wifiEnabled")
            val _columnIndexOfWifiSSID: Int = getColumnIndexOrThrow(_stmt, "wifiSSID")
            val _columnIndexOfWifiBSSID: Int = getColumnIndexOrThrow(_stmt, "wifiBSSID")
            val _columnIndexOfWifiRssi: Int = getColumnIndexOrThrow(_stmt, "wifiRssi")
            val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
            val _columnIndexOfBatteryStatus: Int = getColumnIndexOrThrow(_stmt, "batteryStatus")
            val _columnIndexOfBatteryPluggedSource: Int = getColumnIndexOrThrow(_stmt,
                "batteryPluggedSource")
            val _columnIndexOfIsFromTimer: Int = getColumnIndexOrThrow(_stmt, "isFromTimer")
            val _columnIndexOfIdMonitoringSession: Int = getColumnIndexOrThrow(_stmt,
                "id_monitoring_session")
            // Starts empty and is returned as is when no row matches, so callers get an empty
            // list, never null.
            val _result: MutableList<QSMonitoringLog> = mutableListOf()
            // step() moves to the next row and returns false once the rows run out, which ends the
            // loop.
            while (_stmt.step()) {
                val _item: QSMonitoringLog
                _item = QSMonitoringLog()
                // Nullable columns all follow this pattern: isNull is checked first, and SQL NULL
                // is stored as a Kotlin null instead of being read through a typed getter.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _item.id = null
                } else {
                    _item.id = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                // The stored long goes back through DateConverter; a NULL date reaches the
                // converter as null, and whatever it returns for null is what the item gets.
                _item.date = DateConverter.longToDate(_tmpDate)
                if (_stmt.isNull(_columnIndexOfEventName)) {
                    _item.eventName = null
                } else {
                    _item.eventName = _stmt.getText(_columnIndexOfEventName)
                }
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                // Text columns holding type, location provider, network, network state and battery
                // values are read as raw strings and turned back into field values by their
                // converters, the inverse of the adapters' write conversions.
                _item.type = QSMonitoringLogTypeConverter.textToQSMonitoringLogType(_tmpType)
                if (_stmt.isNull(_columnIndexOfCellularCid)) {
                    _item.cellularCid = null
                } else {
                    _item.cellularCid = _stmt.getLong(_columnIndexOfCellularCid)
                }
                if (_stmt.isNull(_columnIndexOfCellularLac)) {
                    _item.cellularLac = null
                } else {
                    _item.cellularLac = _stmt.getLong(_columnIndexOfCellularLac)
                }
                if (_stmt.isNull(_columnIndexOfCellularMccmnc)) {
                    _item.cellularMccmnc = null
                } else {
                    _item.cellularMccmnc = _stmt.getText(_columnIndexOfCellularMccmnc)
                }
                if (_stmt.isNull(_columnIndexOfSignalDbm)) {
                    _item.signalDbm = null
                } else {
                    // Integer fields are read as 64-bit longs and narrowed with toInt, which keeps
                    // only the low 32 bits: a stored 4294967297 would come back as 1, and -95
                    // comes back unchanged.
                    _item.signalDbm = _stmt.getLong(_columnIndexOfSignalDbm).toInt()
                }
                if (_stmt.isNull(_columnIndexOfSignalQuality)) {
                    _item.signalQuality = null
                } else {
                    _item.signalQuality = _stmt.getLong(_columnIndexOfSignalQuality).toInt()
                }
                if (_stmt.isNull(_columnIndexOfLteRsrp)) {
                    _item.lteRsrp = null
                } else {
                    _item.lteRsrp = _stmt.getLong(_columnIndexOfLteRsrp).toInt()
                }
                if (_stmt.isNull(_columnIndexOfLteRsrq)) {
                    _item.lteRsrq = null
                } else {
                    _item.lteRsrq = _stmt.getLong(_columnIndexOfLteRsrq).toInt()
                }
                if (_stmt.isNull(_columnIndexOfLteRssnr)) {
                    _item.lteRssnr = null
                } else {
                    _item.lteRssnr = _stmt.getLong(_columnIndexOfLteRssnr).toInt()
                }
                if (_stmt.isNull(_columnIndexOfLteCqi)) {
                    _item.lteCqi = null
                } else {
                    _item.lteCqi = _stmt.getLong(_columnIndexOfLteCqi).toInt()
                }
                val _tmpLocationGpsEnabled: Int?
                if (_stmt.isNull(_columnIndexOfLocationGpsEnabled)) {
                    _tmpLocationGpsEnabled = null
                } else {
                    _tmpLocationGpsEnabled = _stmt.getLong(_columnIndexOfLocationGpsEnabled).toInt()
                }
                // Booleans are stored as integers: any nonzero value reads as true, 0 as false,
                // and NULL as null. The adapters only ever write 0, 1 or NULL.
                _item.locationGpsEnabled = (_tmpLocationGpsEnabled?.let { it != 0 })
                if (_stmt.isNull(_columnIndexOfLocationLatitude)) {
                    _item.locationLatitude = null
                } else {
                    _item.locationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude)
                }
                if (_stmt.isNull(_columnIndexOfLocationLongitude)) {
                    _item.locationLongitude = null
                } else {
                    _item.locationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude)
                }
                if (_stmt.isNull(_columnIndexOfLocationSpeed)) {
                    _item.locationSpeed = null
                } else {
                    _item.locationSpeed = _stmt.getDouble(_columnIndexOfLocationSpeed)
                }
                if (_stmt.isNull(_columnIndexOfLocationAccuracy)) {
                    _item.locationAccuracy = null
                } else {
                    _item.locationAccuracy = _stmt.getDouble(_columnIndexOfLocationAccuracy)
                }
                val _tmpLocationProvider: String?
                if (_stmt.isNull(_columnIndexOfLocationProvider)) {
                    _tmpLocationProvider = null
                } else {
                    _tmpLocationProvider = _stmt.getText(_columnIndexOfLocationProvider)
                }
                _item.locationProvider =
                    QSLocationConverter.textToQSLocationProvider(_tmpLocationProvider)
                val _tmpNetworkTechno: String?
                if (_stmt.isNull(_columnIndexOfNetworkTechno)) {
                    _tmpNetworkTechno = null
                } else {
                    _tmpNetworkTechno = _stmt.getText(_columnIndexOfNetworkTechno)
                }
                _item.networkTechno =
                    NetworkTypeConverter.stringToNetworkTechno(_tmpNetworkTechno)
                val _tmpNetworkType: String?
                if (_stmt.isNull(_columnIndexOfNetworkType)) {
                    _tmpNetworkType = null
                } else {
                    _tmpNetworkType = _stmt.getText(_columnIndexOfNetworkType)
                }
                _item.networkType =
                    NetworkFamilyConverter.stringToNetworkFamily(_tmpNetworkType)
                if (_stmt.isNull(_columnIndexOfNetworkTechnoEnum)) {
                    _item.networkTechnoEnum = null
                } else {
                    _item.networkTechnoEnum = _stmt.getLong(_columnIndexOfNetworkTechnoEnum).toInt()
                }
                if (_stmt.isNull(_columnIndexOfNetworkTypeEnum)) {
                    _item.networkTypeEnum = null
                } else {
                    _item.networkTypeEnum = _stmt.getLong(_columnIndexOfNetworkTypeEnum).toInt()
                }
                if (_stmt.isNull(_columnIndexOfCellularDLTraffic)) {
                    _item.cellularDLTraffic = null
                } else {
                    _item.cellularDLTraffic = _stmt.getLong(_columnIndexOfCellularDLTraffic)
                }
                if (_stmt.isNull(_columnIndexOfCellularULTraffic)) {
                    _item.cellularULTraffic = null
                } else {
                    _item.cellularULTraffic = _stmt.getLong(_columnIndexOfCellularULTraffic)
                }
                if (_stmt.isNull(_columnIndexOfWifiDLTraffic)) {
                    _item.wifiDLTraffic = null
                } else {
                    _item.wifiDLTraffic = _stmt.getLong(_columnIndexOfWifiDLTraffic)
                }
                if (_stmt.isNull(_columnIndexOfWifiULTraffic)) {
                    _item.wifiULTraffic = null
                } else {
                    _item.wifiULTraffic = _stmt.getLong(_columnIndexOfWifiULTraffic)
                }
                if (_stmt.isNull(_columnIndexOfDeltaDLCellularTraffic)) {
                    _item.deltaDLCellularTraffic = null
                } else {
                    _item.deltaDLCellularTraffic =
                        _stmt.getLong(_columnIndexOfDeltaDLCellularTraffic)
                }
                if (_stmt.isNull(_columnIndexOfDeltaULCellularTraffic)) {
                    _item.deltaULCellularTraffic = null
                } else {
                    _item.deltaULCellularTraffic =
                        _stmt.getLong(_columnIndexOfDeltaULCellularTraffic)
                }
                if (_stmt.isNull(_columnIndexOfDeltaDLWifiTraffic)) {
                    _item.deltaDLWifiTraffic = null
                } else {
                    _item.deltaDLWifiTraffic = _stmt.getLong(_columnIndexOfDeltaDLWifiTraffic)
                }
                if (_stmt.isNull(_columnIndexOfDeltaULWifiTraffic)) {
                    _item.deltaULWifiTraffic = null
                } else {
                    _item.deltaULWifiTraffic = _stmt.getLong(_columnIndexOfDeltaULWifiTraffic)
                }
                if (_stmt.isNull(_columnIndexOfNetworkInternalIP)) {
                    _item.networkInternalIP = null
                } else {
                    _item.networkInternalIP = _stmt.getText(_columnIndexOfNetworkInternalIP)
                }
                val _tmpSent: Int?
                if (_stmt.isNull(_columnIndexOfSent)) {
                    _tmpSent = null
                } else {
                    _tmpSent = _stmt.getLong(_columnIndexOfSent).toInt()
                }
                // Under this query's sent = 0 filter the column is never NULL or nonzero here, so
                // every item gets false.
                _item.sent = (_tmpSent?.let { it != 0 })
                val _tmpNetworkIsConnected: Int?
                if (_stmt.isNull(_columnIndexOfNetworkIsConnected)) {
                    _tmpNetworkIsConnected = null
                } else {
                    _tmpNetworkIsConnected = _stmt.getLong(_columnIndexOfNetworkIsConnected).toInt()
                }
                _item.networkIsConnected = (_tmpNetworkIsConnected?.let { it != 0 })
                val _tmpNetworkIsAvailable: Int?
                if (_stmt.isNull(_columnIndexOfNetworkIsAvailable)) {
                    _tmpNetworkIsAvailable = null
                } else {
                    _tmpNetworkIsAvailable =
                        _stmt.getLong(_columnIndexOfNetworkIsAvailable).toInt()
                }
                _item.networkIsAvailable = (_tmpNetworkIsAvailable?.let { it != 0 })
                val _tmpNetworkState: String?
                if (_stmt.isNull(_columnIndexOfNetworkState)) {
                    _tmpNetworkState = null
                } else {
                    _tmpNetworkState = _stmt.getText(_columnIndexOfNetworkState)
                }
                _item.networkState =
                    NetworkInfoStateConverter.stringToNetworkInfoState(_tmpNetworkState)
                val _tmpNetworkIsRoaming: Int?
                if (_stmt.isNull(_columnIndexOfNetworkIsRoaming)) {
                    _tmpNetworkIsRoaming = null
                } else {
                    _tmpNetworkIsRoaming =
                        _stmt.getLong(_columnIndexOfNetworkIsRoaming).toInt()
                }
                _item.networkIsRoaming = (_tmpNetworkIsRoaming?.let { it != 0 })
                val _tmpWifiEnabled: Int?
                if (_stmt.isNull(_columnIndexOfWifiEnabled)) {
                    _tmpWifiEnabled = null
                } else {
                    _tmpWifiEnabled = _stmt.getLong(_columnIndexOfWifiEnabled).toInt()
                }
                _item.wifiEnabled = (_tmpWifiEnabled?.let { it != 0 })
                if (_stmt.isNull(_columnIndexOfWifiSSID)) {
                    _item.wifiSSID = null
                } else {
                    _item.wifiSSID = _stmt.getText(_columnIndexOfWifiSSID)
                }
                if (_stmt.isNull(_columnIndexOfWifiBSSID)) {
                    _item.wifiBSSID = null
                } else {
                    _item.wifiBSSID = _stmt.getText(_columnIndexOfWifiBSSID)
                }
                if (_stmt.isNull(_columnIndexOfWifiRssi)) {
                    _item.wifiRssi = null
                } else {
                    _item.wifiRssi = _stmt.getLong(_columnIndexOfWifiRssi).toInt()
                }
                // batteryLevel is read without a NULL check and narrowed from double to float;
                // both adapters always bind a value for it, so 0.85f written comes back as 0.85f.
                _item.batteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                val _tmpBatteryStatus: String?
                if (_stmt.isNull(_columnIndexOfBatteryStatus)) {
                    _tmpBatteryStatus = null
                } else {
                    _tmpBatteryStatus = _stmt.getText(_columnIndexOfBatteryStatus)
                }
                _item.batteryStatus =
                    BatteryStatusConverter.stringToBatteryStatus(_tmpBatteryStatus)
                val _tmpBatteryPluggedSource: String?
                if (_stmt.isNull(_columnIndexOfBatteryPluggedSource)) {
                    _tmpBatteryPluggedSource = null
                } else {
                    _tmpBatteryPluggedSource = _stmt.getText(_columnIndexOfBatteryPluggedSource)
                }
                _item.batteryPluggedSource =
                    BatteryPluggedSourceConverter.stringToBatteryPluggedSource(_tmpBatteryPluggedSource)
                val _tmpIsFromTimer: Int
                // isFromTimer is non-null on the entity, so it is read without an isNull check:
                // nonzero means true, 0 means false.
                _tmpIsFromTimer = _stmt.getLong(_columnIndexOfIsFromTimer).toInt()
                _item.isFromTimer = _tmpIsFromTimer != 0
                if (_stmt.isNull(_columnIndexOfIdMonitoringSession)) {
                    _item.idMonitoringSession = null
                } else {
                    _item.idMonitoringSession = _stmt.getLong(_columnIndexOfIdMonitoringSession)
                }
                // Items are appended in step order, which keeps the ascending date order from the
                // SQL.
                _result.add(_item)
            }
            // The block's last expression is the list that performBlocking returns to the caller.
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Counts unsent rows across all sessions, read-only and with no transaction. COUNT(id) skips
     * rows whose id is NULL, and rows with sent NULL do not match sent = 0.
     */
    override fun getBddSize(): Long = performBlocking(db, true, false) { _connection ->
        val _sql: String = "SELECT COUNT(id) FROM QSMonitoringLog WHERE sent = 0"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Long
            // COUNT without GROUP BY yields exactly one row, so step() normally succeeds and a
            // table with no unsent rows gives 0 from the count itself; the 0L branch covers a
            // statement that returns no row.
            if (_stmt.step()) {
                val _tmp: Long
                _tmp = _stmt.getLong(0)
                _result = _tmp
            } else {
                _result = 0L
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same count limited to one session: with 3 unsent rows in session 7 and 5 in session 8,
     * passing 7 returns 3, and a session with no rows returns 0.
     */
    override fun getBddSize(lastInsertSessionId: Long): Long = performBlocking(db, true, false) {
            _connection ->
        val _sql: String = "SELECT COUNT(id) FROM QSMonitoringLog WHERE sent = 0 AND id_monitoring_session = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Binds the session id to the single placeholder, numbered 1.
            _stmt.bindLong(_argIndex, lastInsertSessionId)
            val _result: Long
            if (_stmt.step()) {
                val _tmp: Long
                _tmp = _stmt.getLong(0)
                _result = _tmp
            } else {
                _result = 0L
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The DAO asks the database for no converter instances; the converters used above are all
         * called through their type names.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
