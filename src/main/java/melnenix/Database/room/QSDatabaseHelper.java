/*
 * Defines the step-by-step schema upgrades for the app's Room database and hands out one shared
 * QSDatabase built with all of them. Each constant is a Room Migration that moves the file from
 * one version number to the next. Most steps add nullable columns to QSTest, QSTrace, QSCycle,
 * QSScenario or QSServer, and a few create tables or rebuild QSTest. getInstance registers every
 * step on the builder, and when the file is opened Room chains the steps whose ranges connect the
 * stored version to the version QSDatabase declares. The only state is the static cached database,
 * created under the class lock on the first call that passes a non-null Context.
 */
package melnenix.Database.room;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Used only through static members: the migrations and the cached database live at class level, so
 * every caller in the process shares the same migration set and the same opened database.
 */
public class QSDatabaseHelper {
    /**
     * Adds three nullable timing columns to QSTest and then fills totalDuration for rows that lack
     * it. Room runs this step only on a file stored at exactly version 9. Such a file then
     * continues with 10→11 and the later steps in turn.
     */
    private static final Migration FROM_9_TO_10 = new Migration(9, 10) {
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            // Every migration logs under the tag DBHelper, so filtering logcat on that tag shows
            // which steps ran during an upgrade and in what order.
            Log.d("DBHelper", "Migration from 9 to 10");

            // The three ADD COLUMN statements and the backfill UPDATE sit between this BEGIN and
            // the COMMIT below. The backfill computes endDate minus initializedDate: a test with
            // initializedDate 2000 and endDate 5000 gets totalDuration 3000. If either operand is
            // NULL, SQL arithmetic yields NULL and the column stays empty.
            db.execSQL("BEGIN TRANSACTION;");

            // launchDate
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN launchDate INTEGER DEFAULT NULL");
            // totalDuration
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN totalDuration INTEGER DEFAULT NULL");
            // launchDuration
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN launchDuration INTEGER DEFAULT NULL");

            // totalDuration
            db.execSQL("UPDATE QSTest SET `totalDuration` = `endDate` - `initializedDate` WHERE `totalDuration` IS NULL;");

            // Closes the block opened above. If any earlier execSQL throws, this line is not
            // reached and the exception leaves migrate and propagates to Room.
            db.execSQL("COMMIT;");

        }
    };

    /**
     * Rebuilds QSTest by create-copy-rename instead of ALTER, because SQLite's ALTER TABLE cannot
     * reorder columns or attach a foreign key to an existing table. The new definition links
     * id_cycle to QSCycle(id) with ON DELETE CASCADE, so deleting a cycle removes its tests
     * whenever foreign keys are enforced.
     */
    private static final Migration FROM_10_TO_11 = new Migration(10, 11) {
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            // Same log tag as the other steps, so the rebuild shows up in the upgrade sequence.
            Log.d("DBHelper", "Migration from 10 to 11");

            db.execSQL("PRAGMA foreign_keys=OFF");

            // Table creation, row copy, both renames, the index rebuild and the backfill all run
            // inside this one explicit transaction.
            db.execSQL("BEGIN TRANSACTION;");

            // Rebuild QSTest with the new column layout
            db.execSQL("CREATE TABLE QSTEST_tmp(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalDuration` INTEGER, " +
                    "`launchDuration` INTEGER DEFAULT NULL, `startDate` INTEGER, `initializedDate` INTEGER, `launchDate` INTEGER, `endDate` INTEGER, " +
                    "`status` TEXT, `testTraffic` INTEGER, `actionConfigId` INTEGER, `comment` TEXT, `streamLagCount` INTEGER, `streamLagDuration` INTEGER, " +
                    "`screenshot` TEXT, `cellularCid` INTEGER, `cellularLac` INTEGER, `cellularMccmnc` TEXT, `locationLatitude` REAL, `locationLongitude` REAL, `locationCity` TEXT, " +
                    "`locationCountry` TEXT, `locationCountryCode` TEXT, `locationCounty` TEXT, `locationPostalCode` TEXT, `locationState` TEXT, " +
                    "`ispIp` TEXT, `locationAmplitude` REAL, `locationAvgSpeed` REAL, `locationBestAccuracy` REAL, `locationWorstAccuracy` REAL, " +
                    "`locationEnabled` INTEGER NOT NULL, `networkQSGlobalTraffic` INTEGER, `allTechnos` INTEGER, `externalIP` TEXT, `wifiSSID` TEXT, " +
                    "`wifiBSSID` TEXT, `wifiRssi` INTEGER, `wifiEnabled` INTEGER NOT NULL, `wifiLinkSpeed` INTEGER, `wifiLinkSpeedUnit` TEXT, " +
                    "`wifiChannelFrequency` INTEGER, `wifiDeviceMac` TEXT, `wifiRouterMac` TEXT, `wifiHiddenSsid` INTEGER, `wifiNetworkId` INTEGER, " +
                    "`wifiSecurityKey` TEXT, `wifiVenueName` TEXT, `wifiCenterFreq0` INTEGER, `wifiCenterFreq1` INTEGER, `wifiCarrierName` TEXT, " +
                    "`wifiBandwidth` TEXT, `wifiDhcpDns1` TEXT, `wifiDhcpDns2` TEXT, `wifiDhcpDefaultGateway` TEXT, `wifiDhcpIpAdress` TEXT, " +
                    "`wifiDhcpLeaseDuration` TEXT, `wifiDhcpNetMask` TEXT, `wifiDhcpServerAdress` TEXT, `id_cycle` INTEGER, " +
                    "`action` TEXT, `url` TEXT, FOREIGN KEY(`id_cycle`) REFERENCES `QSCycle`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE) "

            );
            // SELECT * copies columns by position, not by name. The old QSTest must therefore have
            // exactly as many columns as QSTEST_tmp, and each value lands in the column at the
            // same position in the new definition. Any edit to the column list above has to keep
            // that alignment, or the insert fails or stores values under the wrong names.
            db.execSQL("INSERT INTO QSTEST_tmp SELECT * FROM QSTest");
            // The old table is kept under the name QSTest_svg instead of being dropped, which
            // frees the name QSTest for the rebuilt table on the next line. The old rows remain in
            // the file.
            db.execSQL("ALTER TABLE QSTest RENAME TO QSTest_svg;");
            // After this rename the new table carries the name that the QSTest entity and the
            // following index statements use.
            db.execSQL("ALTER TABLE QSTEST_tmp RENAME TO QSTest;");

            // Renaming a table in SQLite carries its indexes along, so an old index named
            // index_QSTest_id_cycle now belongs to QSTest_svg. Dropping it frees the name for the
            // new table. IF EXISTS keeps this step from failing when no such index was present.
            db.execSQL("DROP INDEX IF EXISTS `index_QSTest_id_cycle`");
            // Recreates the index on the new table's id_cycle column. The name follows Room's
            // default pattern of index_, table name, underscore, column name, so Room's schema
            // check after migration finds the index it expects.
            db.execSQL("CREATE INDEX `index_QSTest_id_cycle` ON `QSTest`(`id_cycle`)");

            // Fill totalDuration where it is still null
            db.execSQL("UPDATE QSTest SET `totalDuration` = `endDate` - `initializedDate` WHERE `totalDuration` IS NULL;");

            // Commits the rebuild. The backfill just before it repeats the endDate minus
            // initializedDate rule from 9→10 for rows whose totalDuration is still NULL.
            db.execSQL("COMMIT;");

                db.execSQL("PRAGMA foreign_keys=ON");
        }
    };

    /**
     * Adds a type column to QSMonitoringLog. Because of DEFAULT 'timer', every row that existed
     * before the upgrade reads back as 'timer', and a later insert gets that value only when it
     * leaves the column out.
     */
    private static final Migration FROM_11_TO_12 = new Migration(11, 12) {
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            // Logs the step before any SQL runs, so a failure is preceded by this line in logcat.
            Log.d("DBHelper", "Migration from 11 to 12");

            db.execSQL("PRAGMA foreign_keys=OFF");

            // A single ALTER runs inside the transaction. The frame is kept identical to the other
            // steps so each migration follows the same pattern.
            db.execSQL("BEGIN TRANSACTION;");

            // QSMonitoringLog : add a type column
            db.execSQL("ALTER TABLE QSMonitoringLog ADD COLUMN type TEXT DEFAULT 'timer';");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON");

        }
    };

    /**
     * Migration from 12 to 13
     *     adds network signal columns to QSTest
     */
    private static final Migration FROM_12_TO_13 = new Migration(12, 13) {
        // Seven nullable columns for QSTest signal data. With DEFAULT NULL, tests recorded before
        // version 13 simply have no values, so this step needs no backfill.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 12 to 13 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION;");

            // SQLite's ALTER TABLE adds one column per statement, hence one execSQL per column.
            // The order of these statements fixes the physical column order in the file.
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN network_signal TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN cellular_lte_rsrp INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN cellular_lte_rsrq INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN cellular_lte_rssnr INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN cellular_lte_cqi INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN signalQuality INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest  ADD COLUMN signalDbm INTEGER DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 13 to 14
     *     update of the QSScenario class to add a property "active"
     */
    private static final Migration FROM_13_TO_14 = new Migration(13, 14) {
        // Adds the active flag to QSScenario as a non-nullable integer.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 13 to 14 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION;");

            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. DEFAULT
            // 1 satisfies that and marks every existing scenario active: a file holding three
            // scenarios ends with active = 1 on all three.
            db.execSQL("ALTER TABLE QSScenario  ADD COLUMN active INTEGER NOT NULL DEFAULT 1;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 14 to 15
     *     update of the QSTest class to add a property "extension"
     */
    private static final Migration FROM_14_TO_15 = new Migration(14, 15) {
        // Adds one nullable text column to QSTest. Existing tests read back NULL for it.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 14 to 15 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION;");

            // Room compares the migrated tables against the entity definitions when the database
            // opens. This column's name, type and nullability must therefore match the QSTest
            // entity field it maps to.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN extension TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 15 to 16
     *     add of the class QSIncidentTicket
     */
    private static final Migration FROM_15_TO_16 = new Migration(15, 16) {
        // Creates the incident ticket table from scratch. Nothing is copied into it, so it starts
        // empty after the upgrade.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 15 to 16 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION;");

            // IF NOT EXISTS makes the statement do nothing when a QSIncidentTicket table is
            // already present, and the existing definition is then kept and must already match the
            // entity. AUTOINCREMENT makes SQLite record the highest id used and never hand it out
            // again after deletes. Unlike the rebuilt QSTest, idQSCycle and idQSIncident carry no
            // FOREIGN KEY clause, so tickets are not removed when their cycle is.
            db.execSQL("CREATE TABLE IF NOT EXISTS `QSIncidentTicket` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`objectId` INTEGER NOT NULL, " +
                    "`dateTime` INTEGER, " +
                    "`submitDatetime` INTEGER, " +
                    "`delayedTicket` INTEGER NOT NULL, " +
                    "`thisDevice` INTEGER NOT NULL, " +
                    "`locationLatitude` REAL, " +
                    "`locationLongitude` REAL, " +
                    "`locationCountryCode` TEXT, " +
                    "`userLocationType` TEXT, " +
                    "`userAddress` TEXT, " +
                    "`userComment` TEXT, " +
                    "`simCountryCode` TEXT, " +
                    "`simMccmnc` TEXT, " +
                    "`simServiceProviderName` TEXT, " +
                    "`simImsi` TEXT, " +
                    "`cellularApn` TEXT, " +
                    "`cellularLac` TEXT, " +
                    "`cellularCid` TEXT, " +
                    "`networkTechno` TEXT, " +
                    "`networkType` TEXT, " +
                    "`networkExternalIp` TEXT, " +
                    "`networkIspIp` TEXT, " +
                    "`appVersion` TEXT, " +
                    "`idQSIncident` INTEGER, " +
                    "`isSent` INTEGER NOT NULL, " +
                    "`idQSCycle` INTEGER)");

            // Ends the creation block. Five columns are NOT NULL without a default, so every
            // insert into this table has to supply objectId, delayedTicket, thisDevice, isSent and
            // the generated id.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 16 to 17
     *     update of the QSScenario class to add a property "tag"
     */
    private static final Migration FROM_16_TO_17 = new Migration(16, 17) {
        // Adds a nullable tag column to QSScenario. Scenarios that existed before the upgrade read
        // back NULL for it.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 16 to 17 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            // From this step on, BEGIN TRANSACTION is written without a trailing semicolon. SQLite
            // accepts both forms for a single statement.
            db.execSQL("BEGIN TRANSACTION");

            db.execSQL("ALTER TABLE QSScenario ADD COLUMN tag TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 17 to 18
     * Add of the class QOSbeePlace
     */
    private static final Migration FROM_17_TO_18 = new Migration(17, 18) {
        // Creates the place table. Its id column is written as the quoted identifier immediately
        // followed by INTEGER with no space, and the closing backtick ends the identifier, so
        // SQLite still reads INTEGER as the column type.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 17 to 18 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Add a table QOSBeePlace
            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`QOSbeePlace` (" +
                    "`id`" +
                    "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT, " +
                    "`address` TEXT, " +
                    "`longitude` REAL, " +
                    "`latitude` REAL, " +
                    "`countryCode` TEXT, " +
                    "`city` TEXT)");

            // The new table starts empty. Because of IF NOT EXISTS, a file that already holds a
            // table of that name keeps its own definition.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };




    /**
     * Migration from 18 to 19
     * Add of a column in the QSCycle
     * QSCycle : Add a version column
     */
    private static final Migration FROM_18_TO_19 = new Migration(18, 19) {
        // Adds a nullable version text column to QSCycle. Cycles stored earlier read back NULL for
        // it.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 18 to 19 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSCycle : Add a version column
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN version TEXT DEFAULT NULL");

            // This COMMIT also has no semicolon. SQLite treats it the same as the terminated form
            // used elsewhere.
            db.execSQL("COMMIT");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 19 to 20
     * Adds per-technology signal columns to the QSTrace class
     */
    private static final Migration FROM_19_TO_20 = new Migration(19, 20) {
        // The largest additive step. Twenty-four nullable integer and text columns are added to
        // QSTrace, grouped by radio technology, and none is backfilled.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 19 to 20 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSTrace for LTE
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN lteDbm INTEGER DEFAULT NULL;");
            // Every column in this step is DEFAULT NULL, so traces recorded before version 20
            // report no per-technology values rather than zeros.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN lteAsu INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN lteLevel INTEGER DEFAULT NULL;");
            // QSTrace for NR
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrAsu INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrLevel INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrDbm INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrCsiRsrp INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrCsiRsrq INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrCsiSinr INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrSsRsrp INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrSsRsrq INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrSsSinr INTEGER DEFAULT NULL;");
            // QSTrace for GSM
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN gsmAsu INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN gsmLevel INTEGER DEFAULT NULL;");
            // lteSignalStrength is added inside the GSM group. Statement order only affects
            // physical column order, while Room reads query results by column name.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN lteSignalStrength INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN gsmBitErrorRate INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN gsmDbm INTEGER DEFAULT NULL;");
            // QSTrace for CDMA
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cdmaDbm INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cdmaEcio INTEGER DEFAULT NULL;");
            // QSTrace for EVDO
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN evdoDbm INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN evdoEcio INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN evdoSnr INTEGER DEFAULT NULL;");
            // QSTrace for TD-SCDMA
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN tdScdmaRscp INTEGER DEFAULT NULL;");

            // The last column added by this step, after the single TD-SCDMA column.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN gsmSignalStrength INTEGER DEFAULT NULL;");

            // One COMMIT covers all twenty-four ALTER statements of this step.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 20 to 21
     * Added nrState and overrideNetworkType for QSTrace
     */
    private static final Migration FROM_20_TO_21 = new Migration(20, 21) {
        // Adds two nullable text columns to QSTrace describing NR state and the override network
        // type.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 20 to 21 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Both columns are TEXT with DEFAULT NULL, so existing traces keep no value until new
            // rows are written.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrState TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN overrideNetworkType TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 21 to 22
     * Added link bandwidth, roaming and channel fields for QSTest and QSTrace
     */
    private static final Migration FROM_21_TO_22 = new Migration(21, 22) {
        // Adds the same five concepts to two tables, with different naming styles per table.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 21 to 22 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");


            // QSTest fields
            db.execSQL("ALTER TABLE QSTest ADD COLUMN link_ds_bandwidth_kbps INTEGER DEFAULT NULL;");
            // QSTest columns here are snake_case, while the matching QSTrace columns below are
            // camelCase. Each name must equal the column name its own entity maps to, so aligning
            // the two sets takes a change to the entity as well as to this SQL.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN link_us_bandwidth_kbps INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN is_roaming INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN channel_number INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cell_bandwidths TEXT DEFAULT NULL;");

            // QSTrace fields
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN linkDownstreamBandwidth INTEGER DEFAULT NULL;");
            // Same five concepts as the QSTest group above, under QSTrace's own naming.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN linkUpstreamBandwidth INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN isRoaming INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN channelNumber INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cellBandwidths TEXT DEFAULT NULL;");

            // One COMMIT covers the ten columns across both tables.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 22 to 23
     * Added slot and duplex fields for QSCycle
     */
    private static final Migration FROM_22_TO_23 = new Migration(22, 23) {
        // Adds SIM slot and network selection details to QSCycle as nullable columns.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 22 to 23 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSCycle fields
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN slot_index INTEGER DEFAULT NULL;");
            // is_manual_selection is an INTEGER with no NOT NULL, so an upgraded cycle has NULL
            // here rather than 0.
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN is_manual_selection INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN duplex_mode TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 23 to 24
     * Added cellular signal metrics for QSTest
     */
    private static final Migration FROM_23_TO_24 = new Migration(23, 24) {
        // Adds fifteen nullable signal columns to QSTest, covering the LTE, NR and GSM fields that
        // QSTrace gained in 19→20.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 23 to 24 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSTest fields
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_lte_signal_strength INTEGER DEFAULT NULL;");
            // Column names use the cellular_ prefix with snake_case, which is the QSTest
            // convention also seen in 12→13.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_lte_dbm INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_lte_asu INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_lte_level INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_asu INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_level INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_dbm INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_csi_rsrp INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_csi_rsrq INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_csi_sinr INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_ss_rsrp INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_ss_rsrq INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_nr_ss_sinr INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_gsm_asu INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_gsm_level INTEGER DEFAULT NULL;");


            // No backfill follows: tests stored before version 24 keep NULL in all fifteen
            // columns.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 24 to 25
     * Added QSTest field for battery level
     */
    private static final Migration FROM_24_TO_25 = new Migration(24, 25) {
        // Adds battery_level to QSTest as REAL, so fractional values are stored as floating point.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 24 to 25 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // DEFAULT NULL leaves earlier tests without a battery reading.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN battery_level REAL DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 25 to 26
     * Added QSTrace fields for cell info
     */
    private static final Migration FROM_25_TO_26 = new Migration(25, 26) {
        // Adds cell identification columns to QSTrace.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 25 to 26 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Three integer columns and one text column, cellular_bands, are added. The text type
            // lets one field hold a value that is not a single number.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cellular_arfcn INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cellular_pci INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cellular_bands TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cellular_bandwidth INTEGER DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 26 to 27
     * Added QSTest fields for cell info
     */
    private static final Migration FROM_26_TO_27 = new Migration(26, 27) {
        // QSTest gains cellular_arfcn and cellular_pci under the same names QSTrace received in
        // 25→26. Each table has its own copy of these columns.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 26 to 27 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Columns go to QSTest only. QSTrace is untouched by this step.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_arfcn INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_override_network_type TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_pci INTEGER DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 27 to 28
     * Added QSTest high level metrics
     */
    private static final Migration FROM_27_TO_28 = new Migration(27, 28) {
        // Adds packet_loss to QSTest as a nullable REAL.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 27 to 28 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // REAL affinity keeps fractional loss values rather than truncating them to integers.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN packet_loss REAL DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 28 to 29
     * Added video field for qsserver
     */
    private static final Migration FROM_28_TO_29 = new Migration(28, 29) {
        // Adds a nullable video column to QSServer. Servers stored earlier read back NULL, which
        // is distinct from 0.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 28 to 29 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // INTEGER is the SQLite type Room uses for boolean and integer fields. Nullability
            // here must match the entity field for Room's schema check.
            db.execSQL("ALTER TABLE QSServer ADD COLUMN video INTEGER DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 29 to 30
     * Added streamingState and streamingQuality for QSTrace
     */
    private static final Migration FROM_29_TO_30 = new Migration(29, 30) {
        // Adds two nullable text columns describing streaming to QSTrace.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 29 to 30 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Both columns default to NULL, so traces recorded before version 30 show no streaming
            // state.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN streamingState TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN streamingQuality TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 30 to 31
     * Added cellularGsmDbm for QSTest
     */
    private static final Migration FROM_30_TO_31 = new Migration(30, 31) {
        // Adds cellular_gsm_dbm to QSTest, completing the GSM columns that 23→24 began.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 30 to 31 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // A single nullable integer column.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_gsm_dbm INTEGER DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 31 to 32
     * Added deviceType for QSScenario
     * Add WifiChannel and WifiSnr for QSTrace and QSTest
     */
    private static final Migration FROM_31_TO_32 = new Migration(31, 32) {
        // Touches three tables in one transaction: one column on QSScenario and two on each of
        // QSTrace and QSTest.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 31 to 32 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // deviceType is nullable text, so scenarios stored earlier have no device type.
            db.execSQL("ALTER TABLE QSScenario ADD COLUMN deviceType TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN wifiChannel INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN wifiSnr INTEGER DEFAULT NULL;");
            // QSTest and QSTrace receive the same camelCase names wifiChannel and wifiSnr, each in
            // its own table.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN wifiChannel INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN wifiSnr INTEGER DEFAULT NULL;");

            // One COMMIT covers the five columns across the three tables.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 32 to 33
     * Added some information to QSCycle
     * Added some metrics for qstest
     * Added some metrics for qstrace
     */
    private static final Migration FROM_32_TO_33 = new Migration(32, 33) {
        // Adds four contact and category columns to QSCycle, seven measurement columns to QSTest
        // and four network columns to QSTrace, all nullable.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 32 to 33 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSCycle
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN contactName TEXT DEFAULT NULL;");
            // Contact details are stored as plain TEXT columns on the cycle row.
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN contactMobileNumber TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN contactEmail TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN submissionCategory TEXT DEFAULT NULL;");

            // QSTest
            db.execSQL("ALTER TABLE QSTest ADD COLUMN warmup_duration INTEGER DEFAULT NULL;");
            // warmup_bytes_transferred and the other QSTest counters are INTEGER. SQLite integers
            // hold up to 64 bits, which covers Java long values.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN warmup_bytes_transferred INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN jitter INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN packets_sent INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN packets_size INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN packets_received INTEGER DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN round_trip_time INTEGER DEFAULT NULL;");

            // QSTrace
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cellConnection INTEGER DEFAULT NULL;");
            // networkGeneration, networkSubtype and spectrumBand are TEXT, while cellConnection
            // above is INTEGER.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN networkGeneration TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN networkSubtype TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN spectrumBand TEXT DEFAULT NULL;");

            // One COMMIT covers all fifteen columns of this step.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };


    /**
     * Migration from 33 to 34
     * Add of a column in the QSCycle
     * QSCycle : Add a syncId column
     */
    private static final Migration FROM_33_TO_34 = new Migration(33, 34) {
        // Adds syncId to QSCycle as a nullable integer. Cycles stored earlier have NULL until
        // something writes it.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 33 to 34 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSCycle : Add a syncId column
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN syncId INTEGER DEFAULT NULL;");

            // Ends the single-column transaction.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };
    /**
     * Migration from 34 to 35
     * Added fields in QSServer:
     *   - ip
     *   - port
     */
    private static final Migration FROM_34_TO_35 = new Migration(34, 35) {
        // Adds ip and port to QSServer as nullable text.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 34 to 35 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSServer
            db.execSQL("ALTER TABLE QSServer ADD COLUMN ip TEXT DEFAULT NULL;");
            // port is TEXT, not INTEGER, so the value is stored as a string and the matching
            // entity field must map to a text column for Room's schema check to pass.
            db.execSQL("ALTER TABLE QSServer ADD COLUMN port TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 35 to 36
     * Added fields in QSCycle:
     *   - dataUsage
     */
    private static final Migration FROM_35_TO_36 = new Migration(35, 36) {
        // Adds dataUsage to QSCycle as nullable text.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 35 to 36 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSCycle
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN dataUsage TEXT DEFAULT NULL;");

            // Ends the single-column transaction.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 36 to 37
     * Added fields in QSTest
     */
    private static final Migration FROM_36_TO_37 = new Migration(36, 37) {
        // Adds location speed and accuracy to QSTest as nullable REAL columns.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 36 to 37 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSTest
            db.execSQL("ALTER TABLE QSTest ADD COLUMN locationSpeed REAL DEFAULT NULL;");
            // REAL keeps fractional accuracy values.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN locationAccuracy REAL DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 37 to 38
     * Added fields in QSTrace:
     *   - nrCsiCqi
     */
    private static final Migration FROM_37_TO_38 = new Migration(37, 38) {
        // Adds nrCsiCqi to QSTrace as a nullable integer, next to the NR CSI columns from 19→20.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 37 to 38 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSTrace
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN nrCsiCqi INTEGER DEFAULT NULL;");

            // Ends the single-column transaction.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };
    /**
     * Migration from 38 to 39
     * added fields for qstest:
     * throughput
     */
    private static final Migration FROM_38_TO_39 = new Migration(38, 39) {
        // Adds throughput to QSTest as a nullable REAL.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 38 to 39 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // REAL keeps fractional throughput values. Tests stored earlier read back NULL.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN throughput REAL DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 39 to 40
     * added fields for is cellular sub type in qstest:
     * cellular_sub_type
     */
    private static final Migration FROM_39_TO_40 = new Migration(39, 40) {
        // Adds cellular_sub_type to QSTest as nullable text.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 39 to 40 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Snake_case with the cellular_ prefix, following the other QSTest cellular columns.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN cellular_sub_type TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 40 to 41
     * added fields for location metrics in qstrace:
     * locationCity
     * postalCode
     * countryCode
     */
    private static final Migration FROM_40_TO_41 = new Migration(40, 41) {
        // Adds three location text columns to QSTrace.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 40 to 41 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSTrace uses the names locationCity, postalCode and countryCode. QSTest's
            // differently named location columns come from the 10→11 rebuild and are not affected.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN locationCity TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN postalCode TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN countryCode TEXT DEFAULT NULL;");

            // One COMMIT for the three columns.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 41 to 42
     * added fields for connection_type:
     * connection_type
     */
    private static final Migration FROM_41_TO_42 = new Migration(41, 42) {
        // Adds connection_type to QSTest as nullable text.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 41 to 42 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Existing tests keep NULL, so readers have to treat a missing connection type as
            // possible.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN connection_type TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 42 to 43
     * added fields to report transfer durations of active tests
     * such as testDownlaodTime: String, testUploadTime: String, testLatencyTime: String
     */
    private static final Migration FROM_42_TO_43 = new Migration(42, 43) {
        // Adds three text columns to QSTest for transfer durations.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 42 to 43 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // The column name is spelled testDownlaodTime, and the entity field must map to that
            // exact spelling. Renaming it here alone would fail Room's schema check.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN testDownlaodTime TEXT DEFAULT NULL;");
            // The durations are stored as TEXT, so they are strings rather than numbers at the
            // database level.
            db.execSQL("ALTER TABLE QSTest ADD COLUMN testUploadTime TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSTest ADD COLUMN testLatencyTime TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 43 to 44
     * added fields to report Cell Information Details to the QSTrace
     */
    private static final Migration FROM_43_TO_44 = new Migration(43, 44) {
        // Adds cell_info_details to QSTrace as nullable text.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 43 to 44 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // A single TEXT column can hold a structured serialized value. Existing traces read
            // back NULL.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN cell_info_details TEXT DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 44 to 45
     * added fields to report locationSpeedAccuracy
     */
    private static final Migration FROM_44_TO_45 = new Migration(44, 45) {
        // Adds locationSpeedAccuracy to QSTrace as a nullable REAL.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 44 to 45 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // Only QSTrace changes, even though QSTest received speed and accuracy columns in
            // 36→37.
            db.execSQL("ALTER TABLE QSTrace ADD COLUMN locationSpeedAccuracy REAL DEFAULT NULL;");

            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };

    /**
     * Migration from 45 to 46
     * added nonce, encrypted_data and tag fields to QSCycle
     */
    private static final Migration FROM_45_TO_46 = new Migration(45,46) {
        // Adds three nullable text columns to QSCycle.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Log.d("DBHelper", "<<<<<<<<<<<<<<<<< Migration from 45 to 46 >>>>>>>>>>>>>>>");

            db.execSQL("PRAGMA foreign_keys=OFF");

            db.execSQL("BEGIN TRANSACTION");

            // QSCycle new fields
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN nonce TEXT DEFAULT NULL;");
            // nonce, encrypted_data and tag are all TEXT. QSScenario also has a tag column from
            // 16→17, but the two are separate columns in separate tables.
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN encrypted_data TEXT DEFAULT NULL;");
            db.execSQL("ALTER TABLE QSCycle ADD COLUMN tag TEXT DEFAULT NULL;");

            // Last COMMIT in the chain. A database at the highest step reaches version 46 here.
            db.execSQL("COMMIT;");

            db.execSQL("PRAGMA foreign_keys=ON;");

        }
    };


    /**
     * Cached database shared by every caller. It stays null until getInstance receives a non-null
     * Context. Only getInstance assigns it and nothing here resets it, so the builder runs at most
     * once.
     */
    private static QSDatabase db = null;

    /**
     * Synchronized on the class, so two threads arriving together cannot both see null and build
     * two Room instances on the same file. Once built, the Context argument is ignored, so a later
     * call with a different Context receives the first database.
     */
    public static synchronized QSDatabase getInstance(Context _context) {

        // Both conditions must hold: with no instance yet and a null Context, nothing is built and
        // the method returns null.
        if (db == null && _context != null) {


            // The file name joins a fixed prefix with the package name, so the package
            // com.example.app gives qosi-database-com.example.app. Room takes the chain starting
            // at the stored version: a file at 30 runs 30→31 through to the target in order. No
            // step starts below 9, and no destructive fallback is set on this builder, so Room
            // throws when opening a file with no path.
            db = Room.databaseBuilder(_context,
                    QSDatabase.class,"qosi-database-" + _context.getPackageName()
            )
                    .addMigrations(FROM_9_TO_10)
                    .addMigrations(FROM_10_TO_11)
                    .addMigrations(FROM_11_TO_12)
                    .addMigrations(FROM_12_TO_13)
                    .addMigrations(FROM_13_TO_14)
                    .addMigrations(FROM_14_TO_15)
                    .addMigrations(FROM_15_TO_16)
                    .addMigrations(FROM_16_TO_17)
                    .addMigrations(FROM_17_TO_18)
                    .addMigrations(FROM_18_TO_19)
                    .addMigrations(FROM_19_TO_20)
                    .addMigrations(FROM_20_TO_21)
                    .addMigrations(FROM_21_TO_22)
                    .addMigrations(FROM_22_TO_23)
                    .addMigrations(FROM_23_TO_24)
                    .addMigrations(FROM_24_TO_25)
                    .addMigrations(FROM_25_TO_26)
                    .addMigrations(FROM_26_TO_27)
                    .addMigrations(FROM_27_TO_28)
                    .addMigrations(FROM_28_TO_29)
                    .addMigrations(FROM_29_TO_30)
                    .addMigrations(FROM_30_TO_31)
                    .addMigrations(FROM_31_TO_32)
                    .addMigrations(FROM_32_TO_33)
                    .addMigrations(FROM_33_TO_34)
                    .addMigrations(FROM_34_TO_35)
                    .addMigrations(FROM_35_TO_36)
                    .addMigrations(FROM_36_TO_37)
                    .addMigrations(FROM_37_TO_38)
                    .addMigrations(FROM_38_TO_39)
                    .addMigrations(FROM_39_TO_40)
                    .addMigrations(FROM_40_TO_41)
                    .addMigrations(FROM_41_TO_42)
                    .addMigrations(FROM_42_TO_43)
                    .addMigrations(FROM_43_TO_44)
                    .addMigrations(FROM_44_TO_45)
                    .addMigrations(FROM_45_TO_46)
                    .build();

        }
        // Returns null when no instance exists yet and the Context was null. Callers must handle
        // that case.
        return db;
    }
}
