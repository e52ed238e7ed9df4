/*
 * Turns one QSMonitoringLog into the 46 parameters of a single INSERT statement; the DAO calls
 * insertAndReturnId on it inside a write transaction. createQuery gives the SQL text and bind
 * fills its placeholders, and the two must agree column for column, the n-th name in the column
 * list taking the value bound at index n. Nullable fields become SQL NULL, booleans become 0 or 1,
 * and the date, type, location, network and battery fields pass through their converters before
 * binding.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import melnenix.Database.room.Converters.BatteryPluggedSourceConverter
import melnenix.Database.room.Converters.BatteryStatusConverter
import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.NetworkFamilyConverter
import melnenix.Database.room.Converters.NetworkInfoStateConverter
import melnenix.Database.room.Converters.NetworkTypeConverter
import melnenix.Database.room.Converters.QSLocationConverter
import melnenix.Database.room.Converters.QSMonitoringLogTypeConverter
import melnenix.Database.room.Entities.QSMonitoringLog

/**
 * Holds no state; each bind works only from the statement and the entity it is given.
 */
@Suppress("removal", "DEPRECATION")
class QSMonitoringLogInsertAdapter : EntityInsertAdapter<QSMonitoringLog>() {
    /**
     * 46 column names and 46 placeholders. Under OR ABORT, a row that breaks a table constraint
     * aborts this statement, undoes its changes and makes the insert throw.
     */
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `QSMonitoringLog` (`id`,`date`,`eventName`,`type`,`cellularCid`,`cellularLac`,`cellularMccmnc`,`signalDbm`,`signalQuality`,`lteRsrp`,`lteRsrq`,`lteRssnr`,`lteCqi`,`locationGpsEnabled`,`locationLatitude`,`locationLongitude`,`locationSpeed`,`locationAccuracy`,`locationProvider`,`networkTechno`,`networkType`,`networkTechnoEnum`,`networkTypeEnum`,`cellularDLTraffic`,`cellularULTraffic`,`wifiDLTraffic`,`wifiULTraffic`,`deltaDLCellularTraffic`,`deltaULCellularTraffic`,`deltaDLWifiTraffic`,`deltaULWifiTraffic`,`networkInternalIP`,`sent`,`networkIsConnected`,`networkIsAvailable`,`networkState`,`networkIsRoaming`,`wifiEnabled`,`wifiSSID`,`wifiBSSID`,`wifiRssi`,`batteryLevel`,`batteryStatus`,`batteryPluggedSource`,`isFromTimer`,`id_monitoring_session`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Index 1 is id, 2 is date, and so on up to 46, id_monitoring_session. Adding or moving a
     * column means changing the column list, the placeholder count, these indices and the DAO's
     * reader together.
     */
    protected override fun bind(statement: SQLiteStatement, entity: QSMonitoringLog) {
        // A null id is bound as NULL, and the DAO returns the row id that the insert reports back.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!)
        }
        // When a converter returns null, the column gets NULL; a date that converts to a value is
        // stored as a long.
        val _tmp: Long? = DateConverter.dateToLong(entity.date)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmp)
        }
        if (entity.eventName == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.eventName!!)
        }
        val _tmp_1: String? =
            QSMonitoringLogTypeConverter.qsMonitoringLogTypeToString(entity.type)
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        if (entity.cellularCid == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.cellularCid!!)
        }
        if (entity.cellularLac == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.cellularLac!!)
        }
        if (entity.cellularMccmnc == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.cellularMccmnc!!)
        }
        if (entity.signalDbm == null) {
            statement.bindNull(8)
        } else {
            // Int fields widen to long with no loss: a signalDbm of -95 is bound as -95.
            statement.bindLong(8, entity.signalDbm!!.toLong())
        }
        if (entity.signalQuality == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.signalQuality!!.toLong())
        }
        if (entity.lteRsrp == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.lteRsrp!!.toLong())
        }
        if (entity.lteRsrq == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.lteRsrq!!.toLong())
        }
        if (entity.lteRssnr == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.lteRssnr!!.toLong())
        }
        if (entity.lteCqi == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, entity.lteCqi!!.toLong())
        }
        // Nullable booleans map true to 1, false to 0 and null to NULL; the DAO's reader turns any
        // nonzero value back into true.
        val _tmpLocationGpsEnabled: Int? = entity.locationGpsEnabled?.let {
            if (it) 1 else 0
        }
        if (_tmpLocationGpsEnabled == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpLocationGpsEnabled.toLong())
        }
        if (entity.locationLatitude == null) {
            statement.bindNull(15)
        } else {
            statement.bindDouble(15, entity.locationLatitude!!)
        }
        if (entity.locationLongitude == null) {
            statement.bindNull(16)
        } else {
            statement.bindDouble(16, entity.locationLongitude!!)
        }
        if (entity.locationSpeed == null) {
            statement.bindNull(17)
        } else {
            statement.bindDouble(17, entity.locationSpeed!!)
        }
        if (entity.locationAccuracy == null) {
            statement.bindNull(18)
        } else {
            statement.bindDouble(18, entity.locationAccuracy!!)
        }
        val _tmp_2: String? =
            QSLocationConverter.qsLocationToString(entity.locationProvider)
        if (_tmp_2 == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmp_2)
        }
        val _tmp_3: String? =
            NetworkTypeConverter.networkTechnoToString(entity.networkTechno)
        if (_tmp_3 == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmp_3)
        }
        val _tmp_4: String? =
            NetworkFamilyConverter.networkFamilyToString(entity.networkType)
        if (_tmp_4 == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmp_4)
        }
        if (entity.networkTechnoEnum == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, entity.networkTechnoEnum!!.toLong())
        }
        if (entity.networkTypeEnum == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, entity.networkTypeEnum!!.toLong())
        }
        if (entity.cellularDLTraffic == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, entity.cellularDLTraffic!!)
        }
        if (entity.cellularULTraffic == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, entity.cellularULTraffic!!)
        }
        if (entity.wifiDLTraffic == null) {
            statement.bindNull(26)
        } else {
            statement.bindLong(26, entity.wifiDLTraffic!!)
        }
        if (entity.wifiULTraffic == null) {
            statement.bindNull(27)
        } else {
            statement.bindLong(27, entity.wifiULTraffic!!)
        }
        if (entity.deltaDLCellularTraffic == null) {
            statement.bindNull(28)
        } else {
            statement.bindLong(28, entity.deltaDLCellularTraffic!!)
        }
        if (entity.deltaULCellularTraffic == null) {
            statement.bindNull(29)
        } else {
            statement.bindLong(29, entity.deltaULCellularTraffic!!)
        }
        if (entity.deltaDLWifiTraffic == null) {
            statement.bindNull(30)
        } else {
            statement.bindLong(30, entity.deltaDLWifiTraffic!!)
        }
        if (entity.deltaULWifiTraffic == null) {
            statement.bindNull(31)
        } else {
            statement.bindLong(31, entity.deltaULWifiTraffic!!)
        }
        if (entity.networkInternalIP == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, entity.networkInternalIP!!)
        }
        // A new row shows up in the DAO's unsent list and counts only when sent is bound as 0,
        // from false; true (1) or null (NULL) keeps it out of all three.
        val _tmpSent: Int? = entity.sent?.let {
            if (it) 1 else 0
        }
        if (_tmpSent == null) {
            statement.bindNull(33)
        } else {
            statement.bindLong(33, _tmpSent.toLong())
        }
        val _tmpNetworkIsConnected: Int? = entity.networkIsConnected?.let {
            if (it) 1 else 0
        }
        if (_tmpNetworkIsConnected == null) {
            statement.bindNull(34)
        } else {
            statement.bindLong(34, _tmpNetworkIsConnected.toLong())
        }
        val _tmpNetworkIsAvailable: Int? = entity.networkIsAvailable?.let {
            if (it) 1 else 0
        }
        if (_tmpNetworkIsAvailable == null) {
            statement.bindNull(35)
        } else {
            statement.bindLong(35, _tmpNetworkIsAvailable.toLong())
        }
        val _tmp_5: String? =
            NetworkInfoStateConverter.networkInfoStateToString(entity.networkState)
        if (_tmp_5 == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, _tmp_5)
        }
        val _tmpNetworkIsRoaming: Int? = entity.networkIsRoaming?.let {
            if (it) 1 else 0
        }
        if (_tmpNetworkIsRoaming == null) {
            statement.bindNull(37)
        } else {
            statement.bindLong(37, _tmpNetworkIsRoaming.toLong())
        }
        val _tmpWifiEnabled: Int? = entity.wifiEnabled?.let {
            if (it) 1 else 0
        }
        if (_tmpWifiEnabled == null) {
            statement.bindNull(38)
        } else {
            statement.bindLong(38, _tmpWifiEnabled.toLong())
        }
        if (entity.wifiSSID == null) {
            statement.bindNull(39)
        } else {
            statement.bindText(39, entity.wifiSSID!!)
        }
        if (entity.wifiBSSID == null) {
            statement.bindNull(40)
        } else {
            statement.bindText(40, entity.wifiBSSID!!)
        }
        if (entity.wifiRssi == null) {
            statement.bindNull(41)
        } else {
            statement.bindLong(41, entity.wifiRssi!!.toLong())
        }
        // batteryLevel is non-null and always bound. The float widens to double, so 0.85f is
        // stored as 0.8500000238418579, and the reader's toFloat gives back 0.85f.
        statement.bindDouble(42, entity.batteryLevel.toDouble())
        val _tmp_6: String? =
            BatteryStatusConverter.batteryStatusToString(entity.batteryStatus)
        if (_tmp_6 == null) {
            statement.bindNull(43)
        } else {
            statement.bindText(43, _tmp_6)
        }
        val _tmp_7: String? =
            BatteryPluggedSourceConverter.batteryPluggedSourceToString(entity.batteryPluggedSource)
        if (_tmp_7 == null) {
            statement.bindNull(44)
        } else {
            statement.bindText(44, _tmp_7)
        }
        // isFromTimer is a non-null Boolean, so it has no NULL branch and is always bound as 0 or
        // 1.
        val _tmpIsFromTimer: Int = if (entity.isFromTimer) 1 else 0
        statement.bindLong(45, _tmpIsFromTimer.toLong())
        // Last parameter; the DAO's list query and its per-session count both filter on this
        // column.
        if (entity.idMonitoringSession == null) {
            statement.bindNull(46)
        } else {
            statement.bindLong(46, entity.idMonitoringSession!!)
        }
    }
}
