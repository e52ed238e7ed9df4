/*
 * Writes every column of an existing QSMonitoringLog row from the entity, finding the row by id.
 * The DAO's update calls handle on this adapter inside a write transaction and gets back the
 * number of changed rows. Parameters 1 to 46 fill the SET list in the same order, and with the
 * same conversions, as the insert adapter; parameter 47 repeats the id for the WHERE clause. Every
 * column is overwritten, so a field that is null on the entity turns its column NULL even if it
 * held a value before.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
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
 * Holds no state; all of its work happens in bind, from the statement and the entity it is given.
 */
@Suppress("removal", "DEPRECATION")
class QSMonitoringLogUpdateAdapter : EntityDeleteOrUpdateAdapter<QSMonitoringLog>() {
    /**
     * 46 assignments plus one WHERE placeholder, 47 in all. id is also set, from the same value
     * the WHERE clause matches, so it is rewritten unchanged. Under OR ABORT, a change that breaks
     * a table constraint aborts the statement and the update throws.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `QSMonitoringLog` SET `id` = ?,`date` = ?,`eventName` = ?,`type` = ?,`cellularCid` = ?,`cellularLac` = ?,`cellularMccmnc` = ?,`signalDbm` = ?,`signalQuality` = ?,`lteRsrp` = ?,`lteRsrq` = ?,`lteRssnr` = ?,`lteCqi` = ?,`locationGpsEnabled` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`locationSpeed` = ?,`locationAccuracy` = ?,`locationProvider` = ?,`networkTechno` = ?,`networkType` = ?,`networkTechnoEnum` = ?,`networkTypeEnum` = ?,`cellularDLTraffic` = ?,`cellularULTraffic` = ?,`wifiDLTraffic` = ?,`wifiULTraffic` = ?,`deltaDLCellularTraffic` = ?,`deltaULCellularTraffic` = ?,`deltaDLWifiTraffic` = ?,`deltaULWifiTraffic` = ?,`networkInternalIP` = ?,`sent` = ?,`networkIsConnected` = ?,`networkIsAvailable` = ?,`networkState` = ?,`networkIsRoaming` = ?,`wifiEnabled` = ?,`wifiSSID` = ?,`wifiBSSID` = ?,`wifiRssi` = ?,`batteryLevel` = ?,`batteryStatus` = ?,`batteryPluggedSource` = ?,`isFromTimer` = ?,`id_monitoring_session` = ? WHERE `id` = ?"

    /**
     * Indices 1 to 46 must follow the SET list order exactly, and 47 must be the WHERE
     * placeholder; a mismatch writes values into the wrong columns or matches the wrong row.
     */
    protected override fun bind(statement: SQLiteStatement, entity: QSMonitoringLog) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!)
        }
        // Dates go through the same DateConverter as on insert, so updated rows keep the same
        // stored form as inserted ones.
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
        // true becomes 1, false 0 and null NULL, the same mapping as on insert.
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
        // Setting sent to true stores 1, and the row then drops out of the DAO's sent = 0 list and
        // counts; setting it to null hides it the same way, since NULL never equals 0.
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
        // batteryLevel is always bound, as a double widened from the float, so the update can
        // never leave it NULL.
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
        // Non-null, so always written as 0 or 1.
        val _tmpIsFromTimer: Int = if (entity.isFromTimer) 1 else 0
        statement.bindLong(45, _tmpIsFromTimer.toLong())
        // Changing this value moves the row to another session as far as the DAO's per-session
        // list and count are concerned.
        if (entity.idMonitoringSession == null) {
            statement.bindNull(46)
        } else {
            statement.bindLong(46, entity.idMonitoringSession!!)
        }
        // WHERE `id` = ?
        if (entity.id == null) {
            // With a null id the WHERE clause compares id = NULL, which matches no row, so nothing
            // is written and handle reports 0.
            statement.bindNull(47)
        } else {
            statement.bindLong(47, entity.id!!)
        }
    }
}
