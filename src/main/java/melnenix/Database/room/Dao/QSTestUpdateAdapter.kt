/*
 * Writes every stored column of an existing QSTest row back to the database from a QSTest object.
 * createQuery supplies one UPDATE statement with 113 positional placeholders. Room's
 * EntityDeleteOrUpdateAdapter base class prepares that statement and hands each entity to bind,
 * which fills the placeholders before the statement runs. bind reads the entity's properties in
 * the exact order of the SET list. It passes dates, statuses, network types, switchable values,
 * bandwidths and actions through their converters, turns booleans into 0 or 1, and widens Int and
 * Float to the Long and Double that SQLiteStatement accepts. The adapter keeps no state of its
 * own, so the only thing tying the two methods together is the shared placeholder numbering.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.OverrideNetworkTypeConverter
import melnenix.Database.room.Converters.QSActionTypeConverter
import melnenix.Database.room.Converters.QSSwitchableConverter
import melnenix.Database.room.Converters.TestStatusConverter
import melnenix.Database.room.Converters.WifiBandWidthConverter
import melnenix.Database.room.Entities.QSTest

/**
 * Column values are matched to placeholders by position alone, never by name. Any column added to,
 * removed from or reordered in the SQL must get the same change in bind, and every later index
 * must shift with it, including the one for the WHERE clause.
 */
