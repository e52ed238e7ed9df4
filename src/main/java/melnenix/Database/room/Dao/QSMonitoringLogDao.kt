/*
 * Declares the synchronous Room access to monitoring logs. The sent flag lets QSDataCollector read
 * each session's pending logs as one batch. It also lets QSDataCollector count what is left once
 * the server has them.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSMonitoringLog

/**
 * Monitoring samples, read per session while unsent.
 */
@Dao
public interface QSMonitoringLogDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsMonitoringLog: QSMonitoringLog): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsMonitoringLog: QSMonitoringLog): Int

    /**
     * Returns only the unsent logs of one session, oldest first. This list is the body
     * QSDataCollector posts for the session.
     */
    @Query("SELECT * from QSMonitoringLog WHERE id_monitoring_session = :idMonitoringSession AND sent = 0 ORDER BY date ASC")
    public fun getAllMonitoringLogsFromIdMonitoringSession(idMonitoringSession: Long): List<QSMonitoringLog>

    /**
     * Counts unsent logs across all sessions.
     */
    @Query("SELECT COUNT(id) FROM QSMonitoringLog WHERE sent = 0")
    public fun getBddSize(): Long

    /**
     * QSDataCollector marks a session sent once this count is 0 for it and the session no longer
     * collects.
     */
    @Query("SELECT COUNT(id) FROM QSMonitoringLog WHERE sent = 0 AND id_monitoring_session = :lastInsertSessionId")
    public fun getBddSize(lastInsertSessionId: Long): Long
}
