/*
 * Stores QSTrace records in the `QSTrace` SQLite table and reads them back, using Room's
 * connection-based API. The init block builds two adapters once, one for inserts and one for
 * updates. Both call bindTraceColumns, which fills placeholders 1 to 104 in table column order.
 * Each adapter then binds `id` itself: the insert at 105, the update at 105 and again at 106 for
 * its WHERE clause. The read path runs one SELECT filtered by `id_test` and looks up every column
 * index by name. It rebuilds each row as a QSTrace, turning 0/1 integers back into Booleans and
 * text back into typed values through the converter objects. The column lists of both SQL strings,
 * the index numbers in bindTraceColumns, the read loop and the QSTrace constructor call must stay
 * in step, so adding or moving a column means touching all of them.
 */
package melnenix.Database.room.Dao

import android.net.NetworkInfo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import java.util.Date

import kotlin.reflect.KClass

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.NRStateConverter
import melnenix.Database.room.Converters.NetworkFamilyConverter
import melnenix.Database.room.Converters.NetworkInfoStateConverter
import melnenix.Database.room.Converters.NetworkTypeConverter
import melnenix.Database.room.Converters.OverrideNetworkTypeConverter
import melnenix.Database.room.Converters.QSLocationConverter
import melnenix.Database.room.Entities.QSTrace
import melnenix.SystemMetrics.Job.NRState
import melnenix.SystemMetrics.Job.QSLocationProvider
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSNetworkTechno
import melnenix.TestModule.Model.QSOverrideNetworkType

