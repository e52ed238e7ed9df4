/*
 * Writes a QSTrace entity back over its stored row through Room's update adapter. createQuery
 * supplies one UPDATE statement with 106 positional placeholders, and bind fills them from the
 * entity's fields. Room's base adapter prepares that query and calls bind for each entity being
 * updated, so bind only sets parameters and never prepares or runs the statement. Indexes 1 to 105
 * follow the column order of the SET list, and index 106 feeds the WHERE clause that selects the
 * row by id. Some fields pass through converter objects first, booleans become 1 or 0, and null
 * values become SQL NULL.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.NRStateConverter
import melnenix.Database.room.Converters.NetworkFamilyConverter
import melnenix.Database.room.Converters.NetworkInfoStateConverter
import melnenix.Database.room.Converters.NetworkTypeConverter
import melnenix.Database.room.Converters.OverrideNetworkTypeConverter
import melnenix.Database.room.Converters.QSLocationConverter
import melnenix.Database.room.Entities.QSTrace

/**
 * The constructor is internal, so only code in the same module can create this adapter. The
 * adapter keeps no state of its own, and each bind call works only on the statement and entity
 * passed in.
 */
class QSTraceUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<QSTrace>() {
  /**
   * The placeholder order is the contract with bind: the Nth column in the SET list gets the value
   * bound at index N. Adding, removing or reordering a column here means renumbering every later
   * bind call, or values silently land in the wrong columns. UPDATE OR ABORT makes SQLite stop
   * this statement and undo its own change on a constraint violation, while earlier statements in
   * the same transaction keep their effects.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `QSTrace` SET `date` = ?,`eventName` = ?,`tag` = ?,`cellularCid` = ?,`cellularLac` = ?,`cellularMccmnc` = ?,`signalDbm` = ?,`signalQuality` = ?,`lteRsrp` = ?,`lteRsrq` = ?,`lteRssnr` = ?,`lteCqi` = ?,`cellConnection` = ?,`networkGeneration` = ?,`networkSubtype` = ?,`spectrumBand` = ?,`lteDbm` = ?,`lteAsu` = ?,`lteLevel` = ?,`nrAsu` = ?,`nrLevel` = ?,`nrDbm` = ?,`nrCsiRsrp` = ?,`nrCsiRsrq` = ?,`nrCsiSinr` = ?,`nrCsiCqi` = ?,`nrSsRsrp` = ?,`nrSsRsrq` = ?,`nrSsSinr` = ?,`gsmAsu` = ?,`gsmLevel` = ?,`lteSignalStrength` = ?,`gsmBitErrorRate` = ?,`gsmDbm` = ?,`cdmaDbm` = ?,`cdmaEcio` = ?,`evdoDbm` = ?,`evdoEcio` = ?,`evdoSnr` = ?,`tdScdmaRscp` = ?,`gsmSignalStrength` = ?,`nrState` = ?,`overrideNetworkType` = ?,`linkDownstreamBandwidth` = ?,`linkUpstreamBandwidth` = ?,`isRoaming` = ?,`channelNumber` = ?,`cellBandwidths` = ?,`locationGpsEnabled` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`locationCity` = ?,`postalCode` = ?,`countryCode` = ?,`locationSpeed` = ?,`locationSpeedAccuracy` = ?,`locationAccuracy` = ?,`locationProvider` = ?,`networkTechno` = ?,`networkType` = ?,`networkTechnoEnum` = ?,`networkTypeEnum` = ?,`networkGlobalDLTraffic` = ?,`networkGlobalULTraffic` = ?,`testTraffic` = ?,`networkInternalIP` = ?,`networkIsConnected` = ?,`networkIsAvailable` = ?,`networkState` = ?,`networkIsRoaming` = ?,`wifiEnabled` = ?,`wifiSSID` = ?,`wifiBSSID` = ?,`wifiRssi` = ?,`wifiLinkSpeed` = ?,`wifiLinkSpeedUnit` = ?,`wifiChannelFrequency` = ?,`wifiChannel` = ?,`wifiSnr` = ?,`wifiDeviceMac` = ?,`wifiRouterMac` = ?,`wifiHiddenSsid` = ?,`wifiNetworkId` = ?,`wifiSecurityKey` = ?,`wifiVenueName` = ?,`wifiCenterFreq0` = ?,`wifiCenterFreq1` = ?,`wifiCarrierName` = ?,`wifiBandWidth` = ?,`wifiDhcpDns1` = ?,`wifiDhcpDns2` = ?,`wifiDhcpDefaultGateway` = ?,`wifiDhcpIpAdress` = ?,`wifiDhcpLeaseDuration` = ?,`wifiDhcpNetMask` = ?,`wifiDhcpServerAdress` = ?,`cellular_arfcn` = ?,`cellular_pci` = ?,`cellular_bands` = ?,`cellular_bandwidth` = ?,`streamingState` = ?,`streamingQuality` = ?,`id_test` = ?,`cell_info_details` = ?,`id` = ? WHERE `id` = ?"

  /**
   * Every one of the 106 indexes is bound on each call, so no placeholder keeps a value left over
   * from a previous entity when the statement is reused. Each field follows the same pattern: read
   * it into a local, bind NULL if it is null, otherwise bind it with the setter for its type.
   * SQLite parameter indexes start at 1, not 0.
   */
  protected override fun bind(statement: SQLiteStatement, entity: QSTrace) {
    // The date is stored as the Long that DateConverter returns. Because the null check runs on
    // that result, the converter decides what a missing date becomes, and a null result leaves
    // column 1 NULL.
    val _tmpDate: Long? = DateConverter.dateToLong(entity.date)
    if (_tmpDate == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpDate)
    }
    // Strings are bound as text unchanged. An empty eventName is stored as an empty string, not
    // NULL, because only a real null takes the bindNull branch.
    val _tmpEventName: String? = entity.eventName
    if (_tmpEventName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpEventName)
    }
    // Int fields are widened with toLong because SQLiteStatement binds integers only as Long. The
    // widening is exact, so a value of -110 is stored as -110 and no Int can overflow here.
    val _tmpTag: Int? = entity.tag
    if (_tmpTag == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpTag.toLong())
    }
    val _tmpCellularCid: Int? = entity.cellularCid
    if (_tmpCellularCid == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpCellularCid.toLong())
    }
    val _tmpCellularLac: Int? = entity.cellularLac
    if (_tmpCellularLac == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpCellularLac.toLong())
    }
    val _tmpCellularMccmnc: String? = entity.cellularMccmnc
    if (_tmpCellularMccmnc == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCellularMccmnc)
    }
    val _tmpSignalDbm: Int? = entity.signalDbm
    if (_tmpSignalDbm == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpSignalDbm.toLong())
    }
    val _tmpSignalQuality: Int? = entity.signalQuality
    if (_tmpSignalQuality == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpSignalQuality.toLong())
    }
    val _tmpLteRsrp: Int? = entity.lteRsrp
    if (_tmpLteRsrp == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpLteRsrp.toLong())
    }
    val _tmpLteRsrq: Int? = entity.lteRsrq
    if (_tmpLteRsrq == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpLteRsrq.toLong())
    }
    val _tmpLteRssnr: Int? = entity.lteRssnr
    if (_tmpLteRssnr == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpLteRssnr.toLong())
    }
    val _tmpLteCqi: Int? = entity.lteCqi
    if (_tmpLteCqi == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpLteCqi.toLong())
    }
    // A nullable Boolean keeps three states in one integer column: true gives 1, false gives 0 and
    // null gives NULL. For example, cellConnection = false binds 0 at index 13, while an unknown
    // value leaves column 13 NULL.
    val _tmpCellConnection: Boolean? = entity.cellConnection
    val _tmp: Int?
    if (_tmpCellConnection != null) {
      _tmp = if (_tmpCellConnection) 1 else 0
    } else {
      _tmp = null
    }
    if (_tmp == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmp.toLong())
    }
    // Indexes 14 to 16 hold text exactly as the entity has it, with no trimming or case change.
    val _tmpNetworkGeneration: String? = entity.networkGeneration
    if (_tmpNetworkGeneration == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpNetworkGeneration)
    }
    val _tmpNetworkSubtype: String? = entity.networkSubtype
    if (_tmpNetworkSubtype == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpNetworkSubtype)
    }
    val _tmpSpectrumBand: String? = entity.spectrumBand
    if (_tmpSpectrumBand == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpSpectrumBand)
    }
    // Indexes 17 through 41 are all Int fields with the same null check and widening, one per
    // column in SET list order. Moving any of these columns in the query shifts every index after
    // it.
    val _tmpLteDbm: Int? = entity.lteDbm
    if (_tmpLteDbm == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpLteDbm.toLong())
    }
    val _tmpLteAsu: Int? = entity.lteAsu
    if (_tmpLteAsu == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpLteAsu.toLong())
    }
    val _tmpLteLevel: Int? = entity.lteLevel
    if (_tmpLteLevel == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpLteLevel.toLong())
    }
    val _tmpNrAsu: Int? = entity.nrAsu
    if (_tmpNrAsu == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpNrAsu.toLong())
    }
    val _tmpNrLevel: Int? = entity.nrLevel
    if (_tmpNrLevel == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpNrLevel.toLong())
    }
    val _tmpNrDbm: Int? = entity.nrDbm
    if (_tmpNrDbm == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpNrDbm.toLong())
    }
    val _tmpNrCsiRsrp: Int? = entity.nrCsiRsrp
    if (_tmpNrCsiRsrp == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpNrCsiRsrp.toLong())
    }
    val _tmpNrCsiRsrq: Int? = entity.nrCsiRsrq
    if (_tmpNrCsiRsrq == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpNrCsiRsrq.toLong())
    }
    val _tmpNrCsiSinr: Int? = entity.nrCsiSinr
    if (_tmpNrCsiSinr == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpNrCsiSinr.toLong())
    }
    val _tmpNrCsiCqi: Int? = entity.nrCsiCqi
    if (_tmpNrCsiCqi == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpNrCsiCqi.toLong())
    }
    val _tmpNrSsRsrp: Int? = entity.nrSsRsrp
    if (_tmpNrSsRsrp == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmpNrSsRsrp.toLong())
    }
    val _tmpNrSsRsrq: Int? = entity.nrSsRsrq
    if (_tmpNrSsRsrq == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpNrSsRsrq.toLong())
    }
    val _tmpNrSsSinr: Int? = entity.nrSsSinr
    if (_tmpNrSsSinr == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmpNrSsSinr.toLong())
    }
    // The GSM, CDMA, EVDO and TD-SCDMA values at indexes 30 to 41 are independent columns. This
    // adapter writes each one as given and does not check one against another.
    val _tmpGsmAsu: Int? = entity.gsmAsu
    if (_tmpGsmAsu == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmpGsmAsu.toLong())
    }
    val _tmpGsmLevel: Int? = entity.gsmLevel
    if (_tmpGsmLevel == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmpGsmLevel.toLong())
    }
    val _tmpLteSignalStrength: Int? = entity.lteSignalStrength
    if (_tmpLteSignalStrength == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpLteSignalStrength.toLong())
    }
    val _tmpGsmBitErrorRate: Int? = entity.gsmBitErrorRate
    if (_tmpGsmBitErrorRate == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmpGsmBitErrorRate.toLong())
    }
    val _tmpGsmDbm: Int? = entity.gsmDbm
    if (_tmpGsmDbm == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmpGsmDbm.toLong())
    }
    val _tmpCdmaDbm: Int? = entity.cdmaDbm
    if (_tmpCdmaDbm == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpCdmaDbm.toLong())
    }
    val _tmpCdmaEcio: Int? = entity.cdmaEcio
    if (_tmpCdmaEcio == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmpCdmaEcio.toLong())
    }
    val _tmpEvdoDbm: Int? = entity.evdoDbm
    if (_tmpEvdoDbm == null) {
      statement.bindNull(37)
    } else {
      statement.bindLong(37, _tmpEvdoDbm.toLong())
    }
    val _tmpEvdoEcio: Int? = entity.evdoEcio
    if (_tmpEvdoEcio == null) {
      statement.bindNull(38)
    } else {
      statement.bindLong(38, _tmpEvdoEcio.toLong())
    }
    val _tmpEvdoSnr: Int? = entity.evdoSnr
    if (_tmpEvdoSnr == null) {
      statement.bindNull(39)
    } else {
      statement.bindLong(39, _tmpEvdoSnr.toLong())
    }
    val _tmpTdScdmaRscp: Int? = entity.tdScdmaRscp
    if (_tmpTdScdmaRscp == null) {
      statement.bindNull(40)
    } else {
      statement.bindLong(40, _tmpTdScdmaRscp.toLong())
    }
    val _tmpGsmSignalStrength: Int? = entity.gsmSignalStrength
    if (_tmpGsmSignalStrength == null) {
      statement.bindNull(41)
    } else {
      statement.bindLong(41, _tmpGsmSignalStrength.toLong())
    }
    // nrState is stored as the String that NRStateConverter returns. The null check applies to the
    // converted value, not the field, so the converter's output alone decides whether index 42 is
    // NULL.
    val _tmpNrState: String? = NRStateConverter.nrStateToString(entity.nrState)
    if (_tmpNrState == null) {
      statement.bindNull(42)
    } else {
      statement.bindText(42, _tmpNrState)
    }
    // overrideNetworkType also goes through its own converter before binding at index 43. As with
    // index 42, a null result from the converter is what leaves the column NULL.
    val _tmpOverrideNetworkType: String? = OverrideNetworkTypeConverter.overrideNetworkTypeToString(entity.overrideNetworkType)
    if (_tmpOverrideNetworkType == null) {
      statement.bindNull(43)
    } else {
      statement.bindText(43, _tmpOverrideNetworkType)
    }
    // The two link bandwidth values at indexes 44 and 45 are stored as plain integers, in whatever
    // unit the entity holds.
    val _tmpLinkDownstreamBandwidth: Int? = entity.linkDownstreamBandwidth
    if (_tmpLinkDownstreamBandwidth == null) {
      statement.bindNull(44)
    } else {
      statement.bindLong(44, _tmpLinkDownstreamBandwidth.toLong())
    }
    val _tmpLinkUpstreamBandwidth: Int? = entity.linkUpstreamBandwidth
    if (_tmpLinkUpstreamBandwidth == null) {
      statement.bindNull(45)
    } else {
      statement.bindLong(45, _tmpLinkUpstreamBandwidth.toLong())
    }
    // isRoaming at index 46 and networkIsRoaming at index 70 are separate columns written from
    // separate fields. Setting one on the entity does not change the other in the row.
    val _tmpIsRoaming: Boolean? = entity.isRoaming
    val _tmp_1: Int?
    if (_tmpIsRoaming != null) {
      _tmp_1 = if (_tmpIsRoaming) 1 else 0
    } else {
      _tmp_1 = null
    }
    if (_tmp_1 == null) {
      statement.bindNull(46)
    } else {
      statement.bindLong(46, _tmp_1.toLong())
    }
    // channelNumber is an Int at index 47, while cellBandwidths at index 48 is bound as text, so
    // its content is stored as a single string.
    val _tmpChannelNumber: Int? = entity.channelNumber
    if (_tmpChannelNumber == null) {
      statement.bindNull(47)
    } else {
      statement.bindLong(47, _tmpChannelNumber.toLong())
    }
    val _tmpCellBandwidths: String? = entity.cellBandwidths
    if (_tmpCellBandwidths == null) {
      statement.bindNull(48)
    } else {
      statement.bindText(48, _tmpCellBandwidths)
    }
    // locationGpsEnabled uses the same three-state mapping as cellConnection, landing at index 49.
    val _tmpLocationGpsEnabled: Boolean? = entity.locationGpsEnabled
    val _tmp_2: Int?
    if (_tmpLocationGpsEnabled != null) {
      _tmp_2 = if (_tmpLocationGpsEnabled) 1 else 0
    } else {
      _tmp_2 = null
    }
    if (_tmp_2 == null) {
      statement.bindNull(49)
    } else {
      statement.bindLong(49, _tmp_2.toLong())
    }
    // Double fields are bound with bindDouble, so latitude and longitude are stored as
    // floating-point values, not rounded to integers.
    val _tmpLocationLatitude: Double? = entity.locationLatitude
    if (_tmpLocationLatitude == null) {
      statement.bindNull(50)
    } else {
      statement.bindDouble(50, _tmpLocationLatitude)
    }
    val _tmpLocationLongitude: Double? = entity.locationLongitude
    if (_tmpLocationLongitude == null) {
      statement.bindNull(51)
    } else {
      statement.bindDouble(51, _tmpLocationLongitude)
    }
    // City, postal code and country code at indexes 52 to 54 are free text and are stored as
    // given.
    val _tmpLocationCity: String? = entity.locationCity
    if (_tmpLocationCity == null) {
      statement.bindNull(52)
    } else {
      statement.bindText(52, _tmpLocationCity)
    }
    val _tmpPostalCode: String? = entity.postalCode
    if (_tmpPostalCode == null) {
      statement.bindNull(53)
    } else {
      statement.bindText(53, _tmpPostalCode)
    }
    val _tmpCountryCode: String? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(54)
    } else {
      statement.bindText(54, _tmpCountryCode)
    }
    // Speed and both accuracy values at indexes 55 to 57 use the same Double binding as the
    // coordinates. A null in any one leaves only that column NULL.
    val _tmpLocationSpeed: Double? = entity.locationSpeed
    if (_tmpLocationSpeed == null) {
      statement.bindNull(55)
    } else {
      statement.bindDouble(55, _tmpLocationSpeed)
    }
    val _tmpLocationSpeedAccuracy: Double? = entity.locationSpeedAccuracy
    if (_tmpLocationSpeedAccuracy == null) {
      statement.bindNull(56)
    } else {
      statement.bindDouble(56, _tmpLocationSpeedAccuracy)
    }
    val _tmpLocationAccuracy: Double? = entity.locationAccuracy
    if (_tmpLocationAccuracy == null) {
      statement.bindNull(57)
    } else {
      statement.bindDouble(57, _tmpLocationAccuracy)
    }
    // locationProvider is stored as the String that QSLocationConverter produces, at index 58.
    val _tmpLocationProvider: String? = QSLocationConverter.qsLocationToString(entity.locationProvider)
    if (_tmpLocationProvider == null) {
      statement.bindNull(58)
    } else {
      statement.bindText(58, _tmpLocationProvider)
    }
    // Columns 59 and 60 are filled through two different converters. The Int fields bound at 61
    // and 62 are stored as numbers in their own columns, and nothing here keeps the converted and
    // numeric pairs consistent.
    val _tmpNetworkTechno: String? = NetworkTypeConverter.networkTechnoToString(entity.networkTechno)
    if (_tmpNetworkTechno == null) {
      statement.bindNull(59)
    } else {
      statement.bindText(59, _tmpNetworkTechno)
    }
    val _tmpNetworkType: String? = NetworkFamilyConverter.networkFamilyToString(entity.networkType)
    if (_tmpNetworkType == null) {
      statement.bindNull(60)
    } else {
      statement.bindText(60, _tmpNetworkType)
    }
    val _tmpNetworkTechnoEnum: Int? = entity.networkTechnoEnum
    if (_tmpNetworkTechnoEnum == null) {
      statement.bindNull(61)
    } else {
      statement.bindLong(61, _tmpNetworkTechnoEnum.toLong())
    }
    val _tmpNetworkTypeEnum: Int? = entity.networkTypeEnum
    if (_tmpNetworkTypeEnum == null) {
      statement.bindNull(62)
    } else {
      statement.bindLong(62, _tmpNetworkTypeEnum.toLong())
    }
    // Long fields are bound directly with no widening, so the full 64-bit range of the traffic
    // counters at indexes 63 to 65 is kept.
    val _tmpNetworkGlobalDLTraffic: Long? = entity.networkGlobalDLTraffic
    if (_tmpNetworkGlobalDLTraffic == null) {
      statement.bindNull(63)
    } else {
      statement.bindLong(63, _tmpNetworkGlobalDLTraffic)
    }
    val _tmpNetworkGlobalULTraffic: Long? = entity.networkGlobalULTraffic
    if (_tmpNetworkGlobalULTraffic == null) {
      statement.bindNull(64)
    } else {
      statement.bindLong(64, _tmpNetworkGlobalULTraffic)
    }
    val _tmpTestTraffic: Long? = entity.testTraffic
    if (_tmpTestTraffic == null) {
      statement.bindNull(65)
    } else {
      statement.bindLong(65, _tmpTestTraffic)
    }
    // networkInternalIP is stored as text at index 66, in whatever form the entity holds it.
    val _tmpNetworkInternalIP: String? = entity.networkInternalIP
    if (_tmpNetworkInternalIP == null) {
      statement.bindNull(66)
    } else {
      statement.bindText(66, _tmpNetworkInternalIP)
    }
    // networkIsConnected (index 67) and networkIsAvailable (index 68) each use the true-1,
    // false-0, null-NULL mapping on their own.
    val _tmpNetworkIsConnected: Boolean? = entity.networkIsConnected
    val _tmp_3: Int?
    if (_tmpNetworkIsConnected != null) {
      _tmp_3 = if (_tmpNetworkIsConnected) 1 else 0
    } else {
      _tmp_3 = null
    }
    if (_tmp_3 == null) {
      statement.bindNull(67)
    } else {
      statement.bindLong(67, _tmp_3.toLong())
    }
    val _tmpNetworkIsAvailable: Boolean? = entity.networkIsAvailable
    val _tmp_4: Int?
    if (_tmpNetworkIsAvailable != null) {
      _tmp_4 = if (_tmpNetworkIsAvailable) 1 else 0
    } else {
      _tmp_4 = null
    }
    if (_tmp_4 == null) {
      statement.bindNull(68)
    } else {
      statement.bindLong(68, _tmp_4.toLong())
    }
    // networkState is stored as the String from NetworkInfoStateConverter at index 69. A null
    // result from the converter is what makes that column NULL.
    val _tmpNetworkState: String? = NetworkInfoStateConverter.networkInfoStateToString(entity.networkState)
    if (_tmpNetworkState == null) {
      statement.bindNull(69)
    } else {
      statement.bindText(69, _tmpNetworkState)
    }
    val _tmpNetworkIsRoaming: Boolean? = entity.networkIsRoaming
    val _tmp_5: Int?
    if (_tmpNetworkIsRoaming != null) {
      _tmp_5 = if (_tmpNetworkIsRoaming) 1 else 0
    } else {
      _tmp_5 = null
    }
    if (_tmp_5 == null) {
      statement.bindNull(70)
    } else {
      statement.bindLong(70, _tmp_5.toLong())
    }
    // wifiEnabled is a non-null Boolean, so it has no NULL branch. Index 71 always receives 1 or
    // 0.
    val _tmp_6: Int = if (entity.wifiEnabled) 1 else 0
    statement.bindLong(71, _tmp_6.toLong())
    val _tmpWifiSSID: String? = entity.wifiSSID
    if (_tmpWifiSSID == null) {
      statement.bindNull(72)
    } else {
      statement.bindText(72, _tmpWifiSSID)
    }
    val _tmpWifiBSSID: String? = entity.wifiBSSID
    if (_tmpWifiBSSID == null) {
      statement.bindNull(73)
    } else {
      statement.bindText(73, _tmpWifiBSSID)
    }
    // The integer Wi-Fi readings at indexes 74, 75 and 77 to 79 follow the Int pattern.
    // wifiLinkSpeedUnit, bound at index 76, is text stored beside the speed value.
    val _tmpWifiRssi: Int? = entity.wifiRssi
    if (_tmpWifiRssi == null) {
      statement.bindNull(74)
    } else {
      statement.bindLong(74, _tmpWifiRssi.toLong())
    }
    val _tmpWifiLinkSpeed: Int? = entity.wifiLinkSpeed
    if (_tmpWifiLinkSpeed == null) {
      statement.bindNull(75)
    } else {
      statement.bindLong(75, _tmpWifiLinkSpeed.toLong())
    }
    val _tmpWifiLinkSpeedUnit: String? = entity.wifiLinkSpeedUnit
    if (_tmpWifiLinkSpeedUnit == null) {
      statement.bindNull(76)
    } else {
      statement.bindText(76, _tmpWifiLinkSpeedUnit)
    }
    val _tmpWifiChannelFrequency: Int? = entity.wifiChannelFrequency
    if (_tmpWifiChannelFrequency == null) {
      statement.bindNull(77)
    } else {
      statement.bindLong(77, _tmpWifiChannelFrequency.toLong())
    }
    val _tmpWifiChannel: Int? = entity.wifiChannel
    if (_tmpWifiChannel == null) {
      statement.bindNull(78)
    } else {
      statement.bindLong(78, _tmpWifiChannel.toLong())
    }
    val _tmpWifiSnr: Int? = entity.wifiSnr
    if (_tmpWifiSnr == null) {
      statement.bindNull(79)
    } else {
      statement.bindLong(79, _tmpWifiSnr.toLong())
    }
    // Both MAC values at indexes 80 and 81 are stored as text exactly as the entity holds them.
    val _tmpWifiDeviceMac: String? = entity.wifiDeviceMac
    if (_tmpWifiDeviceMac == null) {
      statement.bindNull(80)
    } else {
      statement.bindText(80, _tmpWifiDeviceMac)
    }
    val _tmpWifiRouterMac: String? = entity.wifiRouterMac
    if (_tmpWifiRouterMac == null) {
      statement.bindNull(81)
    } else {
      statement.bindText(81, _tmpWifiRouterMac)
    }
    // wifiHiddenSsid uses the three-state Boolean mapping at index 82, so an unknown value stays
    // distinct from false.
    val _tmpWifiHiddenSsid: Boolean? = entity.wifiHiddenSsid
    val _tmp_7: Int?
    if (_tmpWifiHiddenSsid != null) {
      _tmp_7 = if (_tmpWifiHiddenSsid) 1 else 0
    } else {
      _tmp_7 = null
    }
    if (_tmp_7 == null) {
      statement.bindNull(82)
    } else {
      statement.bindLong(82, _tmp_7.toLong())
    }
    val _tmpWifiNetworkId: Int? = entity.wifiNetworkId
    if (_tmpWifiNetworkId == null) {
      statement.bindNull(83)
    } else {
      statement.bindLong(83, _tmpWifiNetworkId.toLong())
    }
    val _tmpWifiSecurityKey: String? = entity.wifiSecurityKey
    if (_tmpWifiSecurityKey == null) {
      statement.bindNull(84)
    } else {
      statement.bindText(84, _tmpWifiSecurityKey)
    }
    val _tmpWifiVenueName: String? = entity.wifiVenueName
    if (_tmpWifiVenueName == null) {
      statement.bindNull(85)
    } else {
      statement.bindText(85, _tmpWifiVenueName)
    }
    // The two center frequencies at indexes 86 and 87 are separate nullable Int columns. A null in
    // one does not affect the other.
    val _tmpWifiCenterFreq0: Int? = entity.wifiCenterFreq0
    if (_tmpWifiCenterFreq0 == null) {
      statement.bindNull(86)
    } else {
      statement.bindLong(86, _tmpWifiCenterFreq0.toLong())
    }
    val _tmpWifiCenterFreq1: Int? = entity.wifiCenterFreq1
    if (_tmpWifiCenterFreq1 == null) {
      statement.bindNull(87)
    } else {
      statement.bindLong(87, _tmpWifiCenterFreq1.toLong())
    }
    val _tmpWifiCarrierName: String? = entity.wifiCarrierName
    if (_tmpWifiCarrierName == null) {
      statement.bindNull(88)
    } else {
      statement.bindText(88, _tmpWifiCarrierName)
    }
    val _tmpWifiBandWidth: Int? = entity.wifiBandWidth
    if (_tmpWifiBandWidth == null) {
      statement.bindNull(89)
    } else {
      statement.bindLong(89, _tmpWifiBandWidth.toLong())
    }
    // The DHCP values at indexes 90 to 96 are all bound as text. This includes
    // wifiDhcpLeaseDuration, which is stored as a string rather than as a number.
    val _tmpWifiDhcpDns1: String? = entity.wifiDhcpDns1
    if (_tmpWifiDhcpDns1 == null) {
      statement.bindNull(90)
    } else {
      statement.bindText(90, _tmpWifiDhcpDns1)
    }
    val _tmpWifiDhcpDns2: String? = entity.wifiDhcpDns2
    if (_tmpWifiDhcpDns2 == null) {
      statement.bindNull(91)
    } else {
      statement.bindText(91, _tmpWifiDhcpDns2)
    }
    val _tmpWifiDhcpDefaultGateway: String? = entity.wifiDhcpDefaultGateway
    if (_tmpWifiDhcpDefaultGateway == null) {
      statement.bindNull(92)
    } else {
      statement.bindText(92, _tmpWifiDhcpDefaultGateway)
    }
    val _tmpWifiDhcpIpAdress: String? = entity.wifiDhcpIpAdress
    if (_tmpWifiDhcpIpAdress == null) {
      statement.bindNull(93)
    } else {
      statement.bindText(93, _tmpWifiDhcpIpAdress)
    }
    val _tmpWifiDhcpLeaseDuration: String? = entity.wifiDhcpLeaseDuration
    if (_tmpWifiDhcpLeaseDuration == null) {
      statement.bindNull(94)
    } else {
      statement.bindText(94, _tmpWifiDhcpLeaseDuration)
    }
    val _tmpWifiDhcpNetMask: String? = entity.wifiDhcpNetMask
    if (_tmpWifiDhcpNetMask == null) {
      statement.bindNull(95)
    } else {
      statement.bindText(95, _tmpWifiDhcpNetMask)
    }
    val _tmpWifiDhcpServerAdress: String? = entity.wifiDhcpServerAdress
    if (_tmpWifiDhcpServerAdress == null) {
      statement.bindNull(96)
    } else {
      statement.bindText(96, _tmpWifiDhcpServerAdress)
    }
    // Indexes 97 to 100 match cellular_arfcn, cellular_pci, cellular_bands and cellular_bandwidth
    // in SET list order. Only cellular_bands is text; the other three are widened Int values.
    val _tmpArfcn: Int? = entity.cellular_arfcn
    if (_tmpArfcn == null) {
      statement.bindNull(97)
    } else {
      statement.bindLong(97, _tmpArfcn.toLong())
    }
    val _tmpPci: Int? = entity.cellular_pci
    if (_tmpPci == null) {
      statement.bindNull(98)
    } else {
      statement.bindLong(98, _tmpPci.toLong())
    }
    val _tmpBands: String? = entity.cellular_bands
    if (_tmpBands == null) {
      statement.bindNull(99)
    } else {
      statement.bindText(99, _tmpBands)
    }
    val _tmpBandWidth: Int? = entity.cellular_bandwidth
    if (_tmpBandWidth == null) {
      statement.bindNull(100)
    } else {
      statement.bindLong(100, _tmpBandWidth.toLong())
    }
    // Both streaming values at indexes 101 and 102 are text columns and are stored unchanged.
    val _tmpStreamingState: String? = entity.streamingState
    if (_tmpStreamingState == null) {
      statement.bindNull(101)
    } else {
      statement.bindText(101, _tmpStreamingState)
    }
    val _tmpStreamingQuality: String? = entity.streamingQuality
    if (_tmpStreamingQuality == null) {
      statement.bindNull(102)
    } else {
      statement.bindText(102, _tmpStreamingQuality)
    }
    // The property idTest maps to the column id_test, and cellInfoDetails maps to
    // cell_info_details. Because the property and column names differ, a search for one name will
    // not find the other.
    val _tmpIdTest: Long? = entity.idTest
    if (_tmpIdTest == null) {
      statement.bindNull(103)
    } else {
      statement.bindLong(103, _tmpIdTest)
    }
    val _tmpCellInfoDetails: String? = entity.cellInfoDetails
    if (_tmpCellInfoDetails == null) {
      statement.bindNull(104)
    } else {
      statement.bindText(104, _tmpCellInfoDetails)
    }
    // The SET list also writes id. Both index 105 and index 106 come from the same entity.id, so
    // the row's id is overwritten with the value it was matched on and does not change through
    // this update.
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(105)
    } else {
      statement.bindLong(105, _tmpId)
    }
    // Parameter 106 is the id in the WHERE clause.
    val _tmpId_1: Long? = entity.id
    // When entity.id is null, the WHERE clause becomes id = NULL, which SQL never evaluates as
    // true. The statement then matches no rows and changes nothing, rather than failing.
    if (_tmpId_1 == null) {
      statement.bindNull(106)
    } else {
      statement.bindLong(106, _tmpId_1)
    }
  }
}
