/*
 * Declares Room queries over the qscycle table. Inserts and updates abort on a constraint
 * conflict. Reads come back as plain lists, single rows, LiveData or Flow streams that re-run when
 * the table changes, or PagingSource pages. Several queries keep only rows whose error column is
 * 0, and some also require send to be 0.
 */
package melnenix.Database.room.Dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import melnenix.Database.room.Entities.QSCycle

@Dao
public interface QSCycleDao {
    /**
     * Returns the new row's id; a constraint conflict throws instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsCycle: QSCycle): Long

    /**
     * Returns how many rows matched the entity's key and were updated.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsCycle: QSCycle): Int

    @Query("DELETE from qscycle WHERE id = :id")
    public fun deleteQSCycleWithId(id: Long): Int

    @Query("SELECT * from qscycle order by date DESC")
    public fun getCyclesSortedByDateDescending(): List<QSCycle>

    /**
     * Counts rows whose error is 0. The LiveData re-runs the count whenever qscycle changes.
     */
    @Query("SELECT count(*) from qscycle WHERE error = 0")
    public fun getCompleteCycleNumber(): LiveData<Int?>

    @Query("SELECT * from qscycle order by date ASC")
    public fun getCyclesSortedByDateAscending(): List<QSCycle>

    @Query("SELECT * from qscycle order by date ASC")
    public fun getAllCyclesSortedByDateAscending(): LiveData<List<QSCycle>>

    @Query("SELECT * from qscycle WHERE error = 0 order by date ASC")
    public fun getCompleteCyclesSortedByDateAscending(): List<QSCycle>

    @Query("SELECT * from qscycle WHERE error = 0 order by date ASC")
    public fun getAllCompleteCyclesSortedByDateAscending(): LiveData<List<QSCycle>>

    @Query("SELECT * from qscycle WHERE error = 0 order by date DESC")
    public fun getCompleteCyclesSortedByDateDescending(): List<QSCycle>

    /**
     * LIKE matches with the % and _ wildcards and ignores ASCII case by default in SQLite. A null
     * category compares as NULL, so it matches no row.
     */
    @Query("SELECT * from qscycle WHERE error = 0 AND send = 0 AND submissionCategory like :category order by date ASC")
    public fun getCompleteCyclesBySubmissionCategory(category: String?): Flow<List<QSCycle>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from qscycle WHERE id = :id")
    public fun getCycle(id: Int): QSCycle?

    @Query("SELECT * from qscycle order by date DESC LIMIT 1")
    public fun getLastCycle(): QSCycle?

    @Query("SELECT * from qscycle WHERE send = 0 order by date DESC")
    public fun getAllCyclesToSend(): List<QSCycle>

    @Query("SELECT * from qscycle order by date DESC")
    public fun getAllCycles(): List<QSCycle>

    /**
     * In SQLite, LENGTH(NULL) is NULL and NULL plus anything is NULL, so a row with any of these
     * columns NULL adds nothing to the SUM. An empty table gives NULL, which is returned as null.
     */
    @Query("SELECT SUM(LENGTH(network) + LENGTH(technology) + LENGTH(gpsdata) + LENGTH(frequency) + LENGTH(resultSelection) + LENGTH(duration) + LENGTH(testedServer) + LENGTH(traceroute) + LENGTH(numberForBouyguesAssist) + LENGTH(errorMessage) + LENGTH(errorLevel) + LENGTH(dataSheets)) FROM qscycle")
    public fun getHistoryDataseSize(): Int?

    @Query("DELETE FROM qscycle")
    public fun deleteAllQSCycles()

    /**
     * There is no ORDER BY, so page order is whatever SQLite returns.
     */
    @Query("SELECT * FROM qscycle")
    public fun cyclePagingSource(): PagingSource<Int, QSCycle>

    /**
     * Uses the same LIKE rules as above and returns the newest cycles first.
     */
    @Query("SELECT * FROM qscycle where submissionCategory like :category ORDER BY date DESC")
    public fun cyclePagingSource(category: String?): PagingSource<Int, QSCycle>
}
