/*
 * Declares the synchronous Room access to monitoring sessions. The isSent flag picks what
 * QSDataCollector uploads. The isStandAlone flag splits stand-alone sessions from those run along
 * a scenario.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSMonitoringSession

/**
 * Monitoring sessions; stand-alone ones are not run along a scenario.
 */
@Dao
public interface QSMonitoringSessionDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsMonitoringCycle: QSMonitoringSession): Long

    /**
     * QSDataCollector saves a session's server id and its sent flag through this update.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsMonitoringCycle: QSMonitoringSession): Int

    @Query("SELECT * from QSMonitoringSession order by id DESC")
    public fun getAllMonitoringCycles(): List<QSMonitoringSession>

    /**
     * Lists every unsent session, newest first. This is the default list
     * QSDataCollector.sendMonitoringSessionsToServer sends and counts.
     */
    @Query("SELECT * from QSMonitoringSession WHERE isSent = 0 order by id DESC")
    public fun getAllMonitoringCyclesToSend(): List<QSMonitoringSession>

    /**
     * Together with the next query, this splits the list above by isStandAlone: 0 gives sessions
     * run along a scenario, 1 gives stand-alone ones.
     */
    @Query("SELECT * from QSMonitoringSession WHERE isSent = 0 AND isStandAlone = 0 order by id DESC")
    public fun getScenarioAlongMonitoringCyclesToSend(): List<QSMonitoringSession>

    @Query("SELECT * from QSMonitoringSession WHERE isSent = 0 AND isStandAlone = 1 order by id DESC")
    public fun getMonitoringCyclesToSend(): List<QSMonitoringSession>

    /**
     * Before each send, QSDataCollector reads the session again by id to see any serverId or
     * isSent set by an earlier send.
     */
    @Query("SELECT * from QSMonitoringSession WHERE id = :id")
    public fun getMonitoringCycle(id: Long): QSMonitoringSession

    @Query("DELETE from QSMonitoringSession WHERE id = :id")
    public fun deleteQSMonitoringSessionWithId(id: Long): Int
}
