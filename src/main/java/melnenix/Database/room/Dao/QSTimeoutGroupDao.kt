/*
 * Room DAO for QSTimeoutGroup rows, read per scenario through the id_scenario column.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSTimeoutGroup

/**
 * Timeout groups of the stored scenarios.
 */
@Dao
public interface QSTimeoutGroupDao {
    /**
     * Returns the new row id. A constraint conflict throws.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsTimeoutGroup: QSTimeoutGroup): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsTimeoutGroup: QSTimeoutGroup): Int

    /**
     * The groups of one scenario in ascending id order, or an empty list when it has none.
     */
    @Query("SELECT * from QSTimeoutGroup WHERE id_scenario = :id order by id ASC")
    public fun getAllQSTimeoutGroupFromScenarioId(id: Long): List<QSTimeoutGroup>

    /**
     * Returns the number of rows removed.
     */
    @Query("DELETE from QSTimeoutGroup WHERE id = :id")
    public fun deleteQSTimeoutGroupWithId(id: Long): Int
}
