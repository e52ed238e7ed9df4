/*
 * Declares the synchronous Room access to action configurations. Rows are linked to their action
 * factory through the id_qsactionfactory column.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSActionConfiguration

/**
 * Configurations of the action factories of the stored scenarios.
 */
@Dao
public interface QSActionConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsActionConfiguration: QSActionConfiguration): Long

    /**
     * Matches the row by its primary key and returns how many rows changed, which is 0 when none
     * matched.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsActionConfiguration: QSActionConfiguration): Int

    /**
     * The id is an action factory id. The result is in id order and is an empty list when nothing
     * matches.
     */
    @Query("SELECT * from QSActionConfiguration WHERE id_qsactionfactory = :id order by id ASC")
    public fun getAllQSActionConfigurationFromActionFactoryId(id: Long): List<QSActionConfiguration>

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE from QSActionConfiguration WHERE id = :id")
    public fun deleteQSActionConfigurationWithId(id: Long): Int
}