/**
 * NAME_SHADOWING is suppressed because the constructor parameter `__db` has the same name as the
 * property the init block copies it into.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class QSTraceDao_Impl(
        __db: RoomDatabase
) : QSTraceDao {
    /**
     * Database whose connections every public method borrows through performBlocking; it is set
     * once in init and never replaced.
     */
    private val __db: RoomDatabase
    /**
     * Insert adapter built once in init and reused by every insert call; it owns the INSERT text
     * and calls bindTraceColumns plus the `id` binding for each entity.
     */
    private val __insertAdapterOfQSTrace: EntityInsertAdapter<QSTrace>
    /**
     * Update adapter built once in init; its handle call returns how many rows the UPDATE changed,
     * and that count is what update passes back to callers.
     */
    private val __updateAdapterOfQSTrace: EntityDeleteOrUpdateAdapter<QSTrace>

    init {
        // The `this.` prefix selects the property, because the bare name `__db` inside init refers
        // to the constructor parameter that shadows it.
        this.__db = __db
        // The insert SQL and its binding live in one anonymous object, so the placeholder count
        // and the bind indices can be checked side by side.
        this.__insertAdapterOfQSTrace = object : EntityInsertAdapter<QSTrace>() {
            // OR ABORT makes a constraint violation undo this single statement and raise an error,
            // so a failed insert leaves no partial row. The VALUES list has ten groups of ten
            // placeholders plus five, 105 in all, one for each of the 105 listed columns with `id`
            // last.
            protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `QSTrace` (`date`,`eventName`,`tag`,`cellularCid`,`cellularLac`,`cellularMccmnc`,`signalDbm`,`signalQuality`,`lteRsrp`,`lteRsrq`,`lteRssnr`,`lteCqi`,`cellConnection`,`networkGeneration`,`networkSubtype`,`spectrumBand`,`lteDbm`,`lteAsu`,`lteLevel`,`nrAsu`,`nrLevel`,`nrDbm`,`nrCsiRsrp`,`nrCsiRsrq`,`nrCsiSinr`,`nrCsiCqi`,`nrSsRsrp`,`nrSsRsrq`,`nrSsSinr`,`gsmAsu`,`gsmLevel`,`lteSignalStrength`,`gsmBitErrorRate`,`gsmDbm`,`cdmaDbm`,`cdmaEcio`,`evdoDbm`,`evdoEcio`,`evdoSnr`,`tdScdmaRscp`,`gsmSignalStrength`,`nrState`,`overrideNetworkType`,`linkDownstreamBandwidth`,`linkUpstreamBandwidth`,`isRoaming`,`channelNumber`,`cellBandwidths`,`locationGpsEnabled`,`locationLatitude`,`locationLongitude`,`locationCity`,`postalCode`,`countryCode`,`locationSpeed`,`locationSpeedAccuracy`,`locationAccuracy`,`locationProvider`,`networkTechno`,`networkType`,`networkTechnoEnum`,`networkTypeEnum`,`networkGlobalDLTraffic`,`networkGlobalULTraffic`,`testTraffic`,`networkInternalIP`,`networkIsConnected`,`networkIsAvailable`,`networkState`,`networkIsRoaming`,`wifiEnabled`,`wifiSSID`,`wifiBSSID`,`wifiRssi`,`wifiLinkSpeed`,`wifiLinkSpeedUnit`,`wifiChannelFrequency`,`wifiChannel`,`wifiSnr`,`wifiDeviceMac`,`wifiRouterMac`,`wifiHiddenSsid`,`wifiNetworkId`,`wifiSecurityKey`,`wifiVenueName`,`wifiCenterFreq0`,`wifiCenterFreq1`,`wifiCarrierName`,`wifiBandWidth`,`wifiDhcpDns1`,`wifiDhcpDns2`,`wifiDhcpDefaultGateway`,`wifiDhcpIpAdress`,`wifiDhcpLeaseDuration`,`wifiDhcpNetMask`,`wifiDhcpServerAdress`,`cellular_arfcn`,`cellular_pci`,`cellular_bands`,`cellular_bandwidth`,`streamingState`,`streamingQuality`,`id_test`,`cell_info_details`,`id`) VALUES (" +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?)"

            // Called by the adapter for each entity, after the statement is prepared and before it
            // runs.
            protected override fun bind(statement: SQLiteStatement, entity: QSTrace) {
                // Fills indices 1 to 104; every column except `id` comes from the shared helper,
                // so insert and update write identical values for identical entities.
                bindTraceColumns(statement, entity)
                // Index 105 matches `id`, the last name in the column list; a null id is bound as
                // SQL NULL rather than skipped, so all 105 placeholders are always bound.
                statement.bindNullableLong(105, entity.id)
            }
        }
        // Update adapter, kept separate from the insert one because its SQL needs one extra
        // placeholder for the WHERE clause.
        this.__updateAdapterOfQSTrace = object : EntityDeleteOrUpdateAdapter<QSTrace>() {
            // SET lists the same 105 columns in the same order as the INSERT, `id` included, and
            // the WHERE clause adds a 106th placeholder. Because `id` is written with the value it
            // is matched on, the row keeps its id. OR ABORT undoes only this statement on a
            // constraint conflict and raises an error.
            protected override fun createQuery(): String =
                    "UPDATE OR ABORT `QSTrace` SET `date` = ?,`eventName` = ?,`tag` = ?,`cellularCid` = ?,`cellularLac` = ?,`cellularMccmnc` = ?,`signalDbm` = ?,`signalQuality` = ?,`lteRsrp` = ?,`lteRsrq` = ?,`lteRssnr` = ?,`lteCqi` = ?,`cellConnection` = ?,`networkGeneration` = ?,`networkSubtype` = ?,`spectrumBand` = ?,`lteDbm` = ?,`lteAsu` = ?,`lteLevel` = ?,`nrAsu` = ?,`nrLevel` = ?,`nrDbm` = ?,`nrCsiRsrp` = ?,`nrCsiRsrq` = ?,`nrCsiSinr` = ?,`nrCsiCqi` = ?,`nrSsRsrp` = ?,`nrSsRsrq` = ?,`nrSsSinr` = ?,`gsmAsu` = ?,`gsmLevel` = ?,`lteSignalStrength` = ?,`gsmBitErrorRate` = ?,`gsmDbm` = ?,`cdmaDbm` = ?,`cdmaEcio` = ?,`evdoDbm` = ?,`evdoEcio` = ?,`evdoSnr` = ?,`tdScdmaRscp` = ?,`gsmSignalStrength` = ?,`nrState` = ?,`overrideNetworkType` = ?,`linkDownstreamBandwidth` = ?,`linkUpstreamBandwidth` = ?,`isRoaming` = ?,`channelNumber` = ?,`cellBandwidths` = ?,`locationGpsEnabled` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`locationCity` = ?,`postalCode` = ?,`countryCode` = ?,`locationSpeed` = ?,`locationSpeedAccuracy` = ?,`locationAccuracy` = ?,`locationProvider` = ?,`networkTechno` = ?,`networkType` = ?,`networkTechnoEnum` = ?,`networkTypeEnum` = ?,`networkGlobalDLTraffic` = ?,`networkGlobalULTraffic` = ?,`testTraffic` = ?,`networkInternalIP` = ?,`networkIsConnected` = ?,`networkIsAvailable` = ?,`networkState` = ?,`networkIsRoaming` = ?,`wifiEnabled` = ?,`wifiSSID` = ?,`wifiBSSID` = ?,`wifiRssi` = ?,`wifiLinkSpeed` = ?,`wifiLinkSpeedUnit` = ?,`wifiChannelFrequency` = ?,`wifiChannel` = ?,`wifiSnr` = ?,`wifiDeviceMac` = ?,`wifiRouterMac` = ?,`wifiHiddenSsid` = ?,`wifiNetworkId` = ?,`wifiSecurityKey` = ?,`wifiVenueName` = ?,`wifiCenterFreq0` = ?,`wifiCenterFreq1` = ?,`wifiCarrierName` = ?,`wifiBandWidth` = ?,`wifiDhcpDns1` = ?,`wifiDhcpDns2` = ?,`wifiDhcpDefaultGateway` = ?,`wifiDhcpIpAdress` = ?,`wifiDhcpLeaseDuration` = ?,`wifiDhcpNetMask` = ?,`wifiDhcpServerAdress` = ?,`cellular_arfcn` = ?,`cellular_pci` = ?,`cellular_bands` = ?,`cellular_bandwidth` = ?,`streamingState` = ?,`streamingQuality` = ?,`id_test` = ?,`cell_info_details` = ?,`id` = ? WHERE `id` = ?"

            // Binds the same 104 column values as the insert, then the id twice: once for the SET
            // list and once for the WHERE match.
            protected override fun bind(statement: SQLiteStatement, entity: QSTrace) {
                bindTraceColumns(statement, entity)
                // Index 105 is the `id = ?` entry at the end of the SET list; it receives the
                // entity's own id, so the key is rewritten to its current value.
                statement.bindNullableLong(105, entity.id)
                // Index 106 is the WHERE placeholder. With a null id the condition becomes `id =
                // NULL`, which SQL never treats as true, so no row changes and handle returns 0.
                statement.bindNullableLong(106, entity.id)
            }
        }
    }

    // Binds every column except `id` in table order, starting at index 1.
    private fun bindTraceColumns(statement: SQLiteStatement, entity: QSTrace) {
        // The Date is passed through DateConverter to get a Long before binding; the read loop
        // calls DateConverter.longToDate on the same column, so these two converter calls must
        // remain inverses of each other.
        statement.bindNullableLong(1, DateConverter.dateToLong(entity.date))
        // Text columns such as `eventName` go through bindNullableText, which writes SQL NULL for
        // a null property instead of an empty string.
        statement.bindNullableText(2, entity.eventName)
        // Int properties are widened to Long by bindNullableInt, because SQLiteStatement binds
        // integers only as 64-bit values; the read loop narrows them back with toInt.
        statement.bindNullableInt(3, entity.tag)
        statement.bindNullableInt(4, entity.cellularCid)
        statement.bindNullableInt(5, entity.cellularLac)
        statement.bindNullableText(6, entity.cellularMccmnc)
        statement.bindNullableInt(7, entity.signalDbm)
        statement.bindNullableInt(8, entity.signalQuality)
        statement.bindNullableInt(9, entity.lteRsrp)
        statement.bindNullableInt(10, entity.lteRsrq)
        statement.bindNullableInt(11, entity.lteRssnr)
        statement.bindNullableInt(12, entity.lteCqi)
        // `cellConnection` is a nullable Boolean stored as 1, 0 or NULL; the read loop maps any
        // nonzero value back to true.
        statement.bindNullableBoolean(13, entity.cellConnection)
        statement.bindNullableText(14, entity.networkGeneration)
        statement.bindNullableText(15, entity.networkSubtype)
        statement.bindNullableText(16, entity.spectrumBand)
        statement.bindNullableInt(17, entity.lteDbm)
        statement.bindNullableInt(18, entity.lteAsu)
        statement.bindNullableInt(19, entity.lteLevel)
        statement.bindNullableInt(20, entity.nrAsu)
        statement.bindNullableInt(21, entity.nrLevel)
        statement.bindNullableInt(22, entity.nrDbm)
        statement.bindNullableInt(23, entity.nrCsiRsrp)
        statement.bindNullableInt(24, entity.nrCsiRsrq)
        statement.bindNullableInt(25, entity.nrCsiSinr)
        statement.bindNullableInt(26, entity.nrCsiCqi)
        statement.bindNullableInt(27, entity.nrSsRsrp)
        statement.bindNullableInt(28, entity.nrSsRsrq)
        statement.bindNullableInt(29, entity.nrSsSinr)
        statement.bindNullableInt(30, entity.gsmAsu)
        statement.bindNullableInt(31, entity.gsmLevel)
        statement.bindNullableInt(32, entity.lteSignalStrength)
        statement.bindNullableInt(33, entity.gsmBitErrorRate)
        statement.bindNullableInt(34, entity.gsmDbm)
        statement.bindNullableInt(35, entity.cdmaDbm)
        statement.bindNullableInt(36, entity.cdmaEcio)
        statement.bindNullableInt(37, entity.evdoDbm)
        statement.bindNullableInt(38, entity.evdoEcio)
        statement.bindNullableInt(39, entity.evdoSnr)
        statement.bindNullableInt(40, entity.tdScdmaRscp)
        statement.bindNullableInt(41, entity.gsmSignalStrength)
        // NRState is stored as text produced by NRStateConverter; the read side uses
        // NRStateConverter.stringToNsState on the same column, so these two converter methods must
        // agree on the text form.
        statement.bindNullableText(42, NRStateConverter.nrStateToString(entity.nrState))
        // The override network type is also stored as converter-produced text and rebuilt with
        // stringToOverrideNetworkType when read.
        statement.bindNullableText(43, OverrideNetworkTypeConverter.overrideNetworkTypeToString(entity.overrideNetworkType))
        statement.bindNullableInt(44, entity.linkDownstreamBandwidth)
        statement.bindNullableInt(45, entity.linkUpstreamBandwidth)
        // `isRoaming` at 46 is a separate column from `networkIsRoaming` at 70; both are nullable
        // Booleans bound as 1, 0 or NULL.
        statement.bindNullableBoolean(46, entity.isRoaming)
        statement.bindNullableInt(47, entity.channelNumber)
        statement.bindNullableText(48, entity.cellBandwidths)
        statement.bindNullableBoolean(49, entity.locationGpsEnabled)
        // Coordinates are bound as REAL through bindNullableDouble, so a missing latitude or
        // longitude is stored as NULL rather than 0.0.
        statement.bindNullableDouble(50, entity.locationLatitude)
        statement.bindNullableDouble(51, entity.locationLongitude)
        statement.bindNullableText(52, entity.locationCity)
        statement.bindNullableText(53, entity.postalCode)
        statement.bindNullableText(54, entity.countryCode)
        statement.bindNullableDouble(55, entity.locationSpeed)
        statement.bindNullableDouble(56, entity.locationSpeedAccuracy)
        statement.bindNullableDouble(57, entity.locationAccuracy)
        // The location provider is stored as text from QSLocationConverter and read back with
        // textToQSLocationProvider.
        statement.bindNullableText(58, QSLocationConverter.qsLocationToString(entity.locationProvider))
        // The property `networkTechno` is converted by NetworkTypeConverter, and on the next line
        // `networkType` is converted by NetworkFamilyConverter. The read loop uses the matching
        // inverse for each, so keep each property paired with its own converter.
        statement.bindNullableText(59, NetworkTypeConverter.networkTechnoToString(entity.networkTechno))
        statement.bindNullableText(60, NetworkFamilyConverter.networkFamilyToString(entity.networkType))
        // The two `*Enum` columns hold plain Int values with no converter, unlike the text columns
        // at 59 and 60 just above.
        statement.bindNullableInt(61, entity.networkTechnoEnum)
        statement.bindNullableInt(62, entity.networkTypeEnum)
        // Traffic counters are Long properties bound directly as 64-bit integers, with no
        // narrowing on either the write or the read side.
        statement.bindNullableLong(63, entity.networkGlobalDLTraffic)
        statement.bindNullableLong(64, entity.networkGlobalULTraffic)
        statement.bindNullableLong(65, entity.testTraffic)
        statement.bindNullableText(66, entity.networkInternalIP)
        statement.bindNullableBoolean(67, entity.networkIsConnected)
        statement.bindNullableBoolean(68, entity.networkIsAvailable)
        // NetworkInfo.State is stored as text via NetworkInfoStateConverter and rebuilt from that
        // text in the read loop.
        statement.bindNullableText(69, NetworkInfoStateConverter.networkInfoStateToString(entity.networkState))
        statement.bindNullableBoolean(70, entity.networkIsRoaming)
        // `wifiEnabled` is a non-null Boolean, so it is written as 1 or 0 without the nullable
        // helper and is never NULL; the read loop relies on that and skips its null check for this
        // column.
        statement.bindLong(71, if (entity.wifiEnabled) 1L else 0L)
        statement.bindNullableText(72, entity.wifiSSID)
        statement.bindNullableText(73, entity.wifiBSSID)
        statement.bindNullableInt(74, entity.wifiRssi)
        statement.bindNullableInt(75, entity.wifiLinkSpeed)
        statement.bindNullableText(76, entity.wifiLinkSpeedUnit)
        statement.bindNullableInt(77, entity.wifiChannelFrequency)
        statement.bindNullableInt(78, entity.wifiChannel)
        statement.bindNullableInt(79, entity.wifiSnr)
        statement.bindNullableText(80, entity.wifiDeviceMac)
        statement.bindNullableText(81, entity.wifiRouterMac)
        statement.bindNullableBoolean(82, entity.wifiHiddenSsid)
        statement.bindNullableInt(83, entity.wifiNetworkId)
        statement.bindNullableText(84, entity.wifiSecurityKey)
        statement.bindNullableText(85, entity.wifiVenueName)
        statement.bindNullableInt(86, entity.wifiCenterFreq0)
        statement.bindNullableInt(87, entity.wifiCenterFreq1)
        statement.bindNullableText(88, entity.wifiCarrierName)
        statement.bindNullableInt(89, entity.wifiBandWidth)
        statement.bindNullableText(90, entity.wifiDhcpDns1)
        statement.bindNullableText(91, entity.wifiDhcpDns2)
        statement.bindNullableText(92, entity.wifiDhcpDefaultGateway)
        statement.bindNullableText(93, entity.wifiDhcpIpAdress)
        statement.bindNullableText(94, entity.wifiDhcpLeaseDuration)
        statement.bindNullableText(95, entity.wifiDhcpNetMask)
        statement.bindNullableText(96, entity.wifiDhcpServerAdress)
        // The columns from 97 to 104 use the property names exactly as they stand on QSTrace, and
        // the SQL lists them with underscores in the same order.
        statement.bindNullableInt(97, entity.cellular_arfcn)
        statement.bindNullableInt(98, entity.cellular_pci)
        statement.bindNullableText(99, entity.cellular_bands)
        statement.bindNullableInt(100, entity.cellular_bandwidth)
        statement.bindNullableText(101, entity.streamingState)
        statement.bindNullableText(102, entity.streamingQuality)
        // The property `idTest` fills the `id_test` column, which getAllTracesFromIdTest filters
        // on; a null here leaves the row out of every result of that query.
        statement.bindNullableLong(103, entity.idTest)
        // 104 is the last index the helper binds; both adapters continue at 105 with `id`, so a
        // new column added before `id` must shift the id indices in both adapters.
        statement.bindNullableText(104, entity.cellInfoDetails)
    }

    /**
     * Shared null-to-NULL helper for integer columns; both the Int and Boolean helpers end up
     * here, so every integer column uses the same null handling.
     */
    private fun SQLiteStatement.bindNullableLong(index: Int, value: Long?) {
        // bindNull is used instead of leaving the slot empty, so a reused statement never keeps a
        // value from an earlier entity.
        if (value == null) bindNull(index) else bindLong(index, value)
    }

    /**
     * Widening an Int to Long never loses digits, so every stored value fits back into Int when
     * the read loop calls toInt.
     */
    private fun SQLiteStatement.bindNullableInt(index: Int, value: Int?) {
        bindNullableLong(index, value?.toLong())
    }

    // Booleans are stored as 0/1 integers.
    private fun SQLiteStatement.bindNullableBoolean(index: Int, value: Boolean?) {
        // true becomes 1L, false becomes 0L and null stays null, which bindNullableLong then
        // writes as SQL NULL; for example, a null `wifiHiddenSsid` is stored as NULL, not as 0.
        bindNullableLong(index, value?.let { if (it) 1L else 0L })
    }

    /**
     * Doubles get their own helper because SQLiteStatement has a separate bindDouble for REAL
     * values.
     */
    private fun SQLiteStatement.bindNullableDouble(index: Int, value: Double?) {
        if (value == null) bindNull(index) else bindDouble(index, value)
    }

    /**
     * Text helper used for plain strings and for converter output alike, so a converter that
     * returns null produces SQL NULL.
     */
    private fun SQLiteStatement.bindNullableText(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }

    /**
     * Inserts one trace and returns the row id the insert adapter reports for the new row. The
     * flags ask performBlocking for a writable connection inside a transaction, and the call
     * blocks the calling thread until the insert finishes or fails.
     */
    public override fun insert(qsTrace: QSTrace): Long = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfQSTrace.insertAndReturnId(_connection, qsTrace)
    }

    /**
     * Updates the row whose `id` equals the entity's id and returns the number of rows changed, so
     * 0 means no row matched and 1 means the row was rewritten. It uses the same writable,
     * transactional performBlocking call as insert.
     */
    public override fun update(qsTrace: QSTrace): Int = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfQSTrace.handle(_connection, qsTrace)
    }

    /**
     * Returns every trace whose `id_test` equals idTest, oldest first, as a new mutable list; if
     * no row matches, the list is empty rather than null.
     */
    override fun getAllTracesFromIdTest(idTest: Long): List<QSTrace> {
        // The flags here ask for a read-only connection without a transaction, so this query never
        // writes and can run on a reader connection.
        return performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSTrace WHERE id_test = ? ORDER BY date ASC"
            // The statement is prepared inside the try block's scope so that the finally block
            // below closes it even when a column lookup or a row read throws.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite placeholder indices start at 1, so the single `?` in the WHERE clause is
                // index 1.
                val _argIndex: Int = 1
                // idTest is bound as a 64-bit integer, matching how the insert path stores
                // `idTest` at index 103.
                _stmt.bindLong(_argIndex, idTest)
                // Indices are looked up by column name because SELECT * returns columns in table
                // order, which this method does not assume. Each lookup throws if its column is
                // missing, so a schema without one of these columns fails here, before any row is
                // read.
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "eventName")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCellularCid: Int = getColumnIndexOrThrow(_stmt, "cellularCid")
                val _columnIndexOfCellularLac: Int = getColumnIndexOrThrow(_stmt, "cellularLac")
                val _columnIndexOfCellularMccmnc: Int = getColumnIndexOrThrow(_stmt, "cellularMccmnc")
                val _columnIndexOfSignalDbm: Int = getColumnIndexOrThrow(_stmt, "signalDbm")
                val _columnIndexOfSignalQuality: Int = getColumnIndexOrThrow(_stmt, "signalQuality")
                val _columnIndexOfLteRsrp: Int = getColumnIndexOrThrow(_stmt, "lteRsrp")
                val _columnIndexOfLteRsrq: Int = getColumnIndexOrThrow(_stmt, "lteRsrq")
                val _columnIndexOfLteRssnr: Int = getColumnIndexOrThrow(_stmt, "lteRssnr")
                val _columnIndexOfLteCqi: Int = getColumnIndexOrThrow(_stmt, "lteCqi")
                val _columnIndexOfCellConnection: Int = getColumnIndexOrThrow(_stmt, "cellConnection")
                val _columnIndexOfNetworkGeneration: Int = getColumnIndexOrThrow(_stmt, "networkGeneration")
                val _columnIndexOfNetworkSubtype: Int = getColumnIndexOrThrow(_stmt, "networkSubtype")
                val _columnIndexOfSpectrumBand: Int = getColumnIndexOrThrow(_stmt, "spectrumBand")
                val _columnIndexOfLteDbm: Int = getColumnIndexOrThrow(_stmt, "lteDbm")
                val _columnIndexOfLteAsu: Int = getColumnIndexOrThrow(_stmt, "lteAsu")
                val _columnIndexOfLteLevel: Int = getColumnIndexOrThrow(_stmt, "lteLevel")
                val _columnIndexOfNrAsu: Int = getColumnIndexOrThrow(_stmt, "nrAsu")
                val _columnIndexOfNrLevel: Int = getColumnIndexOrThrow(_stmt, "nrLevel")
                val _columnIndexOfNrDbm: Int = getColumnIndexOrThrow(_stmt, "nrDbm")
                val _columnIndexOfNrCsiRsrp: Int = getColumnIndexOrThrow(_stmt, "nrCsiRsrp")
                val _columnIndexOfNrCsiRsrq: Int = getColumnIndexOrThrow(_stmt, "nrCsiRsrq")
                val _columnIndexOfNrCsiSinr: Int = getColumnIndexOrThrow(_stmt, "nrCsiSinr")
                val _columnIndexOfNrCsiCqi: Int = getColumnIndexOrThrow(_stmt, "nrCsiCqi")
                val _columnIndexOfNrSsRsrp: Int = getColumnIndexOrThrow(_stmt, "nrSsRsrp")
                val _columnIndexOfNrSsRsrq: Int = getColumnIndexOrThrow(_stmt, "nrSsRsrq")
                val _columnIndexOfNrSsSinr: Int = getColumnIndexOrThrow(_stmt, "nrSsSinr")
                val _columnIndexOfGsmAsu: Int = getColumnIndexOrThrow(_stmt, "gsmAsu")
                val _columnIndexOfGsmLevel: Int = getColumnIndexOrThrow(_stmt, "gsmLevel")
                val _columnIndexOfLteSignalStrength: Int = getColumnIndexOrThrow(_stmt, "lteSignalStrength")
                val _columnIndexOfGsmBitErrorRate: Int = getColumnIndexOrThrow(_stmt, "gsmBitErrorRate")
                val _columnIndexOfGsmDbm: Int = getColumnIndexOrThrow(_stmt, "gsmDbm")
                val _columnIndexOfCdmaDbm: Int = getColumnIndexOrThrow(_stmt, "cdmaDbm")
                val _columnIndexOfCdmaEcio: Int = getColumnIndexOrThrow(_stmt, "cdmaEcio")
                val _columnIndexOfEvdoDbm: Int = getColumnIndexOrThrow(_stmt, "evdoDbm")
                val _columnIndexOfEvdoEcio: Int = getColumnIndexOrThrow(_stmt, "evdoEcio")
                val _columnIndexOfEvdoSnr: Int = getColumnIndexOrThrow(_stmt, "evdoSnr")
                val _columnIndexOfTdScdmaRscp: Int = getColumnIndexOrThrow(_stmt, "tdScdmaRscp")
                val _columnIndexOfGsmSignalStrength: Int = getColumnIndexOrThrow(_stmt, "gsmSignalStrength")
                // `nrState` and the other converter-backed columns are looked up like plain ones;
                // the conversion happens only when each row is read.
                val _columnIndexOfNrState: Int = getColumnIndexOrThrow(_stmt, "nrState")
                val _columnIndexOfOverrideNetworkType: Int = getColumnIndexOrThrow(_stmt, "overrideNetworkType")
                val _columnIndexOfLinkDownstreamBandwidth: Int = getColumnIndexOrThrow(_stmt, "linkDownstreamBandwidth")
                val _columnIndexOfLinkUpstreamBandwidth: Int = getColumnIndexOrThrow(_stmt, "linkUpstreamBandwidth")
                val _columnIndexOfIsRoaming: Int = getColumnIndexOrThrow(_stmt, "isRoaming")
                val _columnIndexOfChannelNumber: Int = getColumnIndexOrThrow(_stmt, "channelNumber")
                val _columnIndexOfCellBandwidths: Int = getColumnIndexOrThrow(_stmt, "cellBandwidths")
                val _columnIndexOfLocationGpsEnabled: Int = getColumnIndexOrThrow(_stmt, "locationGpsEnabled")
                val _columnIndexOfLocationLatitude: Int = getColumnIndexOrThrow(_stmt, "locationLatitude")
                val _columnIndexOfLocationLongitude: Int = getColumnIndexOrThrow(_stmt, "locationLongitude")
                val _columnIndexOfLocationCity: Int = getColumnIndexOrThrow(_stmt, "locationCity")
                val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfLocationSpeed: Int = getColumnIndexOrThrow(_stmt, "locationSpeed")
                val _columnIndexOfLocationSpeedAccuracy: Int = getColumnIndexOrThrow(_stmt, "locationSpeedAccuracy")
                val _columnIndexOfLocationAccuracy: Int = getColumnIndexOrThrow(_stmt, "locationAccuracy")
                val _columnIndexOfLocationProvider: Int = getColumnIndexOrThrow(_stmt, "locationProvider")
                val _columnIndexOfNetworkTechno: Int = getColumnIndexOrThrow(_stmt, "networkTechno")
                val _columnIndexOfNetworkType: Int = getColumnIndexOrThrow(_stmt, "networkType")
                val _columnIndexOfNetworkTechnoEnum: Int = getColumnIndexOrThrow(_stmt, "networkTechnoEnum")
                val _columnIndexOfNetworkTypeEnum: Int = getColumnIndexOrThrow(_stmt, "networkTypeEnum")
                val _columnIndexOfNetworkGlobalDLTraffic: Int = getColumnIndexOrThrow(_stmt, "networkGlobalDLTraffic")
                val _columnIndexOfNetworkGlobalULTraffic: Int = getColumnIndexOrThrow(_stmt, "networkGlobalULTraffic")
                val _columnIndexOfTestTraffic: Int = getColumnIndexOrThrow(_stmt, "testTraffic")
                val _columnIndexOfNetworkInternalIP: Int = getColumnIndexOrThrow(_stmt, "networkInternalIP")
                val _columnIndexOfNetworkIsConnected: Int = getColumnIndexOrThrow(_stmt, "networkIsConnected")
                val _columnIndexOfNetworkIsAvailable: Int = getColumnIndexOrThrow(_stmt, "networkIsAvailable")
                val _columnIndexOfNetworkState: Int = getColumnIndexOrThrow(_stmt, "networkState")
                val _columnIndexOfNetworkIsRoaming: Int = getColumnIndexOrThrow(_stmt, "networkIsRoaming")
                // `wifiEnabled` gets an index like every other column, but further down it is the
                // only column read without an isNull check.
                val _columnIndexOfWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "wifiEnabled")
                val _columnIndexOfWifiSSID: Int = getColumnIndexOrThrow(_stmt, "wifiSSID")
                val _columnIndexOfWifiBSSID: Int = getColumnIndexOrThrow(_stmt, "wifiBSSID")
                val _columnIndexOfWifiRssi: Int = getColumnIndexOrThrow(_stmt, "wifiRssi")
                val _columnIndexOfWifiLinkSpeed: Int = getColumnIndexOrThrow(_stmt, "wifiLinkSpeed")
                val _columnIndexOfWifiLinkSpeedUnit: Int = getColumnIndexOrThrow(_stmt, "wifiLinkSpeedUnit")
                val _columnIndexOfWifiChannelFrequency: Int = getColumnIndexOrThrow(_stmt, "wifiChannelFrequency")
                val _columnIndexOfWifiChannel: Int = getColumnIndexOrThrow(_stmt, "wifiChannel")
                val _columnIndexOfWifiSnr: Int = getColumnIndexOrThrow(_stmt, "wifiSnr")
                val _columnIndexOfWifiDeviceMac: Int = getColumnIndexOrThrow(_stmt, "wifiDeviceMac")
                val _columnIndexOfWifiRouterMac: Int = getColumnIndexOrThrow(_stmt, "wifiRouterMac")
                val _columnIndexOfWifiHiddenSsid: Int = getColumnIndexOrThrow(_stmt, "wifiHiddenSsid")
                val _columnIndexOfWifiNetworkId: Int = getColumnIndexOrThrow(_stmt, "wifiNetworkId")
                val _columnIndexOfWifiSecurityKey: Int = getColumnIndexOrThrow(_stmt, "wifiSecurityKey")
                val _columnIndexOfWifiVenueName: Int = getColumnIndexOrThrow(_stmt, "wifiVenueName")
                val _columnIndexOfWifiCenterFreq0: Int = getColumnIndexOrThrow(_stmt, "wifiCenterFreq0")
                val _columnIndexOfWifiCenterFreq1: Int = getColumnIndexOrThrow(_stmt, "wifiCenterFreq1")
                val _columnIndexOfWifiCarrierName: Int = getColumnIndexOrThrow(_stmt, "wifiCarrierName")
                val _columnIndexOfWifiBandWidth: Int = getColumnIndexOrThrow(_stmt, "wifiBandWidth")
                val _columnIndexOfWifiDhcpDns1: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpDns1")
                val _columnIndexOfWifiDhcpDns2: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpDns2")
                val _columnIndexOfWifiDhcpDefaultGateway: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpDefaultGateway")
                val _columnIndexOfWifiDhcpIpAdress: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpIpAdress")
                val _columnIndexOfWifiDhcpLeaseDuration: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpLeaseDuration")
                val _columnIndexOfWifiDhcpNetMask: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpNetMask")
                val _columnIndexOfWifiDhcpServerAdress: Int = getColumnIndexOrThrow(_stmt, "wifiDhcpServerAdress")
                val _columnIndexOfCellular_arfcn: Int = getColumnIndexOrThrow(_stmt, "cellular_arfcn")
                val _columnIndexOfCellular_pci: Int = getColumnIndexOrThrow(_stmt, "cellular_pci")
                val _columnIndexOfCellular_bands: Int = getColumnIndexOrThrow(_stmt, "cellular_bands")
                val _columnIndexOfCellular_bandwidth: Int = getColumnIndexOrThrow(_stmt, "cellular_bandwidth")
                val _columnIndexOfStreamingState: Int = getColumnIndexOrThrow(_stmt, "streamingState")
                val _columnIndexOfStreamingQuality: Int = getColumnIndexOrThrow(_stmt, "streamingQuality")
                // The name `id_test` is stored under the variable `_columnIndexOfIdTest`, matching
                // the `idTest` property; lookups go by the SQL name, not the Kotlin name.
                val _columnIndexOfIdTest: Int = getColumnIndexOrThrow(_stmt, "id_test")
                val _columnIndexOfCellInfoDetails: Int = getColumnIndexOrThrow(_stmt, "cell_info_details")
                // `id` is resolved with the others but read last, because it is assigned through
                // setId after the object is built, not passed to the constructor.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                // The result list starts empty and grows by one item per row; when no row matches
                // it is returned as it is.
                val _result: MutableList<QSTrace> = mutableListOf()
                // step moves to the next result row and returns false once rows are exhausted,
                // which ends the loop; rows arrive in the ORDER BY order, so the list keeps that
                // order.
                while (_stmt.step()) {
                    val _item: QSTrace
                    // Each column is read into a local first, so that all 104 constructor
                    // arguments are ready before the QSTrace is built.
                    val _tmpDate: Date?
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfDate)
                    }
                    // DateConverter.longToDate receives the raw Long or null and gives the Date
                    // the entity expects; it is the inverse of the dateToLong call used when
                    // binding.
                    _tmpDate = DateConverter.longToDate(_tmp)
                    val _tmpEventName: String?
                    if (_stmt.isNull(_columnIndexOfEventName)) {
                        _tmpEventName = null
                    } else {
                        _tmpEventName = _stmt.getText(_columnIndexOfEventName)
                    }
                    val _tmpTag: Int?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        // Integer columns are read as Long and narrowed with toInt; values written
                        // through bindNullableInt came from Int, so they fit without wrapping.
                        _tmpTag = _stmt.getLong(_columnIndexOfTag).toInt()
                    }
                    val _tmpCellularCid: Int?
                    if (_stmt.isNull(_columnIndexOfCellularCid)) {
                        _tmpCellularCid = null
                    } else {
                        _tmpCellularCid = _stmt.getLong(_columnIndexOfCellularCid).toInt()
                    }
                    val _tmpCellularLac: Int?
                    if (_stmt.isNull(_columnIndexOfCellularLac)) {
                        _tmpCellularLac = null
                    } else {
                        _tmpCellularLac = _stmt.getLong(_columnIndexOfCellularLac).toInt()
                    }
                    val _tmpCellularMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfCellularMccmnc)) {
                        _tmpCellularMccmnc = null
                    } else {
                        _tmpCellularMccmnc = _stmt.getText(_columnIndexOfCellularMccmnc)
                    }
                    val _tmpSignalDbm: Int?
                    if (_stmt.isNull(_columnIndexOfSignalDbm)) {
                        _tmpSignalDbm = null
                    } else {
                        _tmpSignalDbm = _stmt.getLong(_columnIndexOfSignalDbm).toInt()
                    }
                    val _tmpSignalQuality: Int?
                    if (_stmt.isNull(_columnIndexOfSignalQuality)) {
                        _tmpSignalQuality = null
                    } else {
                        _tmpSignalQuality = _stmt.getLong(_columnIndexOfSignalQuality).toInt()
                    }
                    val _tmpLteRsrp: Int?
                    if (_stmt.isNull(_columnIndexOfLteRsrp)) {
                        _tmpLteRsrp = null
                    } else {
                        _tmpLteRsrp = _stmt.getLong(_columnIndexOfLteRsrp).toInt()
                    }
                    val _tmpLteRsrq: Int?
                    if (_stmt.isNull(_columnIndexOfLteRsrq)) {
                        _tmpLteRsrq = null
                    } else {
                        _tmpLteRsrq = _stmt.getLong(_columnIndexOfLteRsrq).toInt()
                    }
                    val _tmpLteRssnr: Int?
                    if (_stmt.isNull(_columnIndexOfLteRssnr)) {
                        _tmpLteRssnr = null
                    } else {
                        _tmpLteRssnr = _stmt.getLong(_columnIndexOfLteRssnr).toInt()
                    }
                    val _tmpLteCqi: Int?
                    if (_stmt.isNull(_columnIndexOfLteCqi)) {
                        _tmpLteCqi = null
                    } else {
                        _tmpLteCqi = _stmt.getLong(_columnIndexOfLteCqi).toInt()
                    }
                    // Boolean columns are read in two steps: first the integer or null, then the
                    // comparison with zero.
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfCellConnection)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfCellConnection).toInt()
                    }
                    val _tmpCellConnection: Boolean?
                    val _tmp_1_1 = _tmp_1
                    // Any nonzero value counts as true, so 1 gives true, 0 gives false, and a NULL
                    // read as null stays null.
                    _tmpCellConnection = _tmp_1_1?.let { it != 0 }
                    val _tmpNetworkGeneration: String?
                    if (_stmt.isNull(_columnIndexOfNetworkGeneration)) {
                        _tmpNetworkGeneration = null
                    } else {
                        _tmpNetworkGeneration = _stmt.getText(_columnIndexOfNetworkGeneration)
                    }
                    val _tmpNetworkSubtype: String?
                    if (_stmt.isNull(_columnIndexOfNetworkSubtype)) {
                        _tmpNetworkSubtype = null
                    } else {
                        _tmpNetworkSubtype = _stmt.getText(_columnIndexOfNetworkSubtype)
                    }
                    val _tmpSpectrumBand: String?
                    if (_stmt.isNull(_columnIndexOfSpectrumBand)) {
                        _tmpSpectrumBand = null
                    } else {
                        _tmpSpectrumBand = _stmt.getText(_columnIndexOfSpectrumBand)
                    }
                    val _tmpLteDbm: Int?
                    if (_stmt.isNull(_columnIndexOfLteDbm)) {
                        _tmpLteDbm = null
                    } else {
                        _tmpLteDbm = _stmt.getLong(_columnIndexOfLteDbm).toInt()
                    }
                    val _tmpLteAsu: Int?
                    if (_stmt.isNull(_columnIndexOfLteAsu)) {
                        _tmpLteAsu = null
                    } else {
                        _tmpLteAsu = _stmt.getLong(_columnIndexOfLteAsu).toInt()
                    }
                    val _tmpLteLevel: Int?
                    if (_stmt.isNull(_columnIndexOfLteLevel)) {
                        _tmpLteLevel = null
                    } else {
                        _tmpLteLevel = _stmt.getLong(_columnIndexOfLteLevel).toInt()
                    }
                    val _tmpNrAsu: Int?
                    if (_stmt.isNull(_columnIndexOfNrAsu)) {
                        _tmpNrAsu = null
                    } else {
                        _tmpNrAsu = _stmt.getLong(_columnIndexOfNrAsu).toInt()
                    }
                    val _tmpNrLevel: Int?
                    if (_stmt.isNull(_columnIndexOfNrLevel)) {
                        _tmpNrLevel = null
                    } else {
                        _tmpNrLevel = _stmt.getLong(_columnIndexOfNrLevel).toInt()
                    }
                    val _tmpNrDbm: Int?
                    if (_stmt.isNull(_columnIndexOfNrDbm)) {
                        _tmpNrDbm = null
                    } else {
                        _tmpNrDbm = _stmt.getLong(_columnIndexOfNrDbm).toInt()
                    }
                    val _tmpNrCsiRsrp: Int?
                    if (_stmt.isNull(_columnIndexOfNrCsiRsrp)) {
                        _tmpNrCsiRsrp = null
                    } else {
                        _tmpNrCsiRsrp = _stmt.getLong(_columnIndexOfNrCsiRsrp).toInt()
                    }
                    val _tmpNrCsiRsrq: Int?
                    if (_stmt.isNull(_columnIndexOfNrCsiRsrq)) {
                        _tmpNrCsiRsrq = null
                    } else {
                        _tmpNrCsiRsrq = _stmt.getLong(_columnIndexOfNrCsiRsrq).toInt()
                    }
                    val _tmpNrCsiSinr: Int?
                    if (_stmt.isNull(_columnIndexOfNrCsiSinr)) {
                        _tmpNrCsiSinr = null
                    } else {
                        _tmpNrCsiSinr = _stmt.getLong(_columnIndexOfNrCsiSinr).toInt()
                    }
                    val _tmpNrCsiCqi: Int?
                    if (_stmt.isNull(_columnIndexOfNrCsiCqi)) {
                        _tmpNrCsiCqi = null
                    } else {
                        _tmpNrCsiCqi = _stmt.getLong(_columnIndexOfNrCsiCqi).toInt()
                    }
                    val _tmpNrSsRsrp: Int?
                    if (_stmt.isNull(_columnIndexOfNrSsRsrp)) {
                        _tmpNrSsRsrp = null
                    } else {
                        _tmpNrSsRsrp = _stmt.getLong(_columnIndexOfNrSsRsrp).toInt()
                    }
                    val _tmpNrSsRsrq: Int?
                    if (_stmt.isNull(_columnIndexOfNrSsRsrq)) {
                        _tmpNrSsRsrq = null
                    } else {
                        _tmpNrSsRsrq = _stmt.getLong(_columnIndexOfNrSsRsrq).toInt()
                    }
                    val _tmpNrSsSinr: Int?
                    if (_stmt.isNull(_columnIndexOfNrSsSinr)) {
                        _tmpNrSsSinr = null
                    } else {
                        _tmpNrSsSinr = _stmt.getLong(_columnIndexOfNrSsSinr).toInt()
                    }
                    val _tmpGsmAsu: Int?
                    if (_stmt.isNull(_columnIndexOfGsmAsu)) {
                        _tmpGsmAsu = null
                    } else {
                        _tmpGsmAsu = _stmt.getLong(_columnIndexOfGsmAsu).toInt()
                    }
                    val _tmpGsmLevel: Int?
                    if (_stmt.isNull(_columnIndexOfGsmLevel)) {
                        _tmpGsmLevel = null
                    } else {
                        _tmpGsmLevel = _stmt.getLong(_columnIndexOfGsmLevel).toInt()
                    }
                    val _tmpLteSignalStrength: Int?
                    if (_stmt.isNull(_columnIndexOfLteSignalStrength)) {
                        _tmpLteSignalStrength = null
                    } else {
                        _tmpLteSignalStrength = _stmt.getLong(_columnIndexOfLteSignalStrength).toInt()
                    }
                    val _tmpGsmBitErrorRate: Int?
                    if (_stmt.isNull(_columnIndexOfGsmBitErrorRate)) {
                        _tmpGsmBitErrorRate = null
                    } else {
                        _tmpGsmBitErrorRate = _stmt.getLong(_columnIndexOfGsmBitErrorRate).toInt()
                    }
                    val _tmpGsmDbm: Int?
                    if (_stmt.isNull(_columnIndexOfGsmDbm)) {
                        _tmpGsmDbm = null
                    } else {
                        _tmpGsmDbm = _stmt.getLong(_columnIndexOfGsmDbm).toInt()
                    }
                    val _tmpCdmaDbm: Int?
                    if (_stmt.isNull(_columnIndexOfCdmaDbm)) {
                        _tmpCdmaDbm = null
                    } else {
                        _tmpCdmaDbm = _stmt.getLong(_columnIndexOfCdmaDbm).toInt()
                    }
                    val _tmpCdmaEcio: Int?
                    if (_stmt.isNull(_columnIndexOfCdmaEcio)) {
                        _tmpCdmaEcio = null
                    } else {
                        _tmpCdmaEcio = _stmt.getLong(_columnIndexOfCdmaEcio).toInt()
                    }
                    val _tmpEvdoDbm: Int?
                    if (_stmt.isNull(_columnIndexOfEvdoDbm)) {
                        _tmpEvdoDbm = null
                    } else {
                        _tmpEvdoDbm = _stmt.getLong(_columnIndexOfEvdoDbm).toInt()
                    }
                    val _tmpEvdoEcio: Int?
                    if (_stmt.isNull(_columnIndexOfEvdoEcio)) {
                        _tmpEvdoEcio = null
                    } else {
                        _tmpEvdoEcio = _stmt.getLong(_columnIndexOfEvdoEcio).toInt()
                    }
                    val _tmpEvdoSnr: Int?
                    if (_stmt.isNull(_columnIndexOfEvdoSnr)) {
                        _tmpEvdoSnr = null
                    } else {
                        _tmpEvdoSnr = _stmt.getLong(_columnIndexOfEvdoSnr).toInt()
                    }
                    val _tmpTdScdmaRscp: Int?
                    if (_stmt.isNull(_columnIndexOfTdScdmaRscp)) {
                        _tmpTdScdmaRscp = null
                    } else {
                        _tmpTdScdmaRscp = _stmt.getLong(_columnIndexOfTdScdmaRscp).toInt()
                    }
                    val _tmpGsmSignalStrength: Int?
                    if (_stmt.isNull(_columnIndexOfGsmSignalStrength)) {
                        _tmpGsmSignalStrength = null
                    } else {
                        _tmpGsmSignalStrength = _stmt.getLong(_columnIndexOfGsmSignalStrength).toInt()
                    }
                    // Converter-backed text columns are read as raw text first, with null kept as
                    // null, and only then handed to the converter.
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfNrState)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfNrState)
                    }
                    // The raw text, which may be null, goes to NRStateConverter.stringToNsState;
                    // what the converter returns for null or unknown text is up to that converter.
                    val _tmpNrState: NRState? = NRStateConverter.stringToNsState(_tmp_2)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfOverrideNetworkType)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfOverrideNetworkType)
                    }
                    // Rebuilds the override network type from its stored text, mirroring
                    // overrideNetworkTypeToString on the write side.
                    val _tmpOverrideNetworkType: QSOverrideNetworkType? = OverrideNetworkTypeConverter.stringToOverrideNetworkType(_tmp_3)
                    val _tmpLinkDownstreamBandwidth: Int?
                    if (_stmt.isNull(_columnIndexOfLinkDownstreamBandwidth)) {
                        _tmpLinkDownstreamBandwidth = null
                    } else {
                        _tmpLinkDownstreamBandwidth = _stmt.getLong(_columnIndexOfLinkDownstreamBandwidth).toInt()
                    }
                    val _tmpLinkUpstreamBandwidth: Int?
                    if (_stmt.isNull(_columnIndexOfLinkUpstreamBandwidth)) {
                        _tmpLinkUpstreamBandwidth = null
                    } else {
                        _tmpLinkUpstreamBandwidth = _stmt.getLong(_columnIndexOfLinkUpstreamBandwidth).toInt()
                    }
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfIsRoaming)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfIsRoaming).toInt()
                    }
                    val _tmpIsRoaming: Boolean?
                    val _tmp_4_1 = _tmp_4
                    // The `isRoaming` column follows the same rule as the other Booleans: nonzero
                    // is true, and NULL stays null.
                    _tmpIsRoaming = _tmp_4_1?.let { it != 0 }
                    val _tmpChannelNumber: Int?
                    if (_stmt.isNull(_columnIndexOfChannelNumber)) {
                        _tmpChannelNumber = null
                    } else {
                        _tmpChannelNumber = _stmt.getLong(_columnIndexOfChannelNumber).toInt()
                    }
                    val _tmpCellBandwidths: String?
                    if (_stmt.isNull(_columnIndexOfCellBandwidths)) {
                        _tmpCellBandwidths = null
                    } else {
                        _tmpCellBandwidths = _stmt.getText(_columnIndexOfCellBandwidths)
                    }
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfLocationGpsEnabled)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfLocationGpsEnabled).toInt()
                    }
                    val _tmpLocationGpsEnabled: Boolean?
                    val _tmp_5_1 = _tmp_5
                    // `locationGpsEnabled` keeps its three states, so a trace without a GPS
                    // reading reads back as null, not as false.
                    _tmpLocationGpsEnabled = _tmp_5_1?.let { it != 0 }
                    val _tmpLocationLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfLocationLatitude)) {
                        _tmpLocationLatitude = null
                    } else {
                        // REAL columns are read with getDouble, matching the bindDouble calls on
                        // the write side, with no narrowing.
                        _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude)
                    }
                    val _tmpLocationLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfLocationLongitude)) {
                        _tmpLocationLongitude = null
                    } else {
                        _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude)
                    }
                    val _tmpLocationCity: String?
                    if (_stmt.isNull(_columnIndexOfLocationCity)) {
                        _tmpLocationCity = null
                    } else {
                        _tmpLocationCity = _stmt.getText(_columnIndexOfLocationCity)
                    }
                    val _tmpPostalCode: String?
                    if (_stmt.isNull(_columnIndexOfPostalCode)) {
                        _tmpPostalCode = null
                    } else {
                        _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
                    }
                    val _tmpCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _tmpCountryCode = null
                    } else {
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    val _tmpLocationSpeed: Double?
                    if (_stmt.isNull(_columnIndexOfLocationSpeed)) {
                        _tmpLocationSpeed = null
                    } else {
                        _tmpLocationSpeed = _stmt.getDouble(_columnIndexOfLocationSpeed)
                    }
                    val _tmpLocationSpeedAccuracy: Double?
                    if (_stmt.isNull(_columnIndexOfLocationSpeedAccuracy)) {
                        _tmpLocationSpeedAccuracy = null
                    } else {
                        _tmpLocationSpeedAccuracy = _stmt.getDouble(_columnIndexOfLocationSpeedAccuracy)
                    }
                    val _tmpLocationAccuracy: Double?
                    if (_stmt.isNull(_columnIndexOfLocationAccuracy)) {
                        _tmpLocationAccuracy = null
                    } else {
                        _tmpLocationAccuracy = _stmt.getDouble(_columnIndexOfLocationAccuracy)
                    }
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfLocationProvider)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfLocationProvider)
                    }
                    // Rebuilds the location provider from its stored text through
                    // textToQSLocationProvider.
                    val _tmpLocationProvider: QSLocationProvider? = QSLocationConverter.textToQSLocationProvider(_tmp_6)
                    val _tmp_7: String?
                    if (_stmt.isNull(_columnIndexOfNetworkTechno)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getText(_columnIndexOfNetworkTechno)
                    }
                    // The `networkTechno` column is turned back into a QSNetworkTechno by
                    // NetworkTypeConverter, the same converter used when binding index 59.
                    val _tmpNetworkTechno: QSNetworkTechno? = NetworkTypeConverter.stringToNetworkTechno(_tmp_7)
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfNetworkType)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfNetworkType)
                    }
                    // The `networkType` column is turned back into a QSNetworkFamily by
                    // NetworkFamilyConverter, matching index 60 on the write side.
                    val _tmpNetworkType: QSNetworkFamily? = NetworkFamilyConverter.stringToNetworkFamily(_tmp_8)
                    val _tmpNetworkTechnoEnum: Int?
                    if (_stmt.isNull(_columnIndexOfNetworkTechnoEnum)) {
                        _tmpNetworkTechnoEnum = null
                    } else {
                        _tmpNetworkTechnoEnum = _stmt.getLong(_columnIndexOfNetworkTechnoEnum).toInt()
                    }
                    val _tmpNetworkTypeEnum: Int?
                    if (_stmt.isNull(_columnIndexOfNetworkTypeEnum)) {
                        _tmpNetworkTypeEnum = null
                    } else {
                        _tmpNetworkTypeEnum = _stmt.getLong(_columnIndexOfNetworkTypeEnum).toInt()
                    }
                    val _tmpNetworkGlobalDLTraffic: Long?
                    if (_stmt.isNull(_columnIndexOfNetworkGlobalDLTraffic)) {
                        _tmpNetworkGlobalDLTraffic = null
                    } else {
                        // The traffic counters stay Long and are not narrowed with toInt, since
                        // the entity properties are Long too.
                        _tmpNetworkGlobalDLTraffic = _stmt.getLong(_columnIndexOfNetworkGlobalDLTraffic)
                    }
                    val _tmpNetworkGlobalULTraffic: Long?
                    if (_stmt.isNull(_columnIndexOfNetworkGlobalULTraffic)) {
                        _tmpNetworkGlobalULTraffic = null
                    } else {
                        _tmpNetworkGlobalULTraffic = _stmt.getLong(_columnIndexOfNetworkGlobalULTraffic)
                    }
                    val _tmpTestTraffic: Long?
                    if (_stmt.isNull(_columnIndexOfTestTraffic)) {
                        _tmpTestTraffic = null
                    } else {
                        _tmpTestTraffic = _stmt.getLong(_columnIndexOfTestTraffic)
                    }
                    val _tmpNetworkInternalIP: String?
                    if (_stmt.isNull(_columnIndexOfNetworkInternalIP)) {
                        _tmpNetworkInternalIP = null
                    } else {
                        _tmpNetworkInternalIP = _stmt.getText(_columnIndexOfNetworkInternalIP)
                    }
                    val _tmp_9: Int?
                    if (_stmt.isNull(_columnIndexOfNetworkIsConnected)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getLong(_columnIndexOfNetworkIsConnected).toInt()
                    }
                    val _tmpNetworkIsConnected: Boolean?
                    val _tmp_9_1 = _tmp_9
                    // `networkIsConnected` and `networkIsAvailable` just below use the same
                    // nonzero-is-true rule and keep NULL as null.
                    _tmpNetworkIsConnected = _tmp_9_1?.let { it != 0 }
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfNetworkIsAvailable)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfNetworkIsAvailable).toInt()
                    }
                    val _tmpNetworkIsAvailable: Boolean?
                    val _tmp_10_1 = _tmp_10
                    _tmpNetworkIsAvailable = _tmp_10_1?.let { it != 0 }
                    val _tmp_11: String?
                    if (_stmt.isNull(_columnIndexOfNetworkState)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _stmt.getText(_columnIndexOfNetworkState)
                    }
                    // The stored text is rebuilt into NetworkInfo.State by
                    // NetworkInfoStateConverter, the inverse of the networkInfoStateToString call
                    // used when binding.
                    val _tmpNetworkState: NetworkInfo.State? = NetworkInfoStateConverter.stringToNetworkInfoState(_tmp_11)
                    val _tmp_12: Int?
                    if (_stmt.isNull(_columnIndexOfNetworkIsRoaming)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getLong(_columnIndexOfNetworkIsRoaming).toInt()
                    }
                    val _tmpNetworkIsRoaming: Boolean?
                    val _tmp_12_1 = _tmp_12
                    // `networkIsRoaming` keeps NULL as null, independent of the `isRoaming` column
                    // read earlier.
                    _tmpNetworkIsRoaming = _tmp_12_1?.let { it != 0 }
                    val _tmpWifiEnabled: Boolean
                    val _tmp_13: Int
                    // No isNull check is made because the property is a non-null Boolean and the
                    // write side always binds 1 or 0 for this column.
                    _tmp_13 = _stmt.getLong(_columnIndexOfWifiEnabled).toInt()
                    // Only exact zero gives false; any other stored integer reads back as true.
                    _tmpWifiEnabled = _tmp_13 != 0
                    val _tmpWifiSSID: String?
                    if (_stmt.isNull(_columnIndexOfWifiSSID)) {
                        _tmpWifiSSID = null
                    } else {
                        _tmpWifiSSID = _stmt.getText(_columnIndexOfWifiSSID)
                    }
                    val _tmpWifiBSSID: String?
                    if (_stmt.isNull(_columnIndexOfWifiBSSID)) {
                        _tmpWifiBSSID = null
                    } else {
                        _tmpWifiBSSID = _stmt.getText(_columnIndexOfWifiBSSID)
                    }
                    val _tmpWifiRssi: Int?
                    if (_stmt.isNull(_columnIndexOfWifiRssi)) {
                        _tmpWifiRssi = null
                    } else {
                        _tmpWifiRssi = _stmt.getLong(_columnIndexOfWifiRssi).toInt()
                    }
                    val _tmpWifiLinkSpeed: Int?
                    if (_stmt.isNull(_columnIndexOfWifiLinkSpeed)) {
                        _tmpWifiLinkSpeed = null
                    } else {
                        _tmpWifiLinkSpeed = _stmt.getLong(_columnIndexOfWifiLinkSpeed).toInt()
                    }
                    val _tmpWifiLinkSpeedUnit: String?
                    if (_stmt.isNull(_columnIndexOfWifiLinkSpeedUnit)) {
                        _tmpWifiLinkSpeedUnit = null
                    } else {
                        _tmpWifiLinkSpeedUnit = _stmt.getText(_columnIndexOfWifiLinkSpeedUnit)
                    }
                    val _tmpWifiChannelFrequency: Int?
                    if (_stmt.isNull(_columnIndexOfWifiChannelFrequency)) {
                        _tmpWifiChannelFrequency = null
                    } else {
                        _tmpWifiChannelFrequency = _stmt.getLong(_columnIndexOfWifiChannelFrequency).toInt()
                    }
                    val _tmpWifiChannel: Int?
                    if (_stmt.isNull(_columnIndexOfWifiChannel)) {
                        _tmpWifiChannel = null
                    } else {
                        _tmpWifiChannel = _stmt.getLong(_columnIndexOfWifiChannel).toInt()
                    }
                    val _tmpWifiSnr: Int?
                    if (_stmt.isNull(_columnIndexOfWifiSnr)) {
                        _tmpWifiSnr = null
                    } else {
                        _tmpWifiSnr = _stmt.getLong(_columnIndexOfWifiSnr).toInt()
                    }
                    val _tmpWifiDeviceMac: String?
                    if (_stmt.isNull(_columnIndexOfWifiDeviceMac)) {
                        _tmpWifiDeviceMac = null
                    } else {
                        _tmpWifiDeviceMac = _stmt.getText(_columnIndexOfWifiDeviceMac)
                    }
                    val _tmpWifiRouterMac: String?
                    if (_stmt.isNull(_columnIndexOfWifiRouterMac)) {
                        _tmpWifiRouterMac = null
                    } else {
                        _tmpWifiRouterMac = _stmt.getText(_columnIndexOfWifiRouterMac)
                    }
                    val _tmp_14: Int?
                    if (_stmt.isNull(_columnIndexOfWifiHiddenSsid)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _stmt.getLong(_columnIndexOfWifiHiddenSsid).toInt()
                    }
                    val _tmpWifiHiddenSsid: Boolean?
                    val _tmp_14_1 = _tmp_14
                    // `wifiHiddenSsid` follows the nullable Boolean rule, so a NULL column reads
                    // back as null rather than false.
                    _tmpWifiHiddenSsid = _tmp_14_1?.let { it != 0 }
                    val _tmpWifiNetworkId: Int?
                    if (_stmt.isNull(_columnIndexOfWifiNetworkId)) {
                        _tmpWifiNetworkId = null
                    } else {
                        _tmpWifiNetworkId = _stmt.getLong(_columnIndexOfWifiNetworkId).toInt()
                    }
                    val _tmpWifiSecurityKey: String?
                    if (_stmt.isNull(_columnIndexOfWifiSecurityKey)) {
                        _tmpWifiSecurityKey = null
                    } else {
                        _tmpWifiSecurityKey = _stmt.getText(_columnIndexOfWifiSecurityKey)
                    }
                    val _tmpWifiVenueName: String?
                    if (_stmt.isNull(_columnIndexOfWifiVenueName)) {
                        _tmpWifiVenueName = null
                    } else {
                        _tmpWifiVenueName = _stmt.getText(_columnIndexOfWifiVenueName)
                    }
                    val _tmpWifiCenterFreq0: Int?
                    if (_stmt.isNull(_columnIndexOfWifiCenterFreq0)) {
                        _tmpWifiCenterFreq0 = null
                    } else {
                        _tmpWifiCenterFreq0 = _stmt.getLong(_columnIndexOfWifiCenterFreq0).toInt()
                    }
                    val _tmpWifiCenterFreq1: Int?
                    if (_stmt.isNull(_columnIndexOfWifiCenterFreq1)) {
                        _tmpWifiCenterFreq1 = null
                    } else {
                        _tmpWifiCenterFreq1 = _stmt.getLong(_columnIndexOfWifiCenterFreq1).toInt()
                    }
                    val _tmpWifiCarrierName: String?
                    if (_stmt.isNull(_columnIndexOfWifiCarrierName)) {
                        _tmpWifiCarrierName = null
                    } else {
                        _tmpWifiCarrierName = _stmt.getText(_columnIndexOfWifiCarrierName)
                    }
                    val _tmpWifiBandWidth: Int?
                    if (_stmt.isNull(_columnIndexOfWifiBandWidth)) {
                        _tmpWifiBandWidth = null
                    } else {
                        _tmpWifiBandWidth = _stmt.getLong(_columnIndexOfWifiBandWidth).toInt()
                    }
                    val _tmpWifiDhcpDns1: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpDns1)) {
                        _tmpWifiDhcpDns1 = null
                    } else {
                        _tmpWifiDhcpDns1 = _stmt.getText(_columnIndexOfWifiDhcpDns1)
                    }
                    val _tmpWifiDhcpDns2: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpDns2)) {
                        _tmpWifiDhcpDns2 = null
                    } else {
                        _tmpWifiDhcpDns2 = _stmt.getText(_columnIndexOfWifiDhcpDns2)
                    }
                    val _tmpWifiDhcpDefaultGateway: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpDefaultGateway)) {
                        _tmpWifiDhcpDefaultGateway = null
                    } else {
                        _tmpWifiDhcpDefaultGateway = _stmt.getText(_columnIndexOfWifiDhcpDefaultGateway)
                    }
                    val _tmpWifiDhcpIpAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpIpAdress)) {
                        _tmpWifiDhcpIpAdress = null
                    } else {
                        _tmpWifiDhcpIpAdress = _stmt.getText(_columnIndexOfWifiDhcpIpAdress)
                    }
                    val _tmpWifiDhcpLeaseDuration: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpLeaseDuration)) {
                        _tmpWifiDhcpLeaseDuration = null
                    } else {
                        _tmpWifiDhcpLeaseDuration = _stmt.getText(_columnIndexOfWifiDhcpLeaseDuration)
                    }
                    val _tmpWifiDhcpNetMask: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpNetMask)) {
                        _tmpWifiDhcpNetMask = null
                    } else {
                        _tmpWifiDhcpNetMask = _stmt.getText(_columnIndexOfWifiDhcpNetMask)
                    }
                    val _tmpWifiDhcpServerAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiDhcpServerAdress)) {
                        _tmpWifiDhcpServerAdress = null
                    } else {
                        _tmpWifiDhcpServerAdress = _stmt.getText(_columnIndexOfWifiDhcpServerAdress)
                    }
                    val _tmpCellular_arfcn: Int?
                    if (_stmt.isNull(_columnIndexOfCellular_arfcn)) {
                        _tmpCellular_arfcn = null
                    } else {
                        // The snake-case columns are read with the same integer and text rules as
                        // the rest; only the Kotlin variable names differ in style.
                        _tmpCellular_arfcn = _stmt.getLong(_columnIndexOfCellular_arfcn).toInt()
                    }
                    val _tmpCellular_pci: Int?
                    if (_stmt.isNull(_columnIndexOfCellular_pci)) {
                        _tmpCellular_pci = null
                    } else {
                        _tmpCellular_pci = _stmt.getLong(_columnIndexOfCellular_pci).toInt()
                    }
                    val _tmpCellular_bands: String?
                    if (_stmt.isNull(_columnIndexOfCellular_bands)) {
                        _tmpCellular_bands = null
                    } else {
                        _tmpCellular_bands = _stmt.getText(_columnIndexOfCellular_bands)
                    }
                    val _tmpCellular_bandwidth: Int?
                    if (_stmt.isNull(_columnIndexOfCellular_bandwidth)) {
                        _tmpCellular_bandwidth = null
                    } else {
                        _tmpCellular_bandwidth = _stmt.getLong(_columnIndexOfCellular_bandwidth).toInt()
                    }
                    val _tmpStreamingState: String?
                    if (_stmt.isNull(_columnIndexOfStreamingState)) {
                        _tmpStreamingState = null
                    } else {
                        _tmpStreamingState = _stmt.getText(_columnIndexOfStreamingState)
                    }
                    val _tmpStreamingQuality: String?
                    if (_stmt.isNull(_columnIndexOfStreamingQuality)) {
                        _tmpStreamingQuality = null
                    } else {
                        _tmpStreamingQuality = _stmt.getText(_columnIndexOfStreamingQuality)
                    }
                    val _tmpIdTest: Long?
                    if (_stmt.isNull(_columnIndexOfIdTest)) {
                        _tmpIdTest = null
                    } else {
                        // `id_test` is read as a Long, and every row here has the value bound at
                        // 216, since the WHERE clause matched on it.
                        _tmpIdTest = _stmt.getLong(_columnIndexOfIdTest)
                    }
                    val _tmpCellInfoDetails: String?
                    if (_stmt.isNull(_columnIndexOfCellInfoDetails)) {
                        _tmpCellInfoDetails = null
                    } else {
                        // `cell_info_details` is the last constructor value read before the object
                        // is built.
                        _tmpCellInfoDetails = _stmt.getText(_columnIndexOfCellInfoDetails)
                    }
                    // The constructor takes its arguments by position in table column order, from
                    // `date` to `cell_info_details`, without `id`; swapping two arguments of the
                    // same type would compile and silently put values in the wrong properties.
                    _item = QSTrace(_tmpDate, _tmpEventName, _tmpTag, _tmpCellularCid, _tmpCellularLac, _tmpCellularMccmnc, _tmpSignalDbm, _tmpSignalQuality, _tmpLteRsrp, _tmpLteRsrq, _tmpLteRssnr, _tmpLteCqi, _tmpCellConnection, _tmpNetworkGeneration, _tmpNetworkSubtype, _tmpSpectrumBand, _tmpLteDbm, _tmpLteAsu, _tmpLteLevel, _tmpNrAsu, _tmpNrLevel, _tmpNrDbm, _tmpNrCsiRsrp, _tmpNrCsiRsrq, _tmpNrCsiSinr, _tmpNrCsiCqi, _tmpNrSsRsrp, _tmpNrSsRsrq, _tmpNrSsSinr, _tmpGsmAsu, _tmpGsmLevel,
                            _tmpLteSignalStrength, _tmpGsmBitErrorRate, _tmpGsmDbm, _tmpCdmaDbm, _tmpCdmaEcio, _tmpEvdoDbm, _tmpEvdoEcio, _tmpEvdoSnr, _tmpTdScdmaRscp, _tmpGsmSignalStrength, _tmpNrState, _tmpOverrideNetworkType,
                            _tmpLinkDownstreamBandwidth, _tmpLinkUpstreamBandwidth, _tmpIsRoaming, _tmpChannelNumber, _tmpCellBandwidths, _tmpLocationGpsEnabled, _tmpLocationLatitude, _tmpLocationLongitude, _tmpLocationCity, _tmpPostalCode, _tmpCountryCode, _tmpLocationSpeed, _tmpLocationSpeedAccuracy, _tmpLocationAccuracy, _tmpLocationProvider, _tmpNetworkTechno, _tmpNetworkType, _tmpNetworkTechnoEnum, _tmpNetworkTypeEnum, _tmpNetworkGlobalDLTraffic,
                            _tmpNetworkGlobalULTraffic, _tmpTestTraffic, _tmpNetworkInternalIP, _tmpNetworkIsConnected, _tmpNetworkIsAvailable, _tmpNetworkState, _tmpNetworkIsRoaming, _tmpWifiEnabled, _tmpWifiSSID, _tmpWifiBSSID, _tmpWifiRssi, _tmpWifiLinkSpeed, _tmpWifiLinkSpeedUnit, _tmpWifiChannelFrequency, _tmpWifiChannel, _tmpWifiSnr, _tmpWifiDeviceMac, _tmpWifiRouterMac, _tmpWifiHiddenSsid, _tmpWifiNetworkId,
                            _tmpWifiSecurityKey, _tmpWifiVenueName, _tmpWifiCenterFreq0, _tmpWifiCenterFreq1, _tmpWifiCarrierName, _tmpWifiBandWidth, _tmpWifiDhcpDns1, _tmpWifiDhcpDns2, _tmpWifiDhcpDefaultGateway, _tmpWifiDhcpIpAdress, _tmpWifiDhcpLeaseDuration, _tmpWifiDhcpNetMask, _tmpWifiDhcpServerAdress, _tmpCellular_arfcn, _tmpCellular_pci, _tmpCellular_bands, _tmpCellular_bandwidth, _tmpStreamingState, _tmpStreamingQuality, _tmpIdTest, _tmpCellInfoDetails)
                    // `id` is read after construction because QSTrace takes it through setId
                    // rather than through its constructor.
                    val _tmpId: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                    }
                    // setId receives the stored id, or null if the column held NULL, so an item
                    // read here carries the key that update later matches on.
                    _item.setId(_tmpId)
                    // Rows are appended in the order step returns them, so the list keeps the date
                    // ordering from the SQL.
                    _result.add(_item)
                }
                // The list is the block's last expression, so performBlocking returns it as the
                // method's result.
                _result
            } finally {
                // Closing in finally frees the prepared statement on every path, whether the loop
                // completes or a lookup or read throws.
                _stmt.close()
            }
        }
    }

    /**
     * Companion object that reports which converter classes must be supplied to this DAO from
     * outside.
     */
    public companion object {
        /**
         * The list is empty because every converter call in this class is made directly on the
         * converter names, so no converter instances have to be registered for this DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
