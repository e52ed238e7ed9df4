/*
 * Declares the synchronous Room access to scenario run settings, which are looked up through the
 * owning scenario's id.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSScenarioConfiguration

/**
 * Run settings of the stored scenarios.
 */
@Dao
public interface QSScenarioConfigurationDao {
    /**
     * With ABORT, inserting an existing id throws. The return value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsScenarioConfiguration: QSScenarioConfiguration): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsScenarioConfiguration: QSScenarioConfiguration): Int

    /**
     * Returns a single object, so Room gives the first row in id order when several match, and
     * null when none does.
     */
    @Query("SELECT * from QSScenarioConfiguration WHERE id_scenario = :id order by id ASC")
    public fun getQSScenarioConfigurationFromScenarioId(id: Long): QSScenarioConfiguration?

    @Query("DELETE from QSScenarioConfiguration WHERE id = :id")
    public fun deleteQSScenarioConfigurationWithId(id: Long): Int
}
