/*
 * Declares the Room database over 13 entity tables at schema version 46, and hands out one DAO per
 * area through abstract getters whose bodies Room generates. The 20 converters listed on the class
 * apply to every entity and DAO here, mapping field types such as dates and enums to column values
 * and back. When Room opens the file it compares this version with the on-disk one. Changing any
 * entity without raising the version makes the open fail, and raising it needs a migration or a
 * destructive fallback set when the database is built. Because exportSchema is false, no schema
 * file is written at build time.
 */
package melnenix.Database.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import melnenix.Database.room.Converters.ActionExtraConfigurationConverter;
import melnenix.Database.room.Converters.BatteryPluggedSourceConverter;
import melnenix.Database.room.Converters.BatteryStatusConverter;
import melnenix.Database.room.Converters.DateConverter;
import melnenix.Database.room.Converters.DuplexModeConverter;
import melnenix.Database.room.Converters.LocationTypeConverter;
import melnenix.Database.room.Converters.NRStateConverter;
import melnenix.Database.room.Converters.NetworkFamilyConverter;
import melnenix.Database.room.Converters.NetworkInfoStateConverter;
import melnenix.Database.room.Converters.NetworkTypeConverter;
import melnenix.Database.room.Converters.OverrideNetworkTypeConverter;
import melnenix.Database.room.Converters.QSActionTypeConverter;
import melnenix.Database.room.Converters.QSLaunchModeConverter;
import melnenix.Database.room.Converters.QSLocationConverter;
import melnenix.Database.room.Converters.QSMonitoringLogTypeConverter;
import melnenix.Database.room.Converters.QSSwitchableConverter;
import melnenix.Database.room.Converters.ScenarioTypeConverter;
import melnenix.Database.room.Converters.ServerUrlConverter;
import melnenix.Database.room.Converters.TestStatusConverter;
import melnenix.Database.room.Converters.WifiBandWidthConverter;
import melnenix.Database.room.Dao.QOSbeePlaceDao;
import melnenix.Database.room.Dao.QSActionConfigurationDao;
import melnenix.Database.room.Dao.QSActionFactoryDao;
import melnenix.Database.room.Dao.QSCycleDao;
import melnenix.Database.room.Dao.QSIncidentTicketDao;
import melnenix.Database.room.Dao.QSMonitoringLogDao;
import melnenix.Database.room.Dao.QSMonitoringSessionDao;
import melnenix.Database.room.Dao.QSScenarioConfigurationDao;
import melnenix.Database.room.Dao.QSScenarioDao;
import melnenix.Database.room.Dao.QSScenarioWithActionsDao;
import melnenix.Database.room.Dao.QSServerDao;
import melnenix.Database.room.Dao.QSTestDao;
import melnenix.Database.room.Dao.QSTimeoutGroupDao;
import melnenix.Database.room.Dao.QSTraceDao;
import melnenix.Database.room.Entities.QOSbeePlace;
import melnenix.Database.room.Entities.QSActionConfiguration;
import melnenix.Database.room.Entities.QSActionFactory;
import melnenix.Database.room.Entities.QSCycle;
import melnenix.Database.room.Entities.QSIncidentTicket;
import melnenix.Database.room.Entities.QSMonitoringLog;
import melnenix.Database.room.Entities.QSMonitoringSession;
import melnenix.Database.room.Entities.QSScenario;
import melnenix.Database.room.Entities.QSScenarioConfiguration;
import melnenix.Database.room.Entities.QSServer;
import melnenix.Database.room.Entities.QSTest;
import melnenix.Database.room.Entities.QSTimeoutGroup;
import melnenix.Database.room.Entities.QSTrace;

/**
 * The library's Room database (schema version 46). Opened through QSDatabaseHelper.getInstance;
 * the implementation is QSDatabase_Impl.
 */
@Database(entities = {QSCycle.class, QSTest.class, QSTrace.class, QSMonitoringSession.class, QSMonitoringLog.class,
        QSScenario.class, QSTimeoutGroup.class, QSActionConfiguration.class, QSActionFactory.class,
        QSScenarioConfiguration.class, QSServer.class, QSIncidentTicket.class, QOSbeePlace.class},
        version = 46, exportSchema = false)
@TypeConverters({DateConverter.class, TestStatusConverter.class, QSSwitchableConverter.class, OverrideNetworkTypeConverter.class,
        WifiBandWidthConverter.class, QSActionTypeConverter.class, NRStateConverter.class, QSLocationConverter.class,
        NetworkTypeConverter.class, NetworkFamilyConverter.class, NetworkInfoStateConverter.class, LocationTypeConverter.class,
        DuplexModeConverter.class, QSMonitoringLogTypeConverter.class, BatteryStatusConverter.class,
        BatteryPluggedSourceConverter.class, ScenarioTypeConverter.class, QSLaunchModeConverter.class,
        ActionExtraConfigurationConverter.class, ServerUrlConverter.class})
public abstract class QSDatabase extends RoomDatabase {

    // Room supplies each DAO getter in its generated subclass. Callers reach the tables only
    // through these getters, and Room rejects their queries on the main thread unless the builder
    // allows that.
    public abstract QSCycleDao qsCycleDao();

    public abstract QSTestDao qsTestDao();

    public abstract QSTraceDao qsTraceDao();

    // QSMonitoringEngine uses this DAO to insert a session in initialize. It also looks a session
    // up by local id and updates its serverId in send, and lists the sessions still to send in
    // sendAll. All of these calls run on the engine's single worker thread.
    public abstract QSMonitoringSessionDao qsMonitoringSessionDao();

    // QSMonitoringEngine.collect inserts one row per call through this DAO. It waits for the
    // returned id and gives null when the insert throws.
    public abstract QSMonitoringLogDao qsMonitoringLogDao();

    public abstract QSScenarioDao qsScenarioDao();

    public abstract QSTimeoutGroupDao qsTimeoutGroupDao();

    public abstract QSActionFactoryDao qsActionFactoryDao();

    public abstract QSActionConfigurationDao qsActionConfigurationDao();

    public abstract QSScenarioConfigurationDao qsScenarioConfigurationDao();

    // This getter has no entity of its own in the list above. A DAO may query any of the listed
    // tables.
    public abstract QSScenarioWithActionsDao qsScenarioWithActions();

    public abstract QSServerDao qsServerDao();

    public abstract QSIncidentTicketDao qsIncidentTicketDao();

    public abstract QOSbeePlaceDao qosbeePlaceDao();
}
