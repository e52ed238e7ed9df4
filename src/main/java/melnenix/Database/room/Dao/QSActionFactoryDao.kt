/*
 * Declares the synchronous Room access to action factories. Each row belongs to a scenario through
 * id_scenario.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSActionFactory

/**
 * Action factories (the actions) of the stored scenarios.
 */
@Dao
public interface QSActionFactoryDao {
    /**
     * With ABORT, inserting an existing id throws. The return value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsActionFactory: QSActionFactory): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsActionFactory: QSActionFactory): Int

    /**
     * The id is a scenario id, not a factory id. Results come in id order and form an empty list
     * when none match.
     */
    @Query("SELECT * from QSActionFactory WHERE id_scenario = :id order by id ASC")
    public fun getAllQSActionFactoriesFromScenarioId(id: Long): List<QSActionFactory>

    @Query("DELETE from QSActionFactory WHERE id = :id")
    public fun deleteQSActionFactoryWithId(id: Long): Int
}