class QSTestUpdateAdapter : EntityDeleteOrUpdateAdapter<QSTest>() {
  /**
   * UPDATE OR ABORT means a constraint violation stops only this statement. SQLite undoes whatever
   * this statement changed and reports an error, while earlier statements in the same transaction
   * keep their effects. The SET list names 112 columns, numbered 1 to 112 in the order written,
   * and the `id` in the WHERE clause is placeholder 113. Column names such as `warmup_duration` or
   * `network_signal` differ from the Kotlin property names, so look up a column's index by
   * counting its position here, not by searching bind for a matching name.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `QSTest` SET `startDate` = ?,`initializedDate` = ?,`launchDate` = ?,`endDate` = ?,`status` = ?,`testTraffic` = ?,`actionConfigId` = ?,`comment` = ?,`streamLagCount` = ?,`streamLagDuration` = ?,`screenshot` = ?,`extension` = ?,`testUploadTime` = ?,`testDownlaodTime` = ?,`testLatencyTime` = ?,`warmup_duration` = ?,`warmup_bytes_transferred` = ?,`jitter` = ?,`packets_sent` = ?,`packets_size` = ?,`packets_received` = ?,`round_trip_time` = ?,`throughput` = ?,`cellularCid` = ?,`cellularLac` = ?,`signalDbm` = ?,`signalQuality` = ?,`cellular_lte_rsrp` = ?,`cellular_lte_rsrq` = ?,`cellular_lte_rssnr` = ?,`cellular_lte_cqi` = ?,`cellular_lte_signal_strength` = ?,`cellular_lte_dbm` = ?,`cellular_lte_asu` = ?,`cellular_lte_level` = ?,`cellular_nr_asu` = ?,`cellular_nr_level` = ?,`cellular_nr_dbm` = ?,`cellular_nr_csi_rsrp` = ?,`cellular_nr_csi_rsrq` = ?,`cellular_gsm_dbm` = ?,`cellular_nr_csi_sinr` = ?,`cellular_nr_ss_rsrp` = ?,`cellular_nr_ss_rsrq` = ?,`cellular_nr_ss_sinr` = ?,`cellular_gsm_asu` = ?,`cellular_gsm_level` = ?,`cellular_arfcn` = ?,`cellular_override_network_type` = ?,`cellular_pci` = ?,`cellular_sub_type` = ?,`cellularMccmnc` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`locationCity` = ?,`locationCountry` = ?,`locationCountryCode` = ?,`locationCounty` = ?,`locationPostalCode` = ?,`locationState` = ?,`ispIp` = ?,`locationAmplitude` = ?,`locationAvgSpeed` = ?,`locationBestAccuracy` = ?,`locationWorstAccuracy` = ?,`locationEnabled` = ?,`networkQSGlobalTraffic` = ?,`allTechnos` = ?,`externalIP` = ?,`network_signal` = ?,`wifiSSID` = ?,`wifiBSSID` = ?,`wifiRssi` = ?,`wifiEnabled` = ?,`wifiLinkSpeed` = ?,`wifiLinkSpeedUnit` = ?,`wifiChannelFrequency` = ?,`wifiChannel` = ?,`wifiSnr` = ?,`wifiDeviceMac` = ?,`wifiRouterMac` = ?,`wifiHiddenSsid` = ?,`wifiNetworkId` = ?,`wifiSecurityKey` = ?,`wifiVenueName` = ?,`wifiCenterFreq0` = ?,`wifiCenterFreq1` = ?,`wifiCarrierName` = ?,`wifiBandwidth` = ?,`wifiDhcpDns1` = ?,`wifiDhcpDns2` = ?,`wifiDhcpDefaultGateway` = ?,`wifiDhcpIpAdress` = ?,`wifiDhcpLeaseDuration` = ?,`wifiDhcpNetMask` = ?,`wifiDhcpServerAdress` = ?,`link_ds_bandwidth_kbps` = ?,`link_us_bandwidth_kbps` = ?,`is_roaming` = ?,`channel_number` = ?,`connection_type` = ?,`cell_bandwidths` = ?,`battery_level` = ?,`packet_loss` = ?,`id_cycle` = ?,`action` = ?,`url` = ?,`locationSpeed` = ?,`locationAccuracy` = ?,`id` = ?,`totalDuration` = ?,`launchDuration` = ? WHERE `id` = ?"

  /**
   * SQLite parameter indexes start at 1, and each index from 1 to 113 is bound exactly once per
   * call, either with a value or with NULL. As a result, no slot keeps a value from an entity
   * bound earlier on the same statement. Every nullable property follows the same pattern: read it
   * once into a local, bind NULL if it is null, otherwise bind it with the setter that matches its
   * SQLite storage class.
   */
  protected override fun bind(statement: SQLiteStatement, entity: QSTest) {
    // The four date columns store whatever Long DateConverter.dateToLong returns. A null result
    // from the converter becomes SQL NULL rather than a default number.
    val startDate: Long? = DateConverter.dateToLong(entity.startDate)
    if (startDate == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, startDate)
    }
    val initializedDate: Long? = DateConverter.dateToLong(entity.initializedDate)
    if (initializedDate == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, initializedDate)
    }
    val launchDate: Long? = DateConverter.dateToLong(entity.launchDate)
    if (launchDate == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, launchDate)
    }
    val endDate: Long? = DateConverter.dateToLong(entity.endDate)
    if (endDate == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, endDate)
    }
    // status is stored as text produced by TestStatusConverter. When the converter yields null,
    // the column is cleared to NULL.
    val status: String? = TestStatusConverter.testStatusToString(entity.status)
    if (status == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, status)
    }
    // Long properties need no conversion and go straight to bindLong.
    val testTraffic: Long? = entity.testTraffic
    if (testTraffic == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, testTraffic)
    }
    val actionConfigId: Long? = entity.actionConfigId
    if (actionConfigId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, actionConfigId)
    }
    val comment: String? = entity.comment
    if (comment == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, comment)
    }
    // SQLiteStatement has no Int setter, so Int values are widened with toLong, which never loses
    // information. For example, a streamLagCount of 7 is bound as 7L.
    val streamLagCount: Int? = entity.streamLagCount
    if (streamLagCount == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, streamLagCount.toLong())
    }
    val streamLagDuration: Long? = entity.streamLagDuration
    if (streamLagDuration == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, streamLagDuration)
    }
    val screenshot: String? = entity.screenshot
    if (screenshot == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, screenshot)
    }
    val extension: String? = entity.extension
    if (extension == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, extension)
    }
    val testUploadTime: String? = entity.testUploadTime
    if (testUploadTime == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, testUploadTime)
    }
    val testDownlaodTime: String? = entity.testDownlaodTime
    if (testDownlaodTime == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, testDownlaodTime)
    }
    val testLatencyTime: String? = entity.testLatencyTime
    if (testLatencyTime == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, testLatencyTime)
    }
    // warmupDuration and warmupBytesTransferred feed the columns `warmup_duration` and
    // `warmup_bytes_transferred`. The link is their positions 16 and 17, not their spelling.
    val warmupDuration: Long? = entity.warmupDuration
    if (warmupDuration == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, warmupDuration)
    }
    val warmupBytesTransferred: Long? = entity.warmupBytesTransferred
    if (warmupBytesTransferred == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, warmupBytesTransferred)
    }
    val jitter: Int? = entity.jitter
    if (jitter == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, jitter.toLong())
    }
    val packetsSent: Int? = entity.packetsSent
    if (packetsSent == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, packetsSent.toLong())
    }
    val packetsSize: Int? = entity.packetsSize
    if (packetsSize == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, packetsSize.toLong())
    }
    val packetsReceived: Int? = entity.packetsReceived
    if (packetsReceived == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, packetsReceived.toLong())
    }
    val roundTripTime: Int? = entity.roundTripTime
    if (roundTripTime == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, roundTripTime.toLong())
    }
    // Float values are widened to Double for bindDouble. The stored number is the exact binary
    // value of the float, so 0.1f is written as 0.10000000149011612, not 0.1.
    val throughput: Float? = entity.throughput
    if (throughput == null) {
      statement.bindNull(23)
    } else {
      statement.bindDouble(23, throughput.toDouble())
    }
    val cellularCid: Int? = entity.cellularCid
    if (cellularCid == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, cellularCid.toLong())
    }
    val cellularLac: Int? = entity.cellularLac
    if (cellularLac == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, cellularLac.toLong())
    }
    val signalDbm: Int? = entity.signalDbm
    if (signalDbm == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, signalDbm.toLong())
    }
    val signalQuality: Int? = entity.signalQuality
    if (signalQuality == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, signalQuality.toLong())
    }
    val cellularLteRsrp: Int? = entity.cellularLteRsrp
    if (cellularLteRsrp == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, cellularLteRsrp.toLong())
    }
    val cellularLteRsrq: Int? = entity.cellularLteRsrq
    if (cellularLteRsrq == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, cellularLteRsrq.toLong())
    }
    val cellularLteRssnr: Int? = entity.cellularLteRssnr
    if (cellularLteRssnr == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, cellularLteRssnr.toLong())
    }
    val cellularLteCqi: Int? = entity.cellularLteCqi
    if (cellularLteCqi == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, cellularLteCqi.toLong())
    }
    val cellularLteSignalStrength: Int? = entity.cellularLteSignalStrength
    if (cellularLteSignalStrength == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, cellularLteSignalStrength.toLong())
    }
    val cellularLteDbm: Int? = entity.cellularLteDbm
    if (cellularLteDbm == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, cellularLteDbm.toLong())
    }
    val cellularLteAsu: Int? = entity.cellularLteAsu
    if (cellularLteAsu == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, cellularLteAsu.toLong())
    }
    val cellularLteLevel: Int? = entity.cellularLteLevel
    if (cellularLteLevel == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, cellularLteLevel.toLong())
    }
    val cellularNrAsu: Int? = entity.cellularNrAsu
    if (cellularNrAsu == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, cellularNrAsu.toLong())
    }
    val cellularNrLevel: Int? = entity.cellularNrLevel
    if (cellularNrLevel == null) {
      statement.bindNull(37)
    } else {
      statement.bindLong(37, cellularNrLevel.toLong())
    }
    val cellularNrDbm: Int? = entity.cellularNrDbm
    if (cellularNrDbm == null) {
      statement.bindNull(38)
    } else {
      statement.bindLong(38, cellularNrDbm.toLong())
    }
    val cellularNrCsiRsrp: Int? = entity.cellularNrCsiRsrp
    if (cellularNrCsiRsrp == null) {
      statement.bindNull(39)
    } else {
      statement.bindLong(39, cellularNrCsiRsrp.toLong())
    }
    val cellularNrCsiRsrq: Int? = entity.cellularNrCsiRsrq
    if (cellularNrCsiRsrq == null) {
      statement.bindNull(40)
    } else {
      statement.bindLong(40, cellularNrCsiRsrq.toLong())
    }
    // cellularGsmDbm takes index 41, between the NR CSI RSRQ and NR CSI SINR columns, because that
    // is where `cellular_gsm_dbm` appears in the SET list. Moving this block next to the other GSM
    // fields without also moving the column in the SQL would write values into the wrong columns.
    val cellularGsmDbm: Int? = entity.cellularGsmDbm
    if (cellularGsmDbm == null) {
      statement.bindNull(41)
    } else {
      statement.bindLong(41, cellularGsmDbm.toLong())
    }
    val cellularNrCsiSinr: Int? = entity.cellularNrCsiSinr
    if (cellularNrCsiSinr == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, cellularNrCsiSinr.toLong())
    }
    val cellularNrSsRsrp: Int? = entity.cellularNrSsRsrp
    if (cellularNrSsRsrp == null) {
      statement.bindNull(43)
    } else {
      statement.bindLong(43, cellularNrSsRsrp.toLong())
    }
    val cellularNrSsRsrq: Int? = entity.cellularNrSsRsrq
    if (cellularNrSsRsrq == null) {
      statement.bindNull(44)
    } else {
      statement.bindLong(44, cellularNrSsRsrq.toLong())
    }
    val cellularNrSsSinr: Int? = entity.cellularNrSsSinr
    if (cellularNrSsSinr == null) {
      statement.bindNull(45)
    } else {
      statement.bindLong(45, cellularNrSsSinr.toLong())
    }
    val cellularGsmAsu: Int? = entity.cellularGsmAsu
    if (cellularGsmAsu == null) {
      statement.bindNull(46)
    } else {
      statement.bindLong(46, cellularGsmAsu.toLong())
    }
    val cellularGsmLevel: Int? = entity.cellularGsmLevel
    if (cellularGsmLevel == null) {
      statement.bindNull(47)
    } else {
      statement.bindLong(47, cellularGsmLevel.toLong())
    }
    val cellularArfcn: Int? = entity.cellularArfcn
    if (cellularArfcn == null) {
      statement.bindNull(48)
    } else {
      statement.bindLong(48, cellularArfcn.toLong())
    }
    // cellularOverrideNetworkType is turned into text by OverrideNetworkTypeConverter before
    // binding. A null result clears `cellular_override_network_type`.
    val cellularOverrideNetworkType: String? =
        OverrideNetworkTypeConverter.overrideNetworkTypeToString(entity.cellularOverrideNetworkType)
    if (cellularOverrideNetworkType == null) {
      statement.bindNull(49)
    } else {
      statement.bindText(49, cellularOverrideNetworkType)
    }
    val cellularPci: Int? = entity.cellularPci
    if (cellularPci == null) {
      statement.bindNull(50)
    } else {
      statement.bindLong(50, cellularPci.toLong())
    }
    val cellularSubType: String? = entity.cellularSubType
    if (cellularSubType == null) {
      statement.bindNull(51)
    } else {
      statement.bindText(51, cellularSubType)
    }
    // cellularMccmnc goes through QSSwitchableConverter, the same converter used below for
    // wifiSSID and wifiBSSID. Each of the three columns receives the converter's text, or NULL.
    val cellularMccmnc: String? = QSSwitchableConverter.qsSwitchableToString(entity.cellularMccmnc)
    if (cellularMccmnc == null) {
      statement.bindNull(52)
    } else {
      statement.bindText(52, cellularMccmnc)
    }
    // Latitude, longitude and the other location Double values are bound directly with no widening
    // or rounding.
    val locationLatitude: Double? = entity.locationLatitude
    if (locationLatitude == null) {
      statement.bindNull(53)
    } else {
      statement.bindDouble(53, locationLatitude)
    }
    val locationLongitude: Double? = entity.locationLongitude
    if (locationLongitude == null) {
      statement.bindNull(54)
    } else {
      statement.bindDouble(54, locationLongitude)
    }
    val locationCity: String? = entity.locationCity
    if (locationCity == null) {
      statement.bindNull(55)
    } else {
      statement.bindText(55, locationCity)
    }
    val locationCountry: String? = entity.locationCountry
    if (locationCountry == null) {
      statement.bindNull(56)
    } else {
      statement.bindText(56, locationCountry)
    }
    val locationCountryCode: String? = entity.locationCountryCode
    if (locationCountryCode == null) {
      statement.bindNull(57)
    } else {
      statement.bindText(57, locationCountryCode)
    }
    val locationCounty: String? = entity.locationCounty
    if (locationCounty == null) {
      statement.bindNull(58)
    } else {
      statement.bindText(58, locationCounty)
    }
    val locationPostalCode: String? = entity.locationPostalCode
    if (locationPostalCode == null) {
      statement.bindNull(59)
    } else {
      statement.bindText(59, locationPostalCode)
    }
    val locationState: String? = entity.locationState
    if (locationState == null) {
      statement.bindNull(60)
    } else {
      statement.bindText(60, locationState)
    }
    val ispIp: String? = entity.ispIp
    if (ispIp == null) {
      statement.bindNull(61)
    } else {
      statement.bindText(61, ispIp)
    }
    val locationAmplitude: Double? = entity.locationAmplitude
    if (locationAmplitude == null) {
      statement.bindNull(62)
    } else {
      statement.bindDouble(62, locationAmplitude)
    }
    val locationAvgSpeed: Double? = entity.locationAvgSpeed
    if (locationAvgSpeed == null) {
      statement.bindNull(63)
    } else {
      statement.bindDouble(63, locationAvgSpeed)
    }
    val locationBestAccuracy: Double? = entity.locationBestAccuracy
    if (locationBestAccuracy == null) {
      statement.bindNull(64)
    } else {
      statement.bindDouble(64, locationBestAccuracy)
    }
    val locationWorstAccuracy: Double? = entity.locationWorstAccuracy
    if (locationWorstAccuracy == null) {
      statement.bindNull(65)
    } else {
      statement.bindDouble(65, locationWorstAccuracy)
    }
    // locationEnabled is a non-null Boolean, so this column always receives 1 for true and 0 for
    // false and never NULL.
    val locationEnabled: Int = if (entity.locationEnabled) 1 else 0
    statement.bindLong(66, locationEnabled.toLong())
    val networkQSGlobalTraffic: Long? = entity.networkQSGlobalTraffic
    if (networkQSGlobalTraffic == null) {
      statement.bindNull(67)
    } else {
      statement.bindLong(67, networkQSGlobalTraffic)
    }
    val allTechnos: Int? = entity.allTechnos
    if (allTechnos == null) {
      statement.bindNull(68)
    } else {
      statement.bindLong(68, allTechnos.toLong())
    }
    val externalIP: String? = entity.externalIP
    if (externalIP == null) {
      statement.bindNull(69)
    } else {
      statement.bindText(69, externalIP)
    }
    // The property signal feeds the column `network_signal` at position 70.
    val signal: String? = entity.signal
    if (signal == null) {
      statement.bindNull(70)
    } else {
      statement.bindText(70, signal)
    }
    // wifiSSID and wifiBSSID go through QSSwitchableConverter, so the stored text is whatever that
    // converter produces for the entity's value.
    val wifiSSID: String? = QSSwitchableConverter.qsSwitchableToString(entity.wifiSSID)
    if (wifiSSID == null) {
      statement.bindNull(71)
    } else {
      statement.bindText(71, wifiSSID)
    }
    val wifiBSSID: String? = QSSwitchableConverter.qsSwitchableToString(entity.wifiBSSID)
    if (wifiBSSID == null) {
      statement.bindNull(72)
    } else {
      statement.bindText(72, wifiBSSID)
    }
    val wifiRssi: Int? = entity.wifiRssi
    if (wifiRssi == null) {
      statement.bindNull(73)
    } else {
      statement.bindLong(73, wifiRssi.toLong())
    }
    // Like locationEnabled, wifiEnabled is non-null and always binds 0 or 1.
    val wifiEnabled: Int = if (entity.wifiEnabled) 1 else 0
    statement.bindLong(74, wifiEnabled.toLong())
    val wifiLinkSpeed: Int? = entity.wifiLinkSpeed
    if (wifiLinkSpeed == null) {
      statement.bindNull(75)
    } else {
      statement.bindLong(75, wifiLinkSpeed.toLong())
    }
    val wifiLinkSpeedUnit: String? = entity.wifiLinkSpeedUnit
    if (wifiLinkSpeedUnit == null) {
      statement.bindNull(76)
    } else {
      statement.bindText(76, wifiLinkSpeedUnit)
    }
    val wifiChannelFrequency: Int? = entity.wifiChannelFrequency
    if (wifiChannelFrequency == null) {
      statement.bindNull(77)
    } else {
      statement.bindLong(77, wifiChannelFrequency.toLong())
    }
    val wifiChannel: Int? = entity.wifiChannel
    if (wifiChannel == null) {
      statement.bindNull(78)
    } else {
      statement.bindLong(78, wifiChannel.toLong())
    }
    val wifiSnr: Int? = entity.wifiSnr
    if (wifiSnr == null) {
      statement.bindNull(79)
    } else {
      statement.bindLong(79, wifiSnr.toLong())
    }
    val wifiDeviceMac: String? = entity.wifiDeviceMac
    if (wifiDeviceMac == null) {
      statement.bindNull(80)
    } else {
      statement.bindText(80, wifiDeviceMac)
    }
    val wifiRouterMac: String? = entity.wifiRouterMac
    if (wifiRouterMac == null) {
      statement.bindNull(81)
    } else {
      statement.bindText(81, wifiRouterMac)
    }
    // wifiHiddenSsid is a nullable Boolean, so the column has three states: NULL when unknown, 0
    // for false and 1 for true. Because the Int? flag keeps the null case apart from false, an
    // unknown value is not stored as 0.
    val wifiHiddenSsidFlag: Int?
    val wifiHiddenSsid: Boolean? = entity.wifiHiddenSsid
    if (wifiHiddenSsid == null) {
      wifiHiddenSsidFlag = null
    } else {
      wifiHiddenSsidFlag = if (wifiHiddenSsid) 1 else 0
    }
    if (wifiHiddenSsidFlag == null) {
      statement.bindNull(82)
    } else {
      statement.bindLong(82, wifiHiddenSsidFlag.toLong())
    }
    val wifiNetworkId: Int? = entity.wifiNetworkId
    if (wifiNetworkId == null) {
      statement.bindNull(83)
    } else {
      statement.bindLong(83, wifiNetworkId.toLong())
    }
    // The security key text is written exactly as held on the entity, with no conversion.
    val wifiSecurityKey: String? = entity.wifiSecurityKey
    if (wifiSecurityKey == null) {
      statement.bindNull(84)
    } else {
      statement.bindText(84, wifiSecurityKey)
    }
    val wifiVenueName: String? = entity.wifiVenueName
    if (wifiVenueName == null) {
      statement.bindNull(85)
    } else {
      statement.bindText(85, wifiVenueName)
    }
    val wifiCenterFreq0: Int? = entity.wifiCenterFreq0
    if (wifiCenterFreq0 == null) {
      statement.bindNull(86)
    } else {
      statement.bindLong(86, wifiCenterFreq0.toLong())
    }
    val wifiCenterFreq1: Int? = entity.wifiCenterFreq1
    if (wifiCenterFreq1 == null) {
      statement.bindNull(87)
    } else {
      statement.bindLong(87, wifiCenterFreq1.toLong())
    }
    val wifiCarrierName: String? = entity.wifiCarrierName
    if (wifiCarrierName == null) {
      statement.bindNull(88)
    } else {
      statement.bindText(88, wifiCarrierName)
    }
    // wifiBandwidth is stored as the text returned by WifiBandWidthConverter. When the converter
    // returns null, the column is set to NULL.
    val wifiBandwidth: String? = WifiBandWidthConverter.wifiBandWidthToString(entity.wifiBandwidth)
    if (wifiBandwidth == null) {
      statement.bindNull(89)
    } else {
      statement.bindText(89, wifiBandwidth)
    }
    // The DHCP fields are all stored as text, including wifiDhcpLeaseDuration, which is a String
    // on the entity. The database therefore receives that string and not a number.
    val wifiDhcpDns1: String? = entity.wifiDhcpDns1
    if (wifiDhcpDns1 == null) {
      statement.bindNull(90)
    } else {
      statement.bindText(90, wifiDhcpDns1)
    }
    val wifiDhcpDns2: String? = entity.wifiDhcpDns2
    if (wifiDhcpDns2 == null) {
      statement.bindNull(91)
    } else {
      statement.bindText(91, wifiDhcpDns2)
    }
    val wifiDhcpDefaultGateway: String? = entity.wifiDhcpDefaultGateway
    if (wifiDhcpDefaultGateway == null) {
      statement.bindNull(92)
    } else {
      statement.bindText(92, wifiDhcpDefaultGateway)
    }
    val wifiDhcpIpAdress: String? = entity.wifiDhcpIpAdress
    if (wifiDhcpIpAdress == null) {
      statement.bindNull(93)
    } else {
      statement.bindText(93, wifiDhcpIpAdress)
    }
    val wifiDhcpLeaseDuration: String? = entity.wifiDhcpLeaseDuration
    if (wifiDhcpLeaseDuration == null) {
      statement.bindNull(94)
    } else {
      statement.bindText(94, wifiDhcpLeaseDuration)
    }
    val wifiDhcpNetMask: String? = entity.wifiDhcpNetMask
    if (wifiDhcpNetMask == null) {
      statement.bindNull(95)
    } else {
      statement.bindText(95, wifiDhcpNetMask)
    }
    val wifiDhcpServerAdress: String? = entity.wifiDhcpServerAdress
    if (wifiDhcpServerAdress == null) {
      statement.bindNull(96)
    } else {
      statement.bindText(96, wifiDhcpServerAdress)
    }
    // linkDownStreamBandwidthKbps and linkUpStreamBandwidthKbps map to `link_ds_bandwidth_kbps`
    // and `link_us_bandwidth_kbps` at positions 97 and 98.
    val linkDownStreamBandwidthKbps: Int? = entity.linkDownStreamBandwidthKbps
    if (linkDownStreamBandwidthKbps == null) {
      statement.bindNull(97)
    } else {
      statement.bindLong(97, linkDownStreamBandwidthKbps.toLong())
    }
    val linkUpStreamBandwidthKbps: Int? = entity.linkUpStreamBandwidthKbps
    if (linkUpStreamBandwidthKbps == null) {
      statement.bindNull(98)
    } else {
      statement.bindLong(98, linkUpStreamBandwidthKbps.toLong())
    }
    // isRoaming uses the same three-state handling as wifiHiddenSsid. Null becomes NULL, false
    // becomes 0 and true becomes 1 in `is_roaming`.
    val roamingFlag: Int?
    val roaming: Boolean? = entity.isRoaming
    if (roaming == null) {
      roamingFlag = null
    } else {
      roamingFlag = if (roaming) 1 else 0
    }
    if (roamingFlag == null) {
      statement.bindNull(99)
    } else {
      statement.bindLong(99, roamingFlag.toLong())
    }
    val channelNumber: Int? = entity.channelNumber
    if (channelNumber == null) {
      statement.bindNull(100)
    } else {
      statement.bindLong(100, channelNumber.toLong())
    }
    val connectionType: String? = entity.connectionType
    if (connectionType == null) {
      statement.bindNull(101)
    } else {
      statement.bindText(101, connectionType)
    }
    val cellBandwidths: String? = entity.cellBandwidths
    if (cellBandwidths == null) {
      statement.bindNull(102)
    } else {
      statement.bindText(102, cellBandwidths)
    }
    // batteryLevel and packetLoss are Float values and get the same Float-to-Double widening as
    // throughput.
    val batteryLevel: Float? = entity.batteryLevel
    if (batteryLevel == null) {
      statement.bindNull(103)
    } else {
      statement.bindDouble(103, batteryLevel.toDouble())
    }
    val packetLoss: Float? = entity.packetLoss
    if (packetLoss == null) {
      statement.bindNull(104)
    } else {
      statement.bindDouble(104, packetLoss.toDouble())
    }
    val idCycle: Long? = entity.idCycle
    if (idCycle == null) {
      statement.bindNull(105)
    } else {
      statement.bindLong(105, idCycle)
    }
    // action is stored as the text returned by QSActionTypeConverter, or NULL when that text is
    // null.
    val action: String? = QSActionTypeConverter.qsActionTypeToString(entity.action)
    if (action == null) {
      statement.bindNull(106)
    } else {
      statement.bindText(106, action)
    }
    val url: String? = entity.url
    if (url == null) {
      statement.bindNull(107)
    } else {
      statement.bindText(107, url)
    }
    val locationSpeed: Double? = entity.locationSpeed
    if (locationSpeed == null) {
      statement.bindNull(108)
    } else {
      statement.bindDouble(108, locationSpeed)
    }
    val locationAccuracy: Double? = entity.locationAccuracy
    if (locationAccuracy == null) {
      statement.bindNull(109)
    } else {
      statement.bindDouble(109, locationAccuracy)
    }
    // The primary key also appears in the SET list, and it is bound from the same entity.id that
    // feeds the WHERE clause. The row's id is therefore rewritten with the value it already has.
    // For an entity with id 42, the statement runs SET `id` = 42 … WHERE `id` = 42.
    val id: Long? = entity.id
    if (id == null) {
      statement.bindNull(110)
    } else {
      statement.bindLong(110, id)
    }
    // totalDuration and launchDuration are the last two SET columns, at 111 and 112. A new column
    // appended after them would push the WHERE placeholder from 113 to 114.
    val totalDuration: Long? = entity.totalDuration
    if (totalDuration == null) {
      statement.bindNull(111)
    } else {
      statement.bindLong(111, totalDuration)
    }
    val launchDuration: Long? = entity.launchDuration
    if (launchDuration == null) {
      statement.bindNull(112)
    } else {
      statement.bindLong(112, launchDuration)
    }
    // Binds the WHERE `id` = ? clause
    val whereId: Long? = entity.id
    // If id is null, the clause becomes `id` = NULL. In SQL that comparison is never true, so no
    // row matches and the update changes zero rows without raising an error.
    if (whereId == null) {
      statement.bindNull(113)
    } else {
      // This binds the same property as index 110. The two must stay paired so that the row being
      // matched and the id written into it are the same value.
      statement.bindLong(113, whereId)
    }
  }
}
