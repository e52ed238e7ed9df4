/*
 * Defines the concrete Room database behind QSDatabase: it creates, drops and validates thirteen
 * SQLite tables, turns on foreign-key enforcement for each opened connection, and hands out
 * fourteen lazily built DAO objects. Room drives the schema through the delegate from
 * createOpenDelegate: createAllTables builds a fresh file, onPreMigrate and onPostMigrate bracket
 * migrations, onValidateSchema checks each table against what the entities expect, and onOpen
 * prepares each connection. Every DAO implementation is constructed with this instance, so all of
 * them work against the same database object. That object's invalidation tracker knows the same
 * thirteen table names that clearAllTables empties.
 */
package melnenix.Database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import melnenix.Database.room.Dao.QOSbeePlaceDao
import melnenix.Database.room.Dao.QOSbeePlaceDao_Impl
import melnenix.Database.room.Dao.QSActionConfigurationDao
import melnenix.Database.room.Dao.QSActionConfigurationDao_Impl
import melnenix.Database.room.Dao.QSActionFactoryDao
import melnenix.Database.room.Dao.QSActionFactoryDao_Impl
import melnenix.Database.room.Dao.QSCycleDao
import melnenix.Database.room.Dao.QSCycleDao_Impl
import melnenix.Database.room.Dao.QSIncidentTicketDao
import melnenix.Database.room.Dao.QSIncidentTicketDao_Impl
import melnenix.Database.room.Dao.QSMonitoringLogDao
import melnenix.Database.room.Dao.QSMonitoringLogDao_Impl
import melnenix.Database.room.Dao.QSMonitoringSessionDao
import melnenix.Database.room.Dao.QSMonitoringSessionDao_Impl
import melnenix.Database.room.Dao.QSScenarioConfigurationDao
import melnenix.Database.room.Dao.QSScenarioConfigurationDao_Impl
import melnenix.Database.room.Dao.QSScenarioDao
import melnenix.Database.room.Dao.QSScenarioDao_Impl
import melnenix.Database.room.Dao.QSScenarioWithActionsDao
import melnenix.Database.room.Dao.QSScenarioWithActionsDao_Impl
import melnenix.Database.room.Dao.QSServerDao
import melnenix.Database.room.Dao.QSServerDao_Impl
import melnenix.Database.room.Dao.QSTestDao
import melnenix.Database.room.Dao.QSTestDao_Impl
import melnenix.Database.room.Dao.QSTimeoutGroupDao
import melnenix.Database.room.Dao.QSTimeoutGroupDao_Impl
import melnenix.Database.room.Dao.QSTraceDao
import melnenix.Database.room.Dao.QSTraceDao_Impl

/**
 * Concrete QSDatabase that supplies Room with the schema callbacks, the invalidation tracker, the
 * converter requirements and the DAO objects. The suppressed warnings cover the
 * underscore-prefixed local names, the underscore in the class name, the explicit public modifiers
 * and the casts used throughout; removing the annotation changes only warnings, not behaviour.
 */
