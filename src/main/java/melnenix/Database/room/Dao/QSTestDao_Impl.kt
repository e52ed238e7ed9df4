/*
 * Room DAO for QSTest that binds and reads all 112 columns itself through the SQLiteConnection
 * API. Writes run through performBlocking as read-write transactions. Insert uses the adapter
 * built in init, whose bind step calls bindTestColumns, while update goes through
 * QSTestUpdateAdapter. Reads prepare a statement, resolve every column position by name once with
 * columnIndexes, then map each stepped row with readTest. readTestsOfCycle serves both the
 * blocking query and the Flow. Deletes step a statement and report getTotalChangedRows on the same
 * connection. The nullable bind and get extensions keep NULL distinct from 0 for long, int,
 * boolean, double, float and text values.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.OverrideNetworkTypeConverter
import melnenix.Database.room.Converters.QSActionTypeConverter
import melnenix.Database.room.Converters.QSSwitchableConverter
import melnenix.Database.room.Converters.TestStatusConverter
import melnenix.Database.room.Converters.WifiBandWidthConverter
import melnenix.Database.room.Entities.QSTest

/**
 * Holds no state between calls except the database and the two adapters, which are built once in
 * init.
 */
public class QSTestDao_Impl(
    __db: RoomDatabase,
) : QSTestDao {
    /**
     * Every performBlocking call and the Flow run against this database, which supplies a
     * connection for each call.
     */
    private val __db: RoomDatabase

    /**
     * Reused for every insert. It supplies the INSERT text and fills its placeholders through
     * bindTestColumns.
     */
    private val __insertAdapterOfQSTest: EntityInsertAdapter<QSTest>

    /**
     * The update binder lives in QSTestUpdateAdapter; it writes the same 112 columns in the same
     * order as the insert below, then the id for WHERE.
     */
    private val __updateAdapterOfQSTest: QSTestUpdateAdapter

    /**
     * Both adapters are assigned here before any method can run, so each val is set exactly once
     * per DAO.
     */
    init {
        this.__db = __db
        // The SQL below names 112 columns and has 112 placeholders. bindTestColumns must fill
        // indexes 1 to 112 in that same order, or values land in the wrong columns without any
        // error.
        this.__insertAdapterOfQSTest = object : EntityInsertAdapter<QSTest>() {
            // A null id binds NULL, so SQLite assigns the next key; a given id is inserted as is
            // and OR ABORT makes a clash throw.
            protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `QSTest` (`startDate`,`initializedDate`,`launchDate`,`endDate`,`status`,`testTraffic`,`actionConfigId`,`comment`,`streamLagCount`,`streamLagDuration`,`screenshot`,`extension`,`testUploadTime`,`testDownlaodTime`,`testLatencyTime`,`warmup_duration`,`warmup_bytes_transferred`,`jitter`,`packets_sent`,`packets_size`,`packets_received`,`round_trip_time`,`throughput`,`cellularCid`,`cellularLac`,`signalDbm`,`signalQuality`,`cellular_lte_rsrp`,`cellular_lte_rsrq`,`cellular_lte_rssnr`,`cellular_lte_cqi`,`cellular_lte_signal_strength`,`cellular_lte_dbm`,`cellular_lte_asu`,`cellular_lte_level`,`cellular_nr_asu`,`cellular_nr_level`,`cellular_nr_dbm`,`cellular_nr_csi_rsrp`,`cellular_nr_csi_rsrq`,`cellular_gsm_dbm`,`cellular_nr_csi_sinr`,`cellular_nr_ss_rsrp`,`cellular_nr_ss_rsrq`,`cellular_nr_ss_sinr`,`cellular_gsm_asu`,`cellular_gsm_level`,`cellular_arfcn`,`cellular_override_network_type`,`cellular_pci`,`cellular_sub_type`,`cellularMccmnc`,`locationLatitude`,`locationLongitude`,`locationCity`,`locationCountry`,`locationCountryCode`,`locationCounty`,`locationPostalCode`,`locationState`,`ispIp`,`locationAmplitude`,`locationAvgSpeed`,`locationBestAccuracy`,`locationWorstAccuracy`,`locationEnabled`,`networkQSGlobalTraffic`,`allTechnos`,`externalIP`,`network_signal`,`wifiSSID`,`wifiBSSID`,`wifiRssi`,`wifiEnabled`,`wifiLinkSpeed`,`wifiLinkSpeedUnit`,`wifiChannelFrequency`,`wifiChannel`,`wifiSnr`,`wifiDeviceMac`,`wifiRouterMac`,`wifiHiddenSsid`,`wifiNetworkId`,`wifiSecurityKey`,`wifiVenueName`,`wifiCenterFreq0`,`wifiCenterFreq1`,`wifiCarrierName`,`wifiBandwidth`,`wifiDhcpDns1`,`wifiDhcpDns2`,`wifiDhcpDefaultGateway`,`wifiDhcpIpAdress`,`wifiDhcpLeaseDuration`,`wifiDhcpNetMask`,`wifiDhcpServerAdress`,`link_ds_bandwidth_kbps`,`link_us_bandwidth_kbps`,`is_roaming`,`channel_number`,`connection_type`,`cell_bandwidths`,`battery_level`,`packet_loss`,`id_cycle`,`action`,`url`,`locationSpeed`,`locationAccuracy`,`id`,`totalDuration`,`launchDuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // insertAndReturnId calls this for the entity before stepping the statement.
            protected override fun bind(statement: SQLiteStatement, entity: QSTest) {
                // Keeping all binding in one function gives columnIndexes and readTest a single
                // ordered list to mirror.
                bindTestColumns(statement, entity)
            }
        }
        // Takes no arguments. Its handle method receives the connection on each update call.
        this.__updateAdapterOfQSTest = QSTestUpdateAdapter()
    }

    // Binds every column in the order of the insert's column list, starting at index 1.
    private fun bindTestColumns(statement: SQLiteStatement, entity: QSTest) {
        // Index 1 is startDate, the first name in the insert's column list. Each date goes through
        // DateConverter.dateToLong, and a null result binds NULL.
        statement.bindNullableLong(1, DateConverter.dateToLong(entity.startDate))
        statement.bindNullableLong(2, DateConverter.dateToLong(entity.initializedDate))
        statement.bindNullableLong(3, DateConverter.dateToLong(entity.launchDate))
        statement.bindNullableLong(4, DateConverter.dateToLong(entity.endDate))
        // Status is stored as the text TestStatusConverter returns. purge filters on this column,
        // so the converter's output decides which tests a purge keeps.
        statement.bindNullableText(5, TestStatusConverter.testStatusToString(entity.status))
        statement.bindNullableLong(6, entity.testTraffic)
        statement.bindNullableLong(7, entity.actionConfigId)
        statement.bindNullableText(8, entity.comment)
        // Int fields widen to long through bindNullableInt, because SQLite has a single integer
        // storage type.
        statement.bindNullableInt(9, entity.streamLagCount)
        statement.bindNullableLong(10, entity.streamLagDuration)
        statement.bindNullableText(11, entity.screenshot)
        statement.bindNullableText(12, entity.extension)
        // The three phase times are bound as text, not numbers, so SQL comparisons on them compare
        // strings.
        statement.bindNullableText(13, entity.testUploadTime)
        statement.bindNullableText(14, entity.testDownlaodTime)
        statement.bindNullableText(15, entity.testLatencyTime)
        statement.bindNullableLong(16, entity.warmupDuration)
        statement.bindNullableLong(17, entity.warmupBytesTransferred)
        statement.bindNullableInt(18, entity.jitter)
        statement.bindNullableInt(19, entity.packetsSent)
        statement.bindNullableInt(20, entity.packetsSize)
        statement.bindNullableInt(21, entity.packetsReceived)
        statement.bindNullableInt(22, entity.roundTripTime)
        // Floats are bound as doubles. For example, 0.1f is stored as 0.10000000149011612, and
        // readTest narrows it back to 0.1f.
        statement.bindNullableFloat(23, entity.throughput)
        statement.bindNullableInt(24, entity.cellularCid)
        statement.bindNullableInt(25, entity.cellularLac)
        statement.bindNullableInt(26, entity.signalDbm)
        statement.bindNullableInt(27, entity.signalQuality)
        statement.bindNullableInt(28, entity.cellularLteRsrp)
        statement.bindNullableInt(29, entity.cellularLteRsrq)
        statement.bindNullableInt(30, entity.cellularLteRssnr)
        statement.bindNullableInt(31, entity.cellularLteCqi)
        statement.bindNullableInt(32, entity.cellularLteSignalStrength)
        statement.bindNullableInt(33, entity.cellularLteDbm)
        statement.bindNullableInt(34, entity.cellularLteAsu)
        statement.bindNullableInt(35, entity.cellularLteLevel)
        statement.bindNullableInt(36, entity.cellularNrAsu)
        statement.bindNullableInt(37, entity.cellularNrLevel)
        statement.bindNullableInt(38, entity.cellularNrDbm)
        statement.bindNullableInt(39, entity.cellularNrCsiRsrp)
        statement.bindNullableInt(40, entity.cellularNrCsiRsrq)
        statement.bindNullableInt(41, entity.cellularGsmDbm)
        statement.bindNullableInt(42, entity.cellularNrCsiSinr)
        statement.bindNullableInt(43, entity.cellularNrSsRsrp)
        statement.bindNullableInt(44, entity.cellularNrSsRsrq)
        statement.bindNullableInt(45, entity.cellularNrSsSinr)
        statement.bindNullableInt(46, entity.cellularGsmAsu)
        statement.bindNullableInt(47, entity.cellularGsmLevel)
        statement.bindNullableInt(48, entity.cellularArfcn)
        // Stored as the text OverrideNetworkTypeConverter returns. readTest applies the reverse
        // conversion at position 48 of its index array.
        statement.bindNullableText(49, OverrideNetworkTypeConverter.overrideNetworkTypeToString(entity.cellularOverrideNetworkType))
        statement.bindNullableInt(50, entity.cellularPci)
        statement.bindNullableText(51, entity.cellularSubType)
        // Mccmnc, SSID and BSSID all go through QSSwitchableConverter. They are written here as
        // text and read back with stringToQSSwitchable.
        statement.bindNullableText(52, QSSwitchableConverter.qsSwitchableToString(entity.cellularMccmnc))
        statement.bindNullableDouble(53, entity.locationLatitude)
        statement.bindNullableDouble(54, entity.locationLongitude)
        statement.bindNullableText(55, entity.locationCity)
        statement.bindNullableText(56, entity.locationCountry)
        statement.bindNullableText(57, entity.locationCountryCode)
        statement.bindNullableText(58, entity.locationCounty)
        statement.bindNullableText(59, entity.locationPostalCode)
        statement.bindNullableText(60, entity.locationState)
        statement.bindNullableText(61, entity.ispIp)
        statement.bindNullableDouble(62, entity.locationAmplitude)
        statement.bindNullableDouble(63, entity.locationAvgSpeed)
        statement.bindNullableDouble(64, entity.locationBestAccuracy)
        statement.bindNullableDouble(65, entity.locationWorstAccuracy)
        // locationEnabled is non-null, so it binds 1 or 0 directly and never NULL. wifiEnabled at
        // 74 works the same way.
        statement.bindLong(66, if (entity.locationEnabled) 1L else 0L)
        statement.bindNullableLong(67, entity.networkQSGlobalTraffic)
        statement.bindNullableInt(68, entity.allTechnos)
        statement.bindNullableText(69, entity.externalIP)
        // The signal field is written to the column named network_signal. Where field and column
        // names differ like this, readTest still pairs them only by position.
        statement.bindNullableText(70, entity.signal)
        statement.bindNullableText(71, QSSwitchableConverter.qsSwitchableToString(entity.wifiSSID))
        statement.bindNullableText(72, QSSwitchableConverter.qsSwitchableToString(entity.wifiBSSID))
        statement.bindNullableInt(73, entity.wifiRssi)
        statement.bindLong(74, if (entity.wifiEnabled) 1L else 0L)
        statement.bindNullableInt(75, entity.wifiLinkSpeed)
        statement.bindNullableText(76, entity.wifiLinkSpeedUnit)
        statement.bindNullableInt(77, entity.wifiChannelFrequency)
        statement.bindNullableInt(78, entity.wifiChannel)
        statement.bindNullableInt(79, entity.wifiSnr)
        statement.bindNullableText(80, entity.wifiDeviceMac)
        statement.bindNullableText(81, entity.wifiRouterMac)
        // Nullable booleans go through bindNullableBoolean: true binds 1, false binds 0 and null
        // binds NULL.
        statement.bindNullableBoolean(82, entity.wifiHiddenSsid)
        statement.bindNullableInt(83, entity.wifiNetworkId)
        statement.bindNullableText(84, entity.wifiSecurityKey)
        statement.bindNullableText(85, entity.wifiVenueName)
        statement.bindNullableInt(86, entity.wifiCenterFreq0)
        statement.bindNullableInt(87, entity.wifiCenterFreq1)
        statement.bindNullableText(88, entity.wifiCarrierName)
        statement.bindNullableText(89, WifiBandWidthConverter.wifiBandWidthToString(entity.wifiBandwidth))
        statement.bindNullableText(90, entity.wifiDhcpDns1)
        statement.bindNullableText(91, entity.wifiDhcpDns2)
        statement.bindNullableText(92, entity.wifiDhcpDefaultGateway)
        statement.bindNullableText(93, entity.wifiDhcpIpAdress)
        statement.bindNullableText(94, entity.wifiDhcpLeaseDuration)
        statement.bindNullableText(95, entity.wifiDhcpNetMask)
        statement.bindNullableText(96, entity.wifiDhcpServerAdress)
        // The downstream and upstream bandwidth fields land in the link_ds and link_us columns.
        statement.bindNullableInt(97, entity.linkDownStreamBandwidthKbps)
        statement.bindNullableInt(98, entity.linkUpStreamBandwidthKbps)
        statement.bindNullableBoolean(99, entity.isRoaming)
        statement.bindNullableInt(100, entity.channelNumber)
        statement.bindNullableText(101, entity.connectionType)
        statement.bindNullableText(102, entity.cellBandwidths)
        statement.bindNullableFloat(103, entity.batteryLevel)
        statement.bindNullableFloat(104, entity.packetLoss)
        // readTestsOfCycle and purge both filter on id_cycle. A null here keeps the test out of
        // every cycle query, because id_cycle = ? never matches NULL.
        statement.bindNullableLong(105, entity.idCycle)
        statement.bindNullableText(106, QSActionTypeConverter.qsActionTypeToString(entity.action))
        statement.bindNullableText(107, entity.url)
        statement.bindNullableDouble(108, entity.locationSpeed)
        statement.bindNullableDouble(109, entity.locationAccuracy)
        // id is bound at 110 rather than first, so this index and its place in the column list
        // must move together.
        statement.bindNullableLong(110, entity.id)
        statement.bindNullableLong(111, entity.totalDuration)
        // 112 is the last placeholder. Adding a column means extending the SQL, this function,
        // columnIndexes, readTest and QSTestUpdateAdapter's own order together.
        statement.bindNullableLong(112, entity.launchDuration)
    }

    /**
     * Binds NULL for a null value and the long otherwise, so a missing value stays distinct from a
     * stored 0.
     */
    private fun SQLiteStatement.bindNullableLong(index: Int, value: Long?) {
        if (value == null) bindNull(index) else bindLong(index, value)
    }

    /**
     * Widening to long never changes an Int value.
     */
    private fun SQLiteStatement.bindNullableInt(index: Int, value: Int?) {
        bindNullableLong(index, value?.toLong())
    }

    // Booleans are stored as 0/1 integers, NULL when unknown.
    private fun SQLiteStatement.bindNullableBoolean(index: Int, value: Boolean?) {
        // For example, false binds 0 and null binds NULL, so the column keeps three distinct
        // states.
        bindNullableLong(index, value?.let { if (it) 1L else 0L })
    }

    private fun SQLiteStatement.bindNullableDouble(index: Int, value: Double?) {
        if (value == null) bindNull(index) else bindDouble(index, value)
    }

    /**
     * Widens to double, which represents every float exactly.
     */
    private fun SQLiteStatement.bindNullableFloat(index: Int, value: Float?) {
        bindNullableDouble(index, value?.toDouble())
    }

    /**
     * Strings bind as TEXT, and null binds NULL.
     */
    private fun SQLiteStatement.bindNullableText(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }

    /**
     * The isNull check is needed because getLong on a NULL column returns 0, which would turn a
     * missing value into 0.
     */
    private fun SQLiteStatement.getNullableLong(index: Int): Long? = if (isNull(index)) null else getLong(index)

    /**
     * Reads a long and narrows it to Int, so a stored value outside the Int range wraps. For
     * example, 4294967297 reads as 1.
     */
    private fun SQLiteStatement.getNullableInt(index: Int): Int? = if (isNull(index)) null else getLong(index).toInt()

    // Any nonzero stored value reads as true.
    private fun SQLiteStatement.getNullableBoolean(index: Int): Boolean? = if (isNull(index)) null else getLong(index) != 0L

    private fun SQLiteStatement.getNullableDouble(index: Int): Double? = if (isNull(index)) null else getDouble(index)

    /**
     * Narrows the stored double back to float, reversing bindNullableFloat.
     */
    private fun SQLiteStatement.getNullableFloat(index: Int): Float? = if (isNull(index)) null else getDouble(index).toFloat()

    /**
     * Returns null when the column is NULL, otherwise its text.
     */
    private fun SQLiteStatement.getNullableText(index: Int): String? = if (isNull(index)) null else getText(index)

    /**
     * Columns are looked up by name, so a column missing from the table throws before any row is
     * read. The indexes follow the insert's column order.
     */
    private fun columnIndexes(_stmt: SQLiteStatement): IntArray =
            arrayOf("startDate","initializedDate","launchDate","endDate","status","testTraffic","actionConfigId","comment","streamLagCount","streamLagDuration","screenshot","extension","testUploadTime","testDownlaodTime","testLatencyTime","warmup_duration","warmup_bytes_transferred","jitter","packets_sent","packets_size","packets_received","round_trip_time","throughput","cellularCid","cellularLac","signalDbm","signalQuality","cellular_lte_rsrp","cellular_lte_rsrq","cellular_lte_rssnr","cellular_lte_cqi","cellular_lte_signal_strength","cellular_lte_dbm","cellular_lte_asu","cellular_lte_level","cellular_nr_asu","cellular_nr_level","cellular_nr_dbm","cellular_nr_csi_rsrp","cellular_nr_csi_rsrq","cellular_gsm_dbm","cellular_nr_csi_sinr","cellular_nr_ss_rsrp","cellular_nr_ss_rsrq","cellular_nr_ss_sinr","cellular_gsm_asu","cellular_gsm_level","cellular_arfcn","cellular_override_network_type","cellular_pci","cellular_sub_type","cellularMccmnc","locationLatitude","locationLongitude","locationCity","locationCountry","locationCountryCode","locationCounty","locationPostalCode","locationState","ispIp","locationAmplitude","locationAvgSpeed","locationBestAccuracy","locationWorstAccuracy","locationEnabled","networkQSGlobalTraffic","allTechnos","externalIP","network_signal","wifiSSID","wifiBSSID","wifiRssi","wifiEnabled","wifiLinkSpeed","wifiLinkSpeedUnit","wifiChannelFrequency","wifiChannel","wifiSnr","wifiDeviceMac","wifiRouterMac","wifiHiddenSsid","wifiNetworkId","wifiSecurityKey","wifiVenueName","wifiCenterFreq0","wifiCenterFreq1","wifiCarrierName","wifiBandwidth","wifiDhcpDns1","wifiDhcpDns2","wifiDhcpDefaultGateway","wifiDhcpIpAdress","wifiDhcpLeaseDuration","wifiDhcpNetMask","wifiDhcpServerAdress","link_ds_bandwidth_kbps","link_us_bandwidth_kbps","is_roaming","channel_number","connection_type","cell_bandwidths","battery_level","packet_loss","id_cycle","action","url","locationSpeed","locationAccuracy","id","totalDuration","launchDuration").map { getColumnIndexOrThrow(_stmt, it) }.toIntArray()

    /**
     * Builds one QSTest from the row the statement currently points at. Call it only after step
     * returned true, with indexes from columnIndexes for that same statement.
     */
    private fun readTest(_stmt: SQLiteStatement, _columnIndexes: IntArray): QSTest {
        // Starts from the no-argument QSTest and fills it field by field, so any field without a
        // column keeps its constructor default.
        val _item = QSTest()
        // Each array position is the insert's bind index minus one. Position 0 is startDate, and
        // bind 110 (id) is read at position 109.
        _item.startDate = DateConverter.longToDate(_stmt.getNullableLong(_columnIndexes[0]))
        _item.initializedDate = DateConverter.longToDate(_stmt.getNullableLong(_columnIndexes[1]))
        _item.launchDate = DateConverter.longToDate(_stmt.getNullableLong(_columnIndexes[2]))
        _item.endDate = DateConverter.longToDate(_stmt.getNullableLong(_columnIndexes[3]))
        // The status text goes back through TestStatusConverter, reversing the conversion done on
        // insert.
        _item.status = TestStatusConverter.stringToTestStatus(_stmt.getNullableText(_columnIndexes[4]))
        _item.testTraffic = _stmt.getNullableLong(_columnIndexes[5])
        _item.actionConfigId = _stmt.getNullableLong(_columnIndexes[6])
        _item.comment = _stmt.getNullableText(_columnIndexes[7])
        _item.streamLagCount = _stmt.getNullableInt(_columnIndexes[8])
        _item.streamLagDuration = _stmt.getNullableLong(_columnIndexes[9])
        _item.screenshot = _stmt.getNullableText(_columnIndexes[10])
        _item.extension = _stmt.getNullableText(_columnIndexes[11])
        _item.testUploadTime = _stmt.getNullableText(_columnIndexes[12])
        _item.testDownlaodTime = _stmt.getNullableText(_columnIndexes[13])
        _item.testLatencyTime = _stmt.getNullableText(_columnIndexes[14])
        _item.warmupDuration = _stmt.getNullableLong(_columnIndexes[15])
        _item.warmupBytesTransferred = _stmt.getNullableLong(_columnIndexes[16])
        _item.jitter = _stmt.getNullableInt(_columnIndexes[17])
        _item.packetsSent = _stmt.getNullableInt(_columnIndexes[18])
        _item.packetsSize = _stmt.getNullableInt(_columnIndexes[19])
        _item.packetsReceived = _stmt.getNullableInt(_columnIndexes[20])
        _item.roundTripTime = _stmt.getNullableInt(_columnIndexes[21])
        _item.throughput = _stmt.getNullableFloat(_columnIndexes[22])
        _item.cellularCid = _stmt.getNullableInt(_columnIndexes[23])
        _item.cellularLac = _stmt.getNullableInt(_columnIndexes[24])
        _item.signalDbm = _stmt.getNullableInt(_columnIndexes[25])
        _item.signalQuality = _stmt.getNullableInt(_columnIndexes[26])
        _item.cellularLteRsrp = _stmt.getNullableInt(_columnIndexes[27])
        _item.cellularLteRsrq = _stmt.getNullableInt(_columnIndexes[28])
        _item.cellularLteRssnr = _stmt.getNullableInt(_columnIndexes[29])
        _item.cellularLteCqi = _stmt.getNullableInt(_columnIndexes[30])
        _item.cellularLteSignalStrength = _stmt.getNullableInt(_columnIndexes[31])
        _item.cellularLteDbm = _stmt.getNullableInt(_columnIndexes[32])
        _item.cellularLteAsu = _stmt.getNullableInt(_columnIndexes[33])
        _item.cellularLteLevel = _stmt.getNullableInt(_columnIndexes[34])
        _item.cellularNrAsu = _stmt.getNullableInt(_columnIndexes[35])
        _item.cellularNrLevel = _stmt.getNullableInt(_columnIndexes[36])
        _item.cellularNrDbm = _stmt.getNullableInt(_columnIndexes[37])
        _item.cellularNrCsiRsrp = _stmt.getNullableInt(_columnIndexes[38])
        _item.cellularNrCsiRsrq = _stmt.getNullableInt(_columnIndexes[39])
        _item.cellularGsmDbm = _stmt.getNullableInt(_columnIndexes[40])
        _item.cellularNrCsiSinr = _stmt.getNullableInt(_columnIndexes[41])
        _item.cellularNrSsRsrp = _stmt.getNullableInt(_columnIndexes[42])
        _item.cellularNrSsRsrq = _stmt.getNullableInt(_columnIndexes[43])
        _item.cellularNrSsSinr = _stmt.getNullableInt(_columnIndexes[44])
        _item.cellularGsmAsu = _stmt.getNullableInt(_columnIndexes[45])
        _item.cellularGsmLevel = _stmt.getNullableInt(_columnIndexes[46])
        _item.cellularArfcn = _stmt.getNullableInt(_columnIndexes[47])
        _item.cellularOverrideNetworkType = OverrideNetworkTypeConverter.stringToOverrideNetworkType(_stmt.getNullableText(_columnIndexes[48]))
        _item.cellularPci = _stmt.getNullableInt(_columnIndexes[49])
        _item.cellularSubType = _stmt.getNullableText(_columnIndexes[50])
        _item.cellularMccmnc = QSSwitchableConverter.stringToQSSwitchable(_stmt.getNullableText(_columnIndexes[51]))
        _item.locationLatitude = _stmt.getNullableDouble(_columnIndexes[52])
        _item.locationLongitude = _stmt.getNullableDouble(_columnIndexes[53])
        _item.locationCity = _stmt.getNullableText(_columnIndexes[54])
        _item.locationCountry = _stmt.getNullableText(_columnIndexes[55])
        _item.locationCountryCode = _stmt.getNullableText(_columnIndexes[56])
        _item.locationCounty = _stmt.getNullableText(_columnIndexes[57])
        _item.locationPostalCode = _stmt.getNullableText(_columnIndexes[58])
        _item.locationState = _stmt.getNullableText(_columnIndexes[59])
        _item.ispIp = _stmt.getNullableText(_columnIndexes[60])
        _item.locationAmplitude = _stmt.getNullableDouble(_columnIndexes[61])
        _item.locationAvgSpeed = _stmt.getNullableDouble(_columnIndexes[62])
        _item.locationBestAccuracy = _stmt.getNullableDouble(_columnIndexes[63])
        _item.locationWorstAccuracy = _stmt.getNullableDouble(_columnIndexes[64])
        // Read with plain getLong because the field is non-null. A NULL in the column reads as 0
        // and therefore as false.
        _item.locationEnabled = _stmt.getLong(_columnIndexes[65]) != 0L
        _item.networkQSGlobalTraffic = _stmt.getNullableLong(_columnIndexes[66])
        _item.allTechnos = _stmt.getNullableInt(_columnIndexes[67])
        _item.externalIP = _stmt.getNullableText(_columnIndexes[68])
        _item.signal = _stmt.getNullableText(_columnIndexes[69])
        _item.wifiSSID = QSSwitchableConverter.stringToQSSwitchable(_stmt.getNullableText(_columnIndexes[70]))
        _item.wifiBSSID = QSSwitchableConverter.stringToQSSwitchable(_stmt.getNullableText(_columnIndexes[71]))
        _item.wifiRssi = _stmt.getNullableInt(_columnIndexes[72])
        // Same non-null read as locationEnabled: any nonzero value is true.
        _item.wifiEnabled = _stmt.getLong(_columnIndexes[73]) != 0L
        _item.wifiLinkSpeed = _stmt.getNullableInt(_columnIndexes[74])
        _item.wifiLinkSpeedUnit = _stmt.getNullableText(_columnIndexes[75])
        _item.wifiChannelFrequency = _stmt.getNullableInt(_columnIndexes[76])
        _item.wifiChannel = _stmt.getNullableInt(_columnIndexes[77])
        _item.wifiSnr = _stmt.getNullableInt(_columnIndexes[78])
        _item.wifiDeviceMac = _stmt.getNullableText(_columnIndexes[79])
        _item.wifiRouterMac = _stmt.getNullableText(_columnIndexes[80])
        // Nullable boolean: NULL stays null, 0 reads as false and any other value as true.
        _item.wifiHiddenSsid = _stmt.getNullableBoolean(_columnIndexes[81])
        _item.wifiNetworkId = _stmt.getNullableInt(_columnIndexes[82])
        _item.wifiSecurityKey = _stmt.getNullableText(_columnIndexes[83])
        _item.wifiVenueName = _stmt.getNullableText(_columnIndexes[84])
        _item.wifiCenterFreq0 = _stmt.getNullableInt(_columnIndexes[85])
        _item.wifiCenterFreq1 = _stmt.getNullableInt(_columnIndexes[86])
        _item.wifiCarrierName = _stmt.getNullableText(_columnIndexes[87])
        _item.wifiBandwidth = WifiBandWidthConverter.textToWifiBandWidth(_stmt.getNullableText(_columnIndexes[88]))
        _item.wifiDhcpDns1 = _stmt.getNullableText(_columnIndexes[89])
        _item.wifiDhcpDns2 = _stmt.getNullableText(_columnIndexes[90])
        _item.wifiDhcpDefaultGateway = _stmt.getNullableText(_columnIndexes[91])
        _item.wifiDhcpIpAdress = _stmt.getNullableText(_columnIndexes[92])
        _item.wifiDhcpLeaseDuration = _stmt.getNullableText(_columnIndexes[93])
        _item.wifiDhcpNetMask = _stmt.getNullableText(_columnIndexes[94])
        _item.wifiDhcpServerAdress = _stmt.getNullableText(_columnIndexes[95])
        _item.linkDownStreamBandwidthKbps = _stmt.getNullableInt(_columnIndexes[96])
        _item.linkUpStreamBandwidthKbps = _stmt.getNullableInt(_columnIndexes[97])
        _item.isRoaming = _stmt.getNullableBoolean(_columnIndexes[98])
        _item.channelNumber = _stmt.getNullableInt(_columnIndexes[99])
        _item.connectionType = _stmt.getNullableText(_columnIndexes[100])
        _item.cellBandwidths = _stmt.getNullableText(_columnIndexes[101])
        _item.batteryLevel = _stmt.getNullableFloat(_columnIndexes[102])
        _item.packetLoss = _stmt.getNullableFloat(_columnIndexes[103])
        _item.idCycle = _stmt.getNullableLong(_columnIndexes[104])
        _item.action = QSActionTypeConverter.stringToQSActionType(_stmt.getNullableText(_columnIndexes[105]))
        _item.url = _stmt.getNullableText(_columnIndexes[106])
        _item.locationSpeed = _stmt.getNullableDouble(_columnIndexes[107])
        _item.locationAccuracy = _stmt.getNullableDouble(_columnIndexes[108])
        // The key read here is what deleteQSTest and the update's WHERE clause later use to
        // address this row.
        _item.id = _stmt.getNullableLong(_columnIndexes[109])
        _item.totalDuration = _stmt.getNullableLong(_columnIndexes[110])
        // Position 111 is the last one, matching bind index 112.
        _item.launchDuration = _stmt.getNullableLong(_columnIndexes[111])
        return _item
    }

    /**
     * Shared by the blocking query and the Flow, so both return the same rows in the same order.
     */
    private fun readTestsOfCycle(_connection: SQLiteConnection, idCycle: Long): List<QSTest> {
        // Matches a single cycle, sorted by ascending id.
        val _sql: String = "SELECT * from QSTest WHERE id_cycle = ? order by id ASC"
        // use closes the prepared statement even if binding or reading throws.
        return _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, idCycle)
            // Resolved once before the loop and reused for every row.
            val _columnIndexes = columnIndexes(_stmt)
            val _result: MutableList<QSTest> = mutableListOf()
            // step returns true for each row and false at the end, so a cycle with no tests gives
            // an empty list.
            while (_stmt.step()) {
                _result.add(readTest(_stmt, _columnIndexes))
            }
            // The list becomes the value of use and is returned after the statement closes.
            _result
        }
    }

    /**
     * Returns the row id the insert produced, including one SQLite assigned for a null id.
     */
    override fun insert(qsTest: QSTest): Long = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfQSTest.insertAndReturnId(_connection, qsTest)
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    override fun update(qsTest: QSTest): Int = performBlocking(__db, false, true) { _connection ->
        var _result = 0
        // handle returns the number of rows the UPDATE changed, and adding that to 0 gives this
        // method's result.
        _result += __updateAdapterOfQSTest.handle(_connection, qsTest)
        _result
    }

    /**
     * The tests of a cycle in the order they were recorded; an empty list when it has none.
     */
    override fun getAllTestsFromIdCycle(idCycle: Long): List<QSTest>? = performBlocking(__db, true, false) { _connection ->
        readTestsOfCycle(_connection, idCycle)
    }

    /**
     * Emits the cycle's tests once on collection and again after every change to QSTest.
     */
    override fun getAllTestsFromIdCycleAsFlow(idCycle: Long): Flow<List<QSTest>?> =
            createFlow(__db, false, arrayOf("QSTest")) { _connection ->
                readTestsOfCycle(_connection, idCycle)
            }

    /**
     * A null id matches no row, so nothing is deleted. The test's traces go with it (CASCADE).
     */
    override fun deleteQSTest(id: Long?): Int = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE from QSTest WHERE id = ?"
        // use closes the statement once the count has been read.
        _connection.prepare(_sql).use { _stmt ->
            if (id == null) _stmt.bindNull(1) else _stmt.bindLong(1, id)
            // A DELETE produces no rows, so a single step executes it completely.
            _stmt.step()
            // Reads the change count of the last statement on this connection, so it must run
            // right after step, before anything else uses the connection.
            getTotalChangedRows(_connection)
        }
    }

    /**
     * Removes the tests of the cycle that were never finished: the tracer stores a status only when
     * it finishes a test, so a test left without one (aborted, or the app stopped mid-test) holds
     * no result to send. Their traces go with them (CASCADE).
     */
    override fun purge(idCycle: Long): Int = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE from QSTest WHERE id_cycle = ? AND (status IS NULL OR status = '')"
        // The statement is closed after the count is read, even on failure.
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, idCycle)
            // Only this cycle's rows are considered. Finished tests of the cycle and all tests of
            // other cycles stay.
            _stmt.step()
            // 0 when the cycle has no unfinished tests.
            getTotalChangedRows(_connection)
        }
    }

    public companion object {
        /**
         * The converters are called directly as static methods, so none has to be supplied to the
         * database builder.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