@Suppress("ClassName", "RedundantVisibilityModifier", "LocalVariableName", "FunctionName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class QSDatabase_Impl : QSDatabase() {
  /**
   * Each DAO field wraps its implementation in a Kotlin lazy, whose default mode is synchronized.
   * The first call to the matching accessor therefore builds the DAO exactly once per database
   * instance, even when several threads ask at the same moment. The implementation receives this
   * database instance as its only argument.
   */
  private val _qSCycleDao: Lazy<QSCycleDao> = lazy {
    QSCycleDao_Impl(this)
  }

  private val _qSTestDao: Lazy<QSTestDao> = lazy {
    QSTestDao_Impl(this)
  }

  private val _qSTraceDao: Lazy<QSTraceDao> = lazy {
    QSTraceDao_Impl(this)
  }

  private val _qSMonitoringSessionDao: Lazy<QSMonitoringSessionDao> = lazy {
    QSMonitoringSessionDao_Impl(this)
  }

  private val _qSMonitoringLogDao: Lazy<QSMonitoringLogDao> = lazy {
    QSMonitoringLogDao_Impl(this)
  }

  private val _qSScenarioDao: Lazy<QSScenarioDao> = lazy {
    QSScenarioDao_Impl(this)
  }

  private val _qSTimeoutGroupDao: Lazy<QSTimeoutGroupDao> = lazy {
    QSTimeoutGroupDao_Impl(this)
  }

  private val _qSActionFactoryDao: Lazy<QSActionFactoryDao> = lazy {
    QSActionFactoryDao_Impl(this)
  }

  private val _qSActionConfigurationDao: Lazy<QSActionConfigurationDao> = lazy {
    QSActionConfigurationDao_Impl(this)
  }

  private val _qSScenarioConfigurationDao: Lazy<QSScenarioConfigurationDao> = lazy {
    QSScenarioConfigurationDao_Impl(this)
  }

  /**
   * No table of the same name as this DAO is created, validated or tracked below. Like every other
   * field, it is built lazily around this instance.
   */
  private val _qSScenarioWithActionsDao: Lazy<QSScenarioWithActionsDao> = lazy {
    QSScenarioWithActionsDao_Impl(this)
  }

  private val _qSServerDao: Lazy<QSServerDao> = lazy {
    QSServerDao_Impl(this)
  }

  private val _qSIncidentTicketDao: Lazy<QSIncidentTicketDao> = lazy {
    QSIncidentTicketDao_Impl(this)
  }

  /**
   * This is the last of the fourteen lazy DAO holders. The count matches the fourteen entries in
   * getRequiredTypeConverterClasses and the fourteen accessors at the end of the class, so adding
   * a DAO means touching all three places.
   */
  private val _qOSbeePlaceDao: Lazy<QOSbeePlaceDao> = lazy {
    QOSbeePlaceDao_Impl(this)
  }

  /**
   * Returns the object Room uses to create, migrate, validate and open the SQLite file. The
   * delegate keeps no state of its own. Everything it does goes through the connection Room passes
   * to each callback, so it behaves the same on any connection.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 46, is the schema version Room compares with the version stored in the
    // file; a lower stored version sends Room down the migration path. The first hex string is the
    // identity hash, and createAllTables writes that same string into room_master_table. When
    // opening, Room compares the stored hash with this pair of strings and refuses a file whose
    // stored hash matches neither.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(46, "e98679deaa2ff2472ccd711f8eeac0c3", "6a90ebb569485755954ea05d477abd43") {
      // Builds the whole current schema on an empty file. Every statement uses IF NOT EXISTS, so
      // rerunning it against a file that already holds some of the tables skips those and creates
      // the rest instead of failing. The column lists must agree name for name and constraint for
      // constraint with the TableInfo objects built in onValidateSchema, because that method
      // compares the two.
      public override fun createAllTables(connection: SQLiteConnection) {
        // QSCycle is the root of the test data, and QSTest rows point at it through id_cycle. Its
        // own columns serverId, scenarioId, memberId and userIncidentIdTicket carry no FOREIGN KEY
        // clause, so SQLite accepts any number there, and deleting a server, scenario or ticket
        // leaves cycles untouched. AUTOINCREMENT stops ids from being reused: if the highest id 7
        // is deleted, the next insert still gets 8, because SQLite records the largest id it has
        // issued in sqlite_sequence.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSCycle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncId` INTEGER, `dataUsage` TEXT, `scriptDate` INTEGER, `imsi` TEXT, `version` TEXT, `batteryLevel` REAL NOT NULL, `simIsoCountryCode` TEXT, `mccmnc` TEXT, `nonce` TEXT, `encrypted_data` TEXT, `tag` TEXT, `simServiceProviderName` TEXT, `wifiMacAdress` TEXT, `apn` TEXT, `serverId` INTEGER NOT NULL, `userReference` TEXT, `userComment` TEXT, `contactName` TEXT, `contactMobileNumber` TEXT, `contactEmail` TEXT, `submissionCategory` TEXT, `userLocationType` TEXT, `slot_index` INTEGER, `is_manual_selection` INTEGER, `duplex_mode` TEXT, `userIncidentIdTicket` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `scenarioId` INTEGER, `isSent` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `token` TEXT)")
        // QSTest declares id as INTEGER PRIMARY KEY without NOT NULL, which SQLite still treats as
        // the rowid alias: inserting null for id makes SQLite assign the next id rather than store
        // a null. The id_cycle column is nullable, and SQLite skips the foreign-key check for a
        // null value, so a test can exist with no cycle. When id_cycle is set, ON DELETE CASCADE
        // removes the test together with its cycle. NO ACTION on update makes changing a
        // referenced cycle id fail while tests still point at it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSTest` (`startDate` INTEGER, `initializedDate` INTEGER, `launchDate` INTEGER, `endDate` INTEGER, `status` TEXT, `testTraffic` INTEGER, `actionConfigId` INTEGER, `comment` TEXT, `streamLagCount` INTEGER, `streamLagDuration` INTEGER, `screenshot` TEXT, `extension` TEXT, `testUploadTime` TEXT, `testDownlaodTime` TEXT, `testLatencyTime` TEXT, `warmup_duration` INTEGER, `warmup_bytes_transferred` INTEGER, `jitter` INTEGER, `packets_sent` INTEGER, `packets_size` INTEGER, `packets_received` INTEGER, `round_trip_time` INTEGER, `throughput` REAL, `cellularCid` INTEGER, `cellularLac` INTEGER, `signalDbm` INTEGER, `signalQuality` INTEGER, `cellular_lte_rsrp` INTEGER, `cellular_lte_rsrq` INTEGER, `cellular_lte_rssnr` INTEGER, `cellular_lte_cqi` INTEGER, `cellular_lte_signal_strength` INTEGER, `cellular_lte_dbm` INTEGER, `cellular_lte_asu` INTEGER, `cellular_lte_level` INTEGER, `cellular_nr_asu` INTEGER, `cellular_nr_level` INTEGER, `cellular_nr_dbm` INTEGER, `cellular_nr_csi_rsrp` INTEGER, `cellular_nr_csi_rsrq` INTEGER, `cellular_gsm_dbm` INTEGER, `cellular_nr_csi_sinr` INTEGER, `cellular_nr_ss_rsrp` INTEGER, `cellular_nr_ss_rsrq` INTEGER, `cellular_nr_ss_sinr` INTEGER, `cellular_gsm_asu` INTEGER, `cellular_gsm_level` INTEGER, `cellular_arfcn` INTEGER, `cellular_override_network_type` TEXT, `cellular_pci` INTEGER, `cellular_sub_type` TEXT, `cellularMccmnc` TEXT, `locationLatitude` REAL, `locationLongitude` REAL, `locationCity` TEXT, `locationCountry` TEXT, `locationCountryCode` TEXT, `locationCounty` TEXT, `locationPostalCode` TEXT, `locationState` TEXT, `ispIp` TEXT, `locationAmplitude` REAL, `locationAvgSpeed` REAL, `locationBestAccuracy` REAL, `locationWorstAccuracy` REAL, `locationEnabled` INTEGER NOT NULL, `networkQSGlobalTraffic` INTEGER, `allTechnos` INTEGER, `externalIP` TEXT, `network_signal` TEXT, `wifiSSID` TEXT, `wifiBSSID` TEXT, `wifiRssi` INTEGER, `wifiEnabled` INTEGER NOT NULL, `wifiLinkSpeed` INTEGER, `wifiLinkSpeedUnit` TEXT, `wifiChannelFrequency` INTEGER, `wifiChannel` INTEGER, `wifiSnr` INTEGER, `wifiDeviceMac` TEXT, `wifiRouterMac` TEXT, `wifiHiddenSsid` INTEGER, `wifiNetworkId` INTEGER, `wifiSecurityKey` TEXT, `wifiVenueName` TEXT, `wifiCenterFreq0` INTEGER, `wifiCenterFreq1` INTEGER, `wifiCarrierName` TEXT, `wifiBandwidth` TEXT, `wifiDhcpDns1` TEXT, `wifiDhcpDns2` TEXT, `wifiDhcpDefaultGateway` TEXT, `wifiDhcpIpAdress` TEXT, `wifiDhcpLeaseDuration` TEXT, `wifiDhcpNetMask` TEXT, `wifiDhcpServerAdress` TEXT, `link_ds_bandwidth_kbps` INTEGER, `link_us_bandwidth_kbps` INTEGER, `is_roaming` INTEGER, `channel_number` INTEGER, `connection_type` TEXT, `cell_bandwidths` TEXT, `battery_level` REAL, `packet_loss` REAL, `id_cycle` INTEGER, `action` TEXT, `url` TEXT, `locationSpeed` REAL, `locationAccuracy` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalDuration` INTEGER, `launchDuration` INTEGER, FOREIGN KEY(`id_cycle`) REFERENCES `QSCycle`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign-key column so that a cascade from a deleted QSCycle, and any lookup
        // of tests by cycle, can find child rows without scanning the whole table. The name
        // index_QSTest_id_cycle is repeated in onValidateSchema and must stay identical there.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSTest_id_cycle` ON `QSTest` (`id_cycle`)")
        // QSTrace hangs off QSTest through id_test with the same nullable, cascading pattern,
        // which chains the deletes. Removing cycle 5 deletes its tests, and each deleted test in
        // turn deletes its traces, provided foreign keys are enabled as onOpen does. wifiEnabled
        // is the only NOT NULL column in this table, and the id, like QSTest's, is declared
        // without NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSTrace` (`date` INTEGER, `eventName` TEXT, `tag` INTEGER, `cellularCid` INTEGER, `cellularLac` INTEGER, `cellularMccmnc` TEXT, `signalDbm` INTEGER, `signalQuality` INTEGER, `lteRsrp` INTEGER, `lteRsrq` INTEGER, `lteRssnr` INTEGER, `lteCqi` INTEGER, `cellConnection` INTEGER, `networkGeneration` TEXT, `networkSubtype` TEXT, `spectrumBand` TEXT, `lteDbm` INTEGER, `lteAsu` INTEGER, `lteLevel` INTEGER, `nrAsu` INTEGER, `nrLevel` INTEGER, `nrDbm` INTEGER, `nrCsiRsrp` INTEGER, `nrCsiRsrq` INTEGER, `nrCsiSinr` INTEGER, `nrCsiCqi` INTEGER, `nrSsRsrp` INTEGER, `nrSsRsrq` INTEGER, `nrSsSinr` INTEGER, `gsmAsu` INTEGER, `gsmLevel` INTEGER, `lteSignalStrength` INTEGER, `gsmBitErrorRate` INTEGER, `gsmDbm` INTEGER, `cdmaDbm` INTEGER, `cdmaEcio` INTEGER, `evdoDbm` INTEGER, `evdoEcio` INTEGER, `evdoSnr` INTEGER, `tdScdmaRscp` INTEGER, `gsmSignalStrength` INTEGER, `nrState` TEXT, `overrideNetworkType` TEXT, `linkDownstreamBandwidth` INTEGER, `linkUpstreamBandwidth` INTEGER, `isRoaming` INTEGER, `channelNumber` INTEGER, `cellBandwidths` TEXT, `locationGpsEnabled` INTEGER, `locationLatitude` REAL, `locationLongitude` REAL, `locationCity` TEXT, `postalCode` TEXT, `countryCode` TEXT, `locationSpeed` REAL, `locationSpeedAccuracy` REAL, `locationAccuracy` REAL, `locationProvider` TEXT, `networkTechno` TEXT, `networkType` TEXT, `networkTechnoEnum` INTEGER, `networkTypeEnum` INTEGER, `networkGlobalDLTraffic` INTEGER, `networkGlobalULTraffic` INTEGER, `testTraffic` INTEGER, `networkInternalIP` TEXT, `networkIsConnected` INTEGER, `networkIsAvailable` INTEGER, `networkState` TEXT, `networkIsRoaming` INTEGER, `wifiEnabled` INTEGER NOT NULL, `wifiSSID` TEXT, `wifiBSSID` TEXT, `wifiRssi` INTEGER, `wifiLinkSpeed` INTEGER, `wifiLinkSpeedUnit` TEXT, `wifiChannelFrequency` INTEGER, `wifiChannel` INTEGER, `wifiSnr` INTEGER, `wifiDeviceMac` TEXT, `wifiRouterMac` TEXT, `wifiHiddenSsid` INTEGER, `wifiNetworkId` INTEGER, `wifiSecurityKey` TEXT, `wifiVenueName` TEXT, `wifiCenterFreq0` INTEGER, `wifiCenterFreq1` INTEGER, `wifiCarrierName` TEXT, `wifiBandWidth` INTEGER, `wifiDhcpDns1` TEXT, `wifiDhcpDns2` TEXT, `wifiDhcpDefaultGateway` TEXT, `wifiDhcpIpAdress` TEXT, `wifiDhcpLeaseDuration` TEXT, `wifiDhcpNetMask` TEXT, `wifiDhcpServerAdress` TEXT, `cellular_arfcn` INTEGER, `cellular_pci` INTEGER, `cellular_bands` TEXT, `cellular_bandwidth` INTEGER, `streamingState` TEXT, `streamingQuality` TEXT, `id_test` INTEGER, `cell_info_details` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`id_test`) REFERENCES `QSTest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Lets the cascade from QSTest and any query for a test's traces locate rows by id_test
        // through the index instead of reading every trace. Validation expects this exact name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSTrace_id_test` ON `QSTrace` (`id_test`)")
        // QSMonitoringSession has no foreign keys of its own. serverId and scenarioId are NOT NULL
        // plain integers, while userIncidentIdTicket is nullable here even though the column of
        // the same name in QSCycle is NOT NULL. Inserting a session without serverId, scenarioId,
        // duration, isSent or isStandAlone fails with a NOT NULL constraint error.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSMonitoringSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `date` INTEGER, `duration` INTEGER NOT NULL, `imsi` TEXT, `simIsoCountryCode` TEXT, `simMccmnc` TEXT, `simServiceProviderName` TEXT, `apn` TEXT, `voiceMail` TEXT, `userReference` TEXT, `userComment` TEXT, `userIncidentIdTicket` INTEGER, `isSent` INTEGER NOT NULL, `scenarioId` INTEGER NOT NULL, `token` TEXT, `isStandAlone` INTEGER NOT NULL)")
        // QSMonitoringLog rows belong to a session through id_monitoring_session with ON DELETE
        // CASCADE, so deleting a session deletes its logs. Only batteryLevel and isFromTimer are
        // NOT NULL, and the id again lacks NOT NULL and is filled by SQLite when inserted as null.
        // Unlike in QSTrace and QSTest, wifiEnabled may be null in this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSMonitoringLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `eventName` TEXT, `type` TEXT, `cellularCid` INTEGER, `cellularLac` INTEGER, `cellularMccmnc` TEXT, `signalDbm` INTEGER, `signalQuality` INTEGER, `lteRsrp` INTEGER, `lteRsrq` INTEGER, `lteRssnr` INTEGER, `lteCqi` INTEGER, `locationGpsEnabled` INTEGER, `locationLatitude` REAL, `locationLongitude` REAL, `locationSpeed` REAL, `locationAccuracy` REAL, `locationProvider` TEXT, `networkTechno` TEXT, `networkType` TEXT, `networkTechnoEnum` INTEGER, `networkTypeEnum` INTEGER, `cellularDLTraffic` INTEGER, `cellularULTraffic` INTEGER, `wifiDLTraffic` INTEGER, `wifiULTraffic` INTEGER, `deltaDLCellularTraffic` INTEGER, `deltaULCellularTraffic` INTEGER, `deltaDLWifiTraffic` INTEGER, `deltaULWifiTraffic` INTEGER, `networkInternalIP` TEXT, `sent` INTEGER, `networkIsConnected` INTEGER, `networkIsAvailable` INTEGER, `networkState` TEXT, `networkIsRoaming` INTEGER, `wifiEnabled` INTEGER, `wifiSSID` TEXT, `wifiBSSID` TEXT, `wifiRssi` INTEGER, `batteryLevel` REAL NOT NULL, `batteryStatus` TEXT, `batteryPluggedSource` TEXT, `isFromTimer` INTEGER NOT NULL, `id_monitoring_session` INTEGER, FOREIGN KEY(`id_monitoring_session`) REFERENCES `QSMonitoringSession`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the session column, which is used when a session's logs are looked up or removed
        // by the cascade. Validation expects this exact name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSMonitoringLog_id_monitoring_session` ON `QSMonitoringLog` (`id_monitoring_session`)")
        // QSScenario is the parent of three tables: QSTimeoutGroup, QSActionFactory and
        // QSScenarioConfiguration all reference its id with ON DELETE CASCADE. objectId is NOT
        // NULL but has no UNIQUE constraint, so two scenarios may share the same objectId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSScenario` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER NOT NULL, `name` TEXT, `details` TEXT, `type` TEXT, `deviceType` TEXT, `active` INTEGER NOT NULL, `tag` TEXT)")
        // from is an SQL keyword, which is why the identifiers are wrapped in backticks; without
        // them this statement would not parse. id_scenario is NOT NULL here, so every timeout
        // group must name a scenario, and with foreign keys on that scenario must exist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSTimeoutGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` INTEGER NOT NULL, `length` INTEGER NOT NULL, `timeout` INTEGER NOT NULL, `id_scenario` INTEGER NOT NULL, FOREIGN KEY(`id_scenario`) REFERENCES `QSScenario`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSTimeoutGroup_id_scenario` ON `QSTimeoutGroup` (`id_scenario`)")
        // QSActionConfiguration is created before QSActionFactory, the table it references. SQLite
        // permits this because foreign-key constraints are checked only when rows change, not when
        // a table is created, so the order of these CREATE statements does not matter. Deleting a
        // factory deletes its configurations. Because factories cascade from scenarios, deleting
        // scenario 3 removes its factories and then every configuration of those factories.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSActionConfiguration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER NOT NULL, `endlessMode` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `techno` TEXT, `timeout` INTEGER NOT NULL, `waitDuration` INTEGER NOT NULL, `extra` TEXT, `id_qsactionfactory` INTEGER NOT NULL, FOREIGN KEY(`id_qsactionfactory`) REFERENCES `QSActionFactory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSActionConfiguration_id_qsactionfactory` ON `QSActionConfiguration` (`id_qsactionfactory`)")
        // Factories reference their scenario through a NOT NULL id_scenario. A factory row
        // therefore cannot be inserted without a scenario id, and with foreign keys on, that id
        // must exist in QSScenario.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSActionFactory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER NOT NULL, `type` TEXT, `resource` TEXT, `id_scenario` INTEGER NOT NULL, FOREIGN KEY(`id_scenario`) REFERENCES `QSScenario`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSActionFactory_id_scenario` ON `QSActionFactory` (`id_scenario`)")
        // Scenario configurations reference QSScenario through a nullable id_scenario, so a
        // configuration stored with a null scenario falls outside the cascade. Besides the id,
        // eight settings are NOT NULL: askUserInput, loopCount, monitoringEnabled, clockMode,
        // sendCycleOnFinish, keepTraces, reverseGeocoding and ipGeocoding. An insert that omits
        // any of them fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSScenarioConfiguration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER, `name` TEXT, `askUserInput` INTEGER NOT NULL, `launchModeRaw` TEXT, `loopCount` INTEGER NOT NULL, `loopDelay` INTEGER, `autoLaunchFirstDelay` INTEGER, `autoLaunchNextDelay` INTEGER, `monitoringEnabled` INTEGER NOT NULL, `monitoringFrequency` INTEGER, `monitoringBatchSize` INTEGER, `clockMode` INTEGER NOT NULL, `sendCycleOnFinish` INTEGER NOT NULL, `keepTraces` INTEGER NOT NULL, `reverseGeocoding` INTEGER NOT NULL, `ipGeocoding` INTEGER NOT NULL, `launchMode` TEXT, `id_scenario` INTEGER, FOREIGN KEY(`id_scenario`) REFERENCES `QSScenario`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_QSScenarioConfiguration_id_scenario` ON `QSScenarioConfiguration` (`id_scenario`)")
        // QSServer keeps port as TEXT, so a number such as 8080 written there is stored with TEXT
        // affinity as the string '8080'. Nothing in this schema references QSServer with a foreign
        // key; QSCycle.serverId and QSMonitoringSession.serverId are plain columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER NOT NULL, `ip` TEXT, `port` TEXT, `name` TEXT, `url` TEXT, `video` INTEGER)")
        // QSIncidentTicket links to a cycle only through the plain idQSCycle column, with neither
        // a foreign key nor an index. Deleting a cycle therefore leaves its tickets in place, and
        // finding tickets by cycle scans the table. cellularLac and cellularCid are TEXT here,
        // while the same names are INTEGER in QSTest and QSTrace, so copying values between these
        // tables changes the type they are stored with.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QSIncidentTicket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER NOT NULL, `dateTime` INTEGER, `submitDatetime` INTEGER, `delayedTicket` INTEGER NOT NULL, `thisDevice` INTEGER NOT NULL, `locationLatitude` REAL, `locationLongitude` REAL, `locationCountryCode` TEXT, `userLocationType` TEXT, `userAddress` TEXT, `userComment` TEXT, `simCountryCode` TEXT, `simMccmnc` TEXT, `simServiceProviderName` TEXT, `simImsi` TEXT, `cellularApn` TEXT, `cellularLac` TEXT, `cellularCid` TEXT, `networkTechno` TEXT, `networkType` TEXT, `networkExternalIp` TEXT, `networkIspIp` TEXT, `appVersion` TEXT, `idQSIncident` INTEGER, `isSent` INTEGER NOT NULL, `idQSCycle` INTEGER)")
        // QOSbeePlace stands alone: no foreign key points to or from it, and only its id is NOT
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QOSbeePlace` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `longitude` REAL, `latitude` REAL, `countryCode` TEXT, `city` TEXT)")
        // room_master_table is Room's own bookkeeping table. It is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker, so none of those operations touch it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that matches the first hash passed to the delegate. INSERT OR
        // REPLACE overwrites any row with the same id, so running createAllTables twice leaves a
        // single row instead of failing on a duplicate primary key.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e98679deaa2ff2472ccd711f8eeac0c3')")
      }

      // Drops each entity table with IF EXISTS, so a file that lacks some of them does not make
      // the call fail. With foreign keys on, SQLite runs an implicit delete before dropping a
      // table. Because every foreign key here is ON DELETE CASCADE, that delete removes child rows
      // instead of raising a constraint error, whatever order the drops run in.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // QSCycle is dropped first. With foreign keys enabled, its implicit delete cascades into
        // QSTest and from there into QSTrace, so those tables are already empty when their own
        // DROP statements run.
        connection.execSQL("DROP TABLE IF EXISTS `QSCycle`")
        connection.execSQL("DROP TABLE IF EXISTS `QSTest`")
        connection.execSQL("DROP TABLE IF EXISTS `QSTrace`")
        connection.execSQL("DROP TABLE IF EXISTS `QSMonitoringSession`")
        connection.execSQL("DROP TABLE IF EXISTS `QSMonitoringLog`")
        connection.execSQL("DROP TABLE IF EXISTS `QSScenario`")
        connection.execSQL("DROP TABLE IF EXISTS `QSTimeoutGroup`")
        connection.execSQL("DROP TABLE IF EXISTS `QSActionConfiguration`")
        connection.execSQL("DROP TABLE IF EXISTS `QSActionFactory`")
        connection.execSQL("DROP TABLE IF EXISTS `QSScenarioConfiguration`")
        connection.execSQL("DROP TABLE IF EXISTS `QSServer`")
        connection.execSQL("DROP TABLE IF EXISTS `QSIncidentTicket`")
        connection.execSQL("DROP TABLE IF EXISTS `QOSbeePlace`")
      }

      // Runs each time Room opens a connection to the file, after any creation or migration, so
      // every connection gets the same settings.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares the invalidation tracker on this connection after foreign keys are on. From
        // here on, writes to the tables named in createInvalidationTracker can be reported to
        // observers.
        internalInitInvalidationTracker(connection)
      }

      // Called before migrations run. dropFtsSyncTriggers removes Room's full-text-search sync
      // triggers before tables change. This schema creates no full-text-search tables, and the
      // shadow-table map in createInvalidationTracker is empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Compares the file with the schema the entities expect, one table at a time in the same
      // order as createAllTables. For each table it builds the expected TableInfo from columns,
      // foreign keys and indices, reads the actual one with read, and returns an invalid result at
      // the first difference. A mismatched QSCycle therefore hides any later mismatch until
      // QSCycle matches. Room treats an invalid result as a failed open and reports the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // A LinkedHashMap keeps columns in insertion order, which only affects how the expected
        // table prints in the failure message. Map equality ignores order, so the put calls need
        // not follow the CREATE TABLE order.
        val _columnsQSCycle: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are name, declared type, notNull, primary-key position and default
        // value, followed by where the definition came from. Here id is INTEGER, notNull true and
        // position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. The null default
        // matches the absence of DEFAULT clauses in createAllTables. Columns outside the key use
        // position 0.
        _columnsQSCycle.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("syncId", TableInfo.Column("syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("dataUsage", TableInfo.Column("dataUsage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("scriptDate", TableInfo.Column("scriptDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("imsi", TableInfo.Column("imsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // batteryLevel is REAL with notNull true, matching REAL NOT NULL in the DDL. If only one
        // side became nullable, validation would fail on this table.
        _columnsQSCycle.put("batteryLevel", TableInfo.Column("batteryLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("simIsoCountryCode", TableInfo.Column("simIsoCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("mccmnc", TableInfo.Column("mccmnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("nonce", TableInfo.Column("nonce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("encrypted_data", TableInfo.Column("encrypted_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("simServiceProviderName", TableInfo.Column("simServiceProviderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("wifiMacAdress", TableInfo.Column("wifiMacAdress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("apn", TableInfo.Column("apn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("serverId", TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("userReference", TableInfo.Column("userReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("userComment", TableInfo.Column("userComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("contactName", TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("contactMobileNumber", TableInfo.Column("contactMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("contactEmail", TableInfo.Column("contactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("submissionCategory", TableInfo.Column("submissionCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("userLocationType", TableInfo.Column("userLocationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("slot_index", TableInfo.Column("slot_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("is_manual_selection", TableInfo.Column("is_manual_selection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("duplex_mode", TableInfo.Column("duplex_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // userIncidentIdTicket is notNull in QSCycle, while QSMonitoringSession declares a column
        // of the same name as nullable. Each expectation is compared only with its own table, so
        // the two may differ.
        _columnsQSCycle.put("userIncidentIdTicket", TableInfo.Column("userIncidentIdTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("scenarioId", TableInfo.Column("scenarioId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("isSent", TableInfo.Column("isSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("isComplete", TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSCycle.put("token", TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // QSCycle has no foreign keys and no indices, so both sets stay empty. The file must then
        // show no foreign keys on QSCycle either, or the comparison fails.
        val _foreignKeysQSCycle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQSCycle: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQSCycle: TableInfo = TableInfo("QSCycle", _columnsQSCycle, _foreignKeysQSCycle, _indicesQSCycle)
        val _existingQSCycle: TableInfo = read(connection, "QSCycle")
        // TableInfo equality checks the table name, the column map, the foreign keys and the
        // indices. Room compares column types by affinity, so the expected INTEGER matches INTEGER
        // in the DDL and would also match other type names SQLite maps to integer affinity.
        if (!_infoQSCycle.equals(_existingQSCycle)) {
          // The failure text names the table and its entity class. It then prints the expected
          // TableInfo after an Expected: line and the file's TableInfo after a Found: line.
          // trimMargin strips the leading whitespace and pipe from each line, so the message is
          // flush left. Every table block below builds its message the same way.
          return RoomOpenDelegate.ValidationResult(false, """
              |QSCycle(melnenix.Database.room.Entities.QSCycle).
              | Expected:
              |""".trimMargin() + _infoQSCycle + """

              | Found:
              |""".trimMargin() + _existingQSCycle)
        }
        // In the QSTest block, each of the 112 columns mirrors the CREATE statement, and the block
        // adds one foreign key and one index. Only id, locationEnabled and wifiEnabled carry
        // constraints beyond a type: id is the key, and the other two are notNull.
        val _columnsQSTest: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSTest.put("startDate", TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("initializedDate", TableInfo.Column("initializedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("launchDate", TableInfo.Column("launchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("testTraffic", TableInfo.Column("testTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("actionConfigId", TableInfo.Column("actionConfigId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("streamLagCount", TableInfo.Column("streamLagCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("streamLagDuration", TableInfo.Column("streamLagDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("screenshot", TableInfo.Column("screenshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("extension", TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("testUploadTime", TableInfo.Column("testUploadTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("testDownlaodTime", TableInfo.Column("testDownlaodTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("testLatencyTime", TableInfo.Column("testLatencyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("warmup_duration", TableInfo.Column("warmup_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("warmup_bytes_transferred", TableInfo.Column("warmup_bytes_transferred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("jitter", TableInfo.Column("jitter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("packets_sent", TableInfo.Column("packets_sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("packets_size", TableInfo.Column("packets_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("packets_received", TableInfo.Column("packets_received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("round_trip_time", TableInfo.Column("round_trip_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("throughput", TableInfo.Column("throughput", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellularCid", TableInfo.Column("cellularCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellularLac", TableInfo.Column("cellularLac", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("signalDbm", TableInfo.Column("signalDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("signalQuality", TableInfo.Column("signalQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_rsrp", TableInfo.Column("cellular_lte_rsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_rsrq", TableInfo.Column("cellular_lte_rsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_rssnr", TableInfo.Column("cellular_lte_rssnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_cqi", TableInfo.Column("cellular_lte_cqi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_signal_strength", TableInfo.Column("cellular_lte_signal_strength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_dbm", TableInfo.Column("cellular_lte_dbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_asu", TableInfo.Column("cellular_lte_asu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_lte_level", TableInfo.Column("cellular_lte_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_asu", TableInfo.Column("cellular_nr_asu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_level", TableInfo.Column("cellular_nr_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_dbm", TableInfo.Column("cellular_nr_dbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_csi_rsrp", TableInfo.Column("cellular_nr_csi_rsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_csi_rsrq", TableInfo.Column("cellular_nr_csi_rsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_gsm_dbm", TableInfo.Column("cellular_gsm_dbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_csi_sinr", TableInfo.Column("cellular_nr_csi_sinr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_ss_rsrp", TableInfo.Column("cellular_nr_ss_rsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_ss_rsrq", TableInfo.Column("cellular_nr_ss_rsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_nr_ss_sinr", TableInfo.Column("cellular_nr_ss_sinr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_gsm_asu", TableInfo.Column("cellular_gsm_asu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_gsm_level", TableInfo.Column("cellular_gsm_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_arfcn", TableInfo.Column("cellular_arfcn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_override_network_type", TableInfo.Column("cellular_override_network_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_pci", TableInfo.Column("cellular_pci", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellular_sub_type", TableInfo.Column("cellular_sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cellularMccmnc", TableInfo.Column("cellularMccmnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationLongitude", TableInfo.Column("locationLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationCity", TableInfo.Column("locationCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationCountry", TableInfo.Column("locationCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationCountryCode", TableInfo.Column("locationCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationCounty", TableInfo.Column("locationCounty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationPostalCode", TableInfo.Column("locationPostalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationState", TableInfo.Column("locationState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("ispIp", TableInfo.Column("ispIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationAmplitude", TableInfo.Column("locationAmplitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationAvgSpeed", TableInfo.Column("locationAvgSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationBestAccuracy", TableInfo.Column("locationBestAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationWorstAccuracy", TableInfo.Column("locationWorstAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationEnabled", TableInfo.Column("locationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("networkQSGlobalTraffic", TableInfo.Column("networkQSGlobalTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("allTechnos", TableInfo.Column("allTechnos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("externalIP", TableInfo.Column("externalIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("network_signal", TableInfo.Column("network_signal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiSSID", TableInfo.Column("wifiSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiBSSID", TableInfo.Column("wifiBSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiRssi", TableInfo.Column("wifiRssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiEnabled", TableInfo.Column("wifiEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiLinkSpeed", TableInfo.Column("wifiLinkSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiLinkSpeedUnit", TableInfo.Column("wifiLinkSpeedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiChannelFrequency", TableInfo.Column("wifiChannelFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiChannel", TableInfo.Column("wifiChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiSnr", TableInfo.Column("wifiSnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDeviceMac", TableInfo.Column("wifiDeviceMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiRouterMac", TableInfo.Column("wifiRouterMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiHiddenSsid", TableInfo.Column("wifiHiddenSsid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiNetworkId", TableInfo.Column("wifiNetworkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiSecurityKey", TableInfo.Column("wifiSecurityKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiVenueName", TableInfo.Column("wifiVenueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiCenterFreq0", TableInfo.Column("wifiCenterFreq0", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiCenterFreq1", TableInfo.Column("wifiCenterFreq1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiCarrierName", TableInfo.Column("wifiCarrierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // wifiBandwidth is TEXT in QSTest, while QSTrace declares wifiBandWidth, with a capital W,
        // as INTEGER. They are separate columns in separate tables, and each is checked against
        // its own DDL.
        _columnsQSTest.put("wifiBandwidth", TableInfo.Column("wifiBandwidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpDns1", TableInfo.Column("wifiDhcpDns1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpDns2", TableInfo.Column("wifiDhcpDns2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpDefaultGateway", TableInfo.Column("wifiDhcpDefaultGateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpIpAdress", TableInfo.Column("wifiDhcpIpAdress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpLeaseDuration", TableInfo.Column("wifiDhcpLeaseDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpNetMask", TableInfo.Column("wifiDhcpNetMask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("wifiDhcpServerAdress", TableInfo.Column("wifiDhcpServerAdress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("link_ds_bandwidth_kbps", TableInfo.Column("link_ds_bandwidth_kbps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("link_us_bandwidth_kbps", TableInfo.Column("link_us_bandwidth_kbps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("is_roaming", TableInfo.Column("is_roaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("channel_number", TableInfo.Column("channel_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("connection_type", TableInfo.Column("connection_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("cell_bandwidths", TableInfo.Column("cell_bandwidths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("battery_level", TableInfo.Column("battery_level", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("packet_loss", TableInfo.Column("packet_loss", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id_cycle is nullable, matching the DDL. This is what lets a test row hold a null cycle
        // reference, which SQLite's foreign-key check skips.
        _columnsQSTest.put("id_cycle", TableInfo.Column("id_cycle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("action", TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationSpeed", TableInfo.Column("locationSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("locationAccuracy", TableInfo.Column("locationAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // QSTest's id has notNull false but primary-key position 1, mirroring INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL. Setting notNull to true here without changing the DDL
        // would fail validation, even though SQLite never stores null in that rowid column.
        _columnsQSTest.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("totalDuration", TableInfo.Column("totalDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTest.put("launchDuration", TableInfo.Column("launchDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSTest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are the parent table, the on-delete action and the on-update
        // action, then the child columns and the matching parent columns in order. Here id_cycle
        // maps to QSCycle.id with CASCADE on delete and NO ACTION on update, matching the clause
        // in createAllTables.
        _foreignKeysQSTest.add(TableInfo.ForeignKey("QSCycle", "CASCADE", "NO ACTION", listOf("id_cycle"), listOf("id")))
        val _indicesQSTest: MutableSet<TableInfo.Index> = mutableSetOf()
        // The Index arguments are the index name, whether it is unique, the indexed columns and
        // their sort orders. false and ASC match the plain CREATE INDEX statement, which has no
        // UNIQUE keyword and no order; ascending is SQLite's default.
        _indicesQSTest.add(TableInfo.Index("index_QSTest_id_cycle", false, listOf("id_cycle"), listOf("ASC")))
        val _infoQSTest: TableInfo = TableInfo("QSTest", _columnsQSTest, _foreignKeysQSTest, _indicesQSTest)
        val _existingQSTest: TableInfo = read(connection, "QSTest")
        if (!_infoQSTest.equals(_existingQSTest)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSTest(melnenix.Database.room.Entities.QSTest).
              | Expected:
              |""".trimMargin() + _infoQSTest + """

              | Found:
              |""".trimMargin() + _existingQSTest)
        }
        // The QSTrace block has 105 columns, with one foreign key to QSTest and one index on
        // id_test. Its column names often differ from QSTest's for similar readings, for example
        // lteRsrp here against cellular_lte_rsrp there, so each block must follow its own DDL.
        val _columnsQSTrace: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSTrace.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("eventName", TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("tag", TableInfo.Column("tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellularCid", TableInfo.Column("cellularCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellularLac", TableInfo.Column("cellularLac", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellularMccmnc", TableInfo.Column("cellularMccmnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("signalDbm", TableInfo.Column("signalDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("signalQuality", TableInfo.Column("signalQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteRsrp", TableInfo.Column("lteRsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteRsrq", TableInfo.Column("lteRsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteRssnr", TableInfo.Column("lteRssnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteCqi", TableInfo.Column("lteCqi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellConnection", TableInfo.Column("cellConnection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkGeneration", TableInfo.Column("networkGeneration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkSubtype", TableInfo.Column("networkSubtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("spectrumBand", TableInfo.Column("spectrumBand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteDbm", TableInfo.Column("lteDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteAsu", TableInfo.Column("lteAsu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteLevel", TableInfo.Column("lteLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrAsu", TableInfo.Column("nrAsu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrLevel", TableInfo.Column("nrLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrDbm", TableInfo.Column("nrDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrCsiRsrp", TableInfo.Column("nrCsiRsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrCsiRsrq", TableInfo.Column("nrCsiRsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrCsiSinr", TableInfo.Column("nrCsiSinr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrCsiCqi", TableInfo.Column("nrCsiCqi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrSsRsrp", TableInfo.Column("nrSsRsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrSsRsrq", TableInfo.Column("nrSsRsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrSsSinr", TableInfo.Column("nrSsSinr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("gsmAsu", TableInfo.Column("gsmAsu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("gsmLevel", TableInfo.Column("gsmLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("lteSignalStrength", TableInfo.Column("lteSignalStrength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("gsmBitErrorRate", TableInfo.Column("gsmBitErrorRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("gsmDbm", TableInfo.Column("gsmDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cdmaDbm", TableInfo.Column("cdmaDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cdmaEcio", TableInfo.Column("cdmaEcio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("evdoDbm", TableInfo.Column("evdoDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("evdoEcio", TableInfo.Column("evdoEcio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("evdoSnr", TableInfo.Column("evdoSnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("tdScdmaRscp", TableInfo.Column("tdScdmaRscp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("gsmSignalStrength", TableInfo.Column("gsmSignalStrength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("nrState", TableInfo.Column("nrState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("overrideNetworkType", TableInfo.Column("overrideNetworkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("linkDownstreamBandwidth", TableInfo.Column("linkDownstreamBandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("linkUpstreamBandwidth", TableInfo.Column("linkUpstreamBandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("isRoaming", TableInfo.Column("isRoaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("channelNumber", TableInfo.Column("channelNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellBandwidths", TableInfo.Column("cellBandwidths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationGpsEnabled", TableInfo.Column("locationGpsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationLongitude", TableInfo.Column("locationLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationCity", TableInfo.Column("locationCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationSpeed", TableInfo.Column("locationSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationSpeedAccuracy", TableInfo.Column("locationSpeedAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationAccuracy", TableInfo.Column("locationAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("locationProvider", TableInfo.Column("locationProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkTechno", TableInfo.Column("networkTechno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkType", TableInfo.Column("networkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkTechnoEnum", TableInfo.Column("networkTechnoEnum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkTypeEnum", TableInfo.Column("networkTypeEnum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkGlobalDLTraffic", TableInfo.Column("networkGlobalDLTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkGlobalULTraffic", TableInfo.Column("networkGlobalULTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("testTraffic", TableInfo.Column("testTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkInternalIP", TableInfo.Column("networkInternalIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkIsConnected", TableInfo.Column("networkIsConnected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkIsAvailable", TableInfo.Column("networkIsAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkState", TableInfo.Column("networkState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("networkIsRoaming", TableInfo.Column("networkIsRoaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // wifiEnabled is the sole notNull column in QSTrace. In QSMonitoringLog the same name is
        // nullable, so a log may record an unknown Wi-Fi state that a trace cannot.
        _columnsQSTrace.put("wifiEnabled", TableInfo.Column("wifiEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiSSID", TableInfo.Column("wifiSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiBSSID", TableInfo.Column("wifiBSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiRssi", TableInfo.Column("wifiRssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiLinkSpeed", TableInfo.Column("wifiLinkSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiLinkSpeedUnit", TableInfo.Column("wifiLinkSpeedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiChannelFrequency", TableInfo.Column("wifiChannelFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiChannel", TableInfo.Column("wifiChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiSnr", TableInfo.Column("wifiSnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDeviceMac", TableInfo.Column("wifiDeviceMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiRouterMac", TableInfo.Column("wifiRouterMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiHiddenSsid", TableInfo.Column("wifiHiddenSsid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiNetworkId", TableInfo.Column("wifiNetworkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiSecurityKey", TableInfo.Column("wifiSecurityKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiVenueName", TableInfo.Column("wifiVenueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiCenterFreq0", TableInfo.Column("wifiCenterFreq0", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiCenterFreq1", TableInfo.Column("wifiCenterFreq1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiCarrierName", TableInfo.Column("wifiCarrierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiBandWidth", TableInfo.Column("wifiBandWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpDns1", TableInfo.Column("wifiDhcpDns1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpDns2", TableInfo.Column("wifiDhcpDns2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpDefaultGateway", TableInfo.Column("wifiDhcpDefaultGateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpIpAdress", TableInfo.Column("wifiDhcpIpAdress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpLeaseDuration", TableInfo.Column("wifiDhcpLeaseDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpNetMask", TableInfo.Column("wifiDhcpNetMask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("wifiDhcpServerAdress", TableInfo.Column("wifiDhcpServerAdress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellular_arfcn", TableInfo.Column("cellular_arfcn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellular_pci", TableInfo.Column("cellular_pci", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellular_bands", TableInfo.Column("cellular_bands", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cellular_bandwidth", TableInfo.Column("cellular_bandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("streamingState", TableInfo.Column("streamingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("streamingQuality", TableInfo.Column("streamingQuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("id_test", TableInfo.Column("id_test", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTrace.put("cell_info_details", TableInfo.Column("cell_info_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // As in QSTest, the key column is not notNull, mirroring the DDL, and primary-key position
        // 1 marks it as the single key column.
        _columnsQSTrace.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSTrace: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Traces cascade from QSTest.id, with the same argument order as the QSTest foreign key.
        _foreignKeysQSTrace.add(TableInfo.ForeignKey("QSTest", "CASCADE", "NO ACTION", listOf("id_test"), listOf("id")))
        val _indicesQSTrace: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQSTrace.add(TableInfo.Index("index_QSTrace_id_test", false, listOf("id_test"), listOf("ASC")))
        val _infoQSTrace: TableInfo = TableInfo("QSTrace", _columnsQSTrace, _foreignKeysQSTrace, _indicesQSTrace)
        val _existingQSTrace: TableInfo = read(connection, "QSTrace")
        if (!_infoQSTrace.equals(_existingQSTrace)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSTrace(melnenix.Database.room.Entities.QSTrace).
              | Expected:
              |""".trimMargin() + _infoQSTrace + """

              | Found:
              |""".trimMargin() + _existingQSTrace)
        }
        // The QSMonitoringSession block has 17 columns, no foreign keys and no indices. id,
        // serverId, duration, isSent, scenarioId and isStandAlone are notNull.
        val _columnsQSMonitoringSession: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSMonitoringSession.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("serverId", TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("imsi", TableInfo.Column("imsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("simIsoCountryCode", TableInfo.Column("simIsoCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("simMccmnc", TableInfo.Column("simMccmnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("simServiceProviderName", TableInfo.Column("simServiceProviderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("apn", TableInfo.Column("apn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("voiceMail", TableInfo.Column("voiceMail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("userReference", TableInfo.Column("userReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("userComment", TableInfo.Column("userComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("userIncidentIdTicket", TableInfo.Column("userIncidentIdTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("isSent", TableInfo.Column("isSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("scenarioId", TableInfo.Column("scenarioId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("token", TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringSession.put("isStandAlone", TableInfo.Column("isStandAlone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSMonitoringSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQSMonitoringSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQSMonitoringSession: TableInfo = TableInfo("QSMonitoringSession", _columnsQSMonitoringSession, _foreignKeysQSMonitoringSession, _indicesQSMonitoringSession)
        val _existingQSMonitoringSession: TableInfo = read(connection, "QSMonitoringSession")
        if (!_infoQSMonitoringSession.equals(_existingQSMonitoringSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSMonitoringSession(melnenix.Database.room.Entities.QSMonitoringSession).
              | Expected:
              |""".trimMargin() + _infoQSMonitoringSession + """

              | Found:
              |""".trimMargin() + _existingQSMonitoringSession)
        }
        // The QSMonitoringLog block has 46 columns. Only the key, batteryLevel and isFromTimer
        // carry constraints, and the foreign key to QSMonitoringSession is the table's single
        // link.
        val _columnsQSMonitoringLog: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSMonitoringLog.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("eventName", TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("cellularCid", TableInfo.Column("cellularCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("cellularLac", TableInfo.Column("cellularLac", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("cellularMccmnc", TableInfo.Column("cellularMccmnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("signalDbm", TableInfo.Column("signalDbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("signalQuality", TableInfo.Column("signalQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("lteRsrp", TableInfo.Column("lteRsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("lteRsrq", TableInfo.Column("lteRsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("lteRssnr", TableInfo.Column("lteRssnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("lteCqi", TableInfo.Column("lteCqi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("locationGpsEnabled", TableInfo.Column("locationGpsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("locationLongitude", TableInfo.Column("locationLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("locationSpeed", TableInfo.Column("locationSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("locationAccuracy", TableInfo.Column("locationAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("locationProvider", TableInfo.Column("locationProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkTechno", TableInfo.Column("networkTechno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkType", TableInfo.Column("networkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkTechnoEnum", TableInfo.Column("networkTechnoEnum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkTypeEnum", TableInfo.Column("networkTypeEnum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("cellularDLTraffic", TableInfo.Column("cellularDLTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("cellularULTraffic", TableInfo.Column("cellularULTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("wifiDLTraffic", TableInfo.Column("wifiDLTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("wifiULTraffic", TableInfo.Column("wifiULTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("deltaDLCellularTraffic", TableInfo.Column("deltaDLCellularTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("deltaULCellularTraffic", TableInfo.Column("deltaULCellularTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("deltaDLWifiTraffic", TableInfo.Column("deltaDLWifiTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("deltaULWifiTraffic", TableInfo.Column("deltaULWifiTraffic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkInternalIP", TableInfo.Column("networkInternalIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("sent", TableInfo.Column("sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkIsConnected", TableInfo.Column("networkIsConnected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkIsAvailable", TableInfo.Column("networkIsAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkState", TableInfo.Column("networkState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("networkIsRoaming", TableInfo.Column("networkIsRoaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false here matches the log table's wifiEnabled INTEGER, which has no NOT NULL,
        // unlike the same column in QSTest and QSTrace.
        _columnsQSMonitoringLog.put("wifiEnabled", TableInfo.Column("wifiEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("wifiSSID", TableInfo.Column("wifiSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("wifiBSSID", TableInfo.Column("wifiBSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("wifiRssi", TableInfo.Column("wifiRssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("batteryLevel", TableInfo.Column("batteryLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("batteryStatus", TableInfo.Column("batteryStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("batteryPluggedSource", TableInfo.Column("batteryPluggedSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("isFromTimer", TableInfo.Column("isFromTimer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMonitoringLog.put("id_monitoring_session", TableInfo.Column("id_monitoring_session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSMonitoringLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Logs cascade when their session is deleted. A log with a null id_monitoring_session
        // belongs to no session and is never removed by that cascade.
        _foreignKeysQSMonitoringLog.add(TableInfo.ForeignKey("QSMonitoringSession", "CASCADE", "NO ACTION", listOf("id_monitoring_session"), listOf("id")))
        val _indicesQSMonitoringLog: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQSMonitoringLog.add(TableInfo.Index("index_QSMonitoringLog_id_monitoring_session", false, listOf("id_monitoring_session"), listOf("ASC")))
        val _infoQSMonitoringLog: TableInfo = TableInfo("QSMonitoringLog", _columnsQSMonitoringLog, _foreignKeysQSMonitoringLog, _indicesQSMonitoringLog)
        val _existingQSMonitoringLog: TableInfo = read(connection, "QSMonitoringLog")
        if (!_infoQSMonitoringLog.equals(_existingQSMonitoringLog)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSMonitoringLog(melnenix.Database.room.Entities.QSMonitoringLog).
              | Expected:
              |""".trimMargin() + _infoQSMonitoringLog + """

              | Found:
              |""".trimMargin() + _existingQSMonitoringLog)
        }
        // The QSScenario block has eight columns and no foreign keys of its own, although three
        // other tables point at it. Besides the key, objectId and active are notNull.
        val _columnsQSScenario: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSScenario.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("objectId", TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("details", TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("deviceType", TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenario.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSScenario: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQSScenario: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQSScenario: TableInfo = TableInfo("QSScenario", _columnsQSScenario, _foreignKeysQSScenario, _indicesQSScenario)
        val _existingQSScenario: TableInfo = read(connection, "QSScenario")
        if (!_infoQSScenario.equals(_existingQSScenario)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSScenario(melnenix.Database.room.Entities.QSScenario).
              | Expected:
              |""".trimMargin() + _infoQSScenario + """

              | Found:
              |""".trimMargin() + _existingQSScenario)
        }
        // In the QSTimeoutGroup block, all five columns are notNull, so none of from, length,
        // timeout or id_scenario may be left out on insert.
        val _columnsQSTimeoutGroup: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSTimeoutGroup.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The map key is the bare word from. Only SQL text needs the backticks, so the quoting
        // used in createAllTables does not appear here.
        _columnsQSTimeoutGroup.put("from", TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTimeoutGroup.put("length", TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTimeoutGroup.put("timeout", TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSTimeoutGroup.put("id_scenario", TableInfo.Column("id_scenario", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSTimeoutGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Timeout groups cascade from QSScenario. Because id_scenario cannot be null, every stored
        // group is tied to a scenario and goes with it once foreign keys are on.
        _foreignKeysQSTimeoutGroup.add(TableInfo.ForeignKey("QSScenario", "CASCADE", "NO ACTION", listOf("id_scenario"), listOf("id")))
        val _indicesQSTimeoutGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQSTimeoutGroup.add(TableInfo.Index("index_QSTimeoutGroup_id_scenario", false, listOf("id_scenario"), listOf("ASC")))
        val _infoQSTimeoutGroup: TableInfo = TableInfo("QSTimeoutGroup", _columnsQSTimeoutGroup, _foreignKeysQSTimeoutGroup, _indicesQSTimeoutGroup)
        val _existingQSTimeoutGroup: TableInfo = read(connection, "QSTimeoutGroup")
        if (!_infoQSTimeoutGroup.equals(_existingQSTimeoutGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSTimeoutGroup(melnenix.Database.room.Entities.QSTimeoutGroup).
              | Expected:
              |""".trimMargin() + _infoQSTimeoutGroup + """

              | Found:
              |""".trimMargin() + _existingQSTimeoutGroup)
        }
        // In the QSActionConfiguration block, every column except techno and extra is notNull,
        // including the reference to QSActionFactory.
        val _columnsQSActionConfiguration: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSActionConfiguration.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("objectId", TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("endlessMode", TableInfo.Column("endlessMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("techno", TableInfo.Column("techno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("timeout", TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("waitDuration", TableInfo.Column("waitDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("extra", TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionConfiguration.put("id_qsactionfactory", TableInfo.Column("id_qsactionfactory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSActionConfiguration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Configurations cascade from QSActionFactory, which itself cascades from QSScenario.
        // Validation checks each link in its own table's block, so a differing factory-to-scenario
        // key is reported under QSActionFactory, not here.
        _foreignKeysQSActionConfiguration.add(TableInfo.ForeignKey("QSActionFactory", "CASCADE", "NO ACTION", listOf("id_qsactionfactory"), listOf("id")))
        val _indicesQSActionConfiguration: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQSActionConfiguration.add(TableInfo.Index("index_QSActionConfiguration_id_qsactionfactory", false, listOf("id_qsactionfactory"), listOf("ASC")))
        val _infoQSActionConfiguration: TableInfo = TableInfo("QSActionConfiguration", _columnsQSActionConfiguration, _foreignKeysQSActionConfiguration, _indicesQSActionConfiguration)
        val _existingQSActionConfiguration: TableInfo = read(connection, "QSActionConfiguration")
        if (!_infoQSActionConfiguration.equals(_existingQSActionConfiguration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSActionConfiguration(melnenix.Database.room.Entities.QSActionConfiguration).
              | Expected:
              |""".trimMargin() + _infoQSActionConfiguration + """

              | Found:
              |""".trimMargin() + _existingQSActionConfiguration)
        }
        // The QSActionFactory block has five columns, and type and resource are the only nullable
        // ones.
        val _columnsQSActionFactory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSActionFactory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionFactory.put("objectId", TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionFactory.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionFactory.put("resource", TableInfo.Column("resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSActionFactory.put("id_scenario", TableInfo.Column("id_scenario", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSActionFactory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysQSActionFactory.add(TableInfo.ForeignKey("QSScenario", "CASCADE", "NO ACTION", listOf("id_scenario"), listOf("id")))
        val _indicesQSActionFactory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQSActionFactory.add(TableInfo.Index("index_QSActionFactory_id_scenario", false, listOf("id_scenario"), listOf("ASC")))
        val _infoQSActionFactory: TableInfo = TableInfo("QSActionFactory", _columnsQSActionFactory, _foreignKeysQSActionFactory, _indicesQSActionFactory)
        val _existingQSActionFactory: TableInfo = read(connection, "QSActionFactory")
        if (!_infoQSActionFactory.equals(_existingQSActionFactory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSActionFactory(melnenix.Database.room.Entities.QSActionFactory).
              | Expected:
              |""".trimMargin() + _infoQSActionFactory + """

              | Found:
              |""".trimMargin() + _existingQSActionFactory)
        }
        // The QSScenarioConfiguration block has 19 columns. launchModeRaw and launchMode are
        // separate TEXT columns, and both are checked.
        val _columnsQSScenarioConfiguration: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSScenarioConfiguration.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("objectId", TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("askUserInput", TableInfo.Column("askUserInput", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("launchModeRaw", TableInfo.Column("launchModeRaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("loopCount", TableInfo.Column("loopCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("loopDelay", TableInfo.Column("loopDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("autoLaunchFirstDelay", TableInfo.Column("autoLaunchFirstDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("autoLaunchNextDelay", TableInfo.Column("autoLaunchNextDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("monitoringEnabled", TableInfo.Column("monitoringEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("monitoringFrequency", TableInfo.Column("monitoringFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("monitoringBatchSize", TableInfo.Column("monitoringBatchSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("clockMode", TableInfo.Column("clockMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("sendCycleOnFinish", TableInfo.Column("sendCycleOnFinish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("keepTraces", TableInfo.Column("keepTraces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("reverseGeocoding", TableInfo.Column("reverseGeocoding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("ipGeocoding", TableInfo.Column("ipGeocoding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSScenarioConfiguration.put("launchMode", TableInfo.Column("launchMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id_scenario is nullable here, unlike in the factory and timeout-group tables, so a
        // configuration with a null scenario survives any scenario deletion.
        _columnsQSScenarioConfiguration.put("id_scenario", TableInfo.Column("id_scenario", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSScenarioConfiguration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysQSScenarioConfiguration.add(TableInfo.ForeignKey("QSScenario", "CASCADE", "NO ACTION", listOf("id_scenario"), listOf("id")))
        val _indicesQSScenarioConfiguration: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQSScenarioConfiguration.add(TableInfo.Index("index_QSScenarioConfiguration_id_scenario", false, listOf("id_scenario"), listOf("ASC")))
        val _infoQSScenarioConfiguration: TableInfo = TableInfo("QSScenarioConfiguration", _columnsQSScenarioConfiguration, _foreignKeysQSScenarioConfiguration, _indicesQSScenarioConfiguration)
        val _existingQSScenarioConfiguration: TableInfo = read(connection, "QSScenarioConfiguration")
        if (!_infoQSScenarioConfiguration.equals(_existingQSScenarioConfiguration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSScenarioConfiguration(melnenix.Database.room.Entities.QSScenarioConfiguration).
              | Expected:
              |""".trimMargin() + _infoQSScenarioConfiguration + """

              | Found:
              |""".trimMargin() + _existingQSScenarioConfiguration)
        }
        // The QSServer block has seven columns, with id and objectId notNull. port is expected as
        // TEXT, matching the DDL.
        val _columnsQSServer: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSServer.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSServer.put("objectId", TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSServer.put("ip", TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSServer.put("port", TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSServer.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSServer.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSServer.put("video", TableInfo.Column("video", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSServer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQSServer: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQSServer: TableInfo = TableInfo("QSServer", _columnsQSServer, _foreignKeysQSServer, _indicesQSServer)
        val _existingQSServer: TableInfo = read(connection, "QSServer")
        if (!_infoQSServer.equals(_existingQSServer)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSServer(melnenix.Database.room.Entities.QSServer).
              | Expected:
              |""".trimMargin() + _infoQSServer + """

              | Found:
              |""".trimMargin() + _existingQSServer)
        }
        // The QSIncidentTicket block has 27 columns and empty foreign-key and index sets. This
        // matches the DDL, which links tickets to cycles only through the plain idQSCycle value.
        val _columnsQSIncidentTicket: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQSIncidentTicket.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("objectId", TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("dateTime", TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("submitDatetime", TableInfo.Column("submitDatetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("delayedTicket", TableInfo.Column("delayedTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("thisDevice", TableInfo.Column("thisDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("locationLongitude", TableInfo.Column("locationLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("locationCountryCode", TableInfo.Column("locationCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("userLocationType", TableInfo.Column("userLocationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("userAddress", TableInfo.Column("userAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("userComment", TableInfo.Column("userComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("simCountryCode", TableInfo.Column("simCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("simMccmnc", TableInfo.Column("simMccmnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("simServiceProviderName", TableInfo.Column("simServiceProviderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("simImsi", TableInfo.Column("simImsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("cellularApn", TableInfo.Column("cellularApn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // cellularLac and cellularCid are expected as TEXT here. Changing them to INTEGER to match
        // QSTest would also need a matching DDL change and a migration, since validation compares
        // affinity.
        _columnsQSIncidentTicket.put("cellularLac", TableInfo.Column("cellularLac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("cellularCid", TableInfo.Column("cellularCid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("networkTechno", TableInfo.Column("networkTechno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("networkType", TableInfo.Column("networkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("networkExternalIp", TableInfo.Column("networkExternalIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("networkIspIp", TableInfo.Column("networkIspIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("appVersion", TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("idQSIncident", TableInfo.Column("idQSIncident", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("isSent", TableInfo.Column("isSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSIncidentTicket.put("idQSCycle", TableInfo.Column("idQSCycle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSIncidentTicket: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQSIncidentTicket: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQSIncidentTicket: TableInfo = TableInfo("QSIncidentTicket", _columnsQSIncidentTicket, _foreignKeysQSIncidentTicket, _indicesQSIncidentTicket)
        val _existingQSIncidentTicket: TableInfo = read(connection, "QSIncidentTicket")
        if (!_infoQSIncidentTicket.equals(_existingQSIncidentTicket)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QSIncidentTicket(melnenix.Database.room.Entities.QSIncidentTicket).
              | Expected:
              |""".trimMargin() + _infoQSIncidentTicket + """

              | Found:
              |""".trimMargin() + _existingQSIncidentTicket)
        }
        // The QOSbeePlace block has seven columns, with only id notNull and no foreign keys or
        // indices. It is the last table checked.
        val _columnsQOSbeePlace: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQOSbeePlace.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQOSbeePlace.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQOSbeePlace.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // longitude is put before latitude, matching the CREATE statement. Since map equality
        // ignores order, swapping the two put calls would not change the outcome.
        _columnsQOSbeePlace.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQOSbeePlace.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQOSbeePlace.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQOSbeePlace.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQOSbeePlace: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQOSbeePlace: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQOSbeePlace: TableInfo = TableInfo("QOSbeePlace", _columnsQOSbeePlace, _foreignKeysQOSbeePlace, _indicesQOSbeePlace)
        val _existingQOSbeePlace: TableInfo = read(connection, "QOSbeePlace")
        if (!_infoQOSbeePlace.equals(_existingQOSbeePlace)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QOSbeePlace(melnenix.Database.room.Entities.QOSbeePlace).
              | Expected:
              |""".trimMargin() + _infoQOSbeePlace + """

              | Found:
              |""".trimMargin() + _existingQOSbeePlace)
        }
        // Reached only when all thirteen tables matched. A valid result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Room calls this after creating the schema. It is empty, so a new file starts with no rows
      // in any entity table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Room calls this after migrations. It is empty, so nothing is seeded or adjusted once a
      // migration finishes.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that turns table writes into observer notifications. The shadow-table map
   * is empty because no full-text-search tables exist, and the view map is empty because the
   * schema defines no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Each name must match a created table exactly. A table created in createAllTables but left
    // off this list would not notify observers, so queries watching it would not rerun after
    // writes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "QSCycle", "QSTest", "QSTrace", "QSMonitoringSession", "QSMonitoringLog", "QSScenario", "QSTimeoutGroup", "QSActionConfiguration", "QSActionFactory", "QSScenarioConfiguration", "QSServer", "QSIncidentTicket", "QOSbeePlace")
  }

  /**
   * Deletes every row from the thirteen entity tables while keeping the tables themselves. The
   * true argument tells Room that these tables have foreign keys, which it takes into account
   * while emptying them. room_master_table is not listed and keeps its identity hash.
   */
  public override fun clearAllTables(): Unit = super.performClear(true, "QSCycle", "QSTest", "QSTrace", "QSMonitoringSession", "QSMonitoringLog", "QSScenario", "QSTimeoutGroup", "QSActionConfiguration", "QSActionFactory", "QSScenarioConfiguration", "QSServer", "QSIncidentTicket", "QOSbeePlace")

  /**
   * Tells Room which type-converter classes each DAO needs, keyed by DAO interface. Room checks
   * the converters registered on the builder against this map when the database is set up, so a
   * required converter that was never added is reported there rather than at query time.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(QSCycleDao::class, QSCycleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSTestDao::class, QSTestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSTraceDao::class, QSTraceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSMonitoringSessionDao::class, QSMonitoringSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSMonitoringLogDao::class, QSMonitoringLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSScenarioDao::class, QSScenarioDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSTimeoutGroupDao::class, QSTimeoutGroupDao_Impl.getRequiredConverters())
    // These two entries read requiredConverters as a property instead of calling
    // getRequiredConverters. In both forms the value is the list of converter classes for that
    // DAO.
    _typeConvertersMap.put(QSActionFactoryDao::class, QSActionFactoryDao_Impl.requiredConverters)
    _typeConvertersMap.put(QSActionConfigurationDao::class, QSActionConfigurationDao_Impl.requiredConverters)
    _typeConvertersMap.put(QSScenarioConfigurationDao::class, QSScenarioConfigurationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSScenarioWithActionsDao::class, QSScenarioWithActionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSServerDao::class, QSServerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSIncidentTicketDao::class, QSIncidentTicketDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QOSbeePlaceDao::class, QOSbeePlaceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is empty and Room has no spec classes to
   * match against those passed to the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no auto-migrations. Reaching version 46 from an older file therefore depends on
   * Migration objects given to the database builder or on a destructive fallback; without either,
   * Room fails to open that file.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the value of its lazy holder. The first call builds the DAO, and every
   * later call on this database returns that same object.
   */
  public override fun qsCycleDao(): QSCycleDao = _qSCycleDao.value

  public override fun qsTestDao(): QSTestDao = _qSTestDao.value

  public override fun qsTraceDao(): QSTraceDao = _qSTraceDao.value

  public override fun qsMonitoringSessionDao(): QSMonitoringSessionDao = _qSMonitoringSessionDao.value

  public override fun qsMonitoringLogDao(): QSMonitoringLogDao = _qSMonitoringLogDao.value

  public override fun qsScenarioDao(): QSScenarioDao = _qSScenarioDao.value

  public override fun qsTimeoutGroupDao(): QSTimeoutGroupDao = _qSTimeoutGroupDao.value

  public override fun qsActionFactoryDao(): QSActionFactoryDao = _qSActionFactoryDao.value

  public override fun qsActionConfigurationDao(): QSActionConfigurationDao = _qSActionConfigurationDao.value

  public override fun qsScenarioConfigurationDao(): QSScenarioConfigurationDao = _qSScenarioConfigurationDao.value

  /**
   * This accessor's name lacks the Dao suffix the others use, but it overrides a member QSDatabase
   * declares. Like the rest, it returns the lazily built QSScenarioWithActionsDao.
   */
  public override fun qsScenarioWithActions(): QSScenarioWithActionsDao = _qSScenarioWithActionsDao.value

  public override fun qsServerDao(): QSServerDao = _qSServerDao.value

  public override fun qsIncidentTicketDao(): QSIncidentTicketDao = _qSIncidentTicketDao.value

  /**
   * This is the last accessor, and like the other thirteen it returns the single instance created
   * by its lazy holder.
   */
  public override fun qosbeePlaceDao(): QOSbeePlaceDao = _qOSbeePlaceDao.value
}
