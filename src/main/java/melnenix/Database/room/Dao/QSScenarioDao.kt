/*
 * Room DAO over the QSScenario table: inserts and updates abort on constraint conflicts, and lists
 * come ordered by id. activate sets the active flag that getAllActiveScenarios filters on.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSScenario

/**
 * Scenarios downloaded from the backend, matched by their objectId.
 */
@Dao
public interface QSScenarioDao {
    /**
     * Returns the new row id. A constraint conflict aborts the statement and throws.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsScenario: QSScenario): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsScenario: QSScenario): Int

    @Query("SELECT * from QSScenario order by id ASC")
    public fun getAllScenarios(): List<QSScenario>

    @Query("SELECT * from QSScenario WHERE active = 1 order by id ASC")
    public fun getAllActiveScenarios(): List<QSScenario>

    /**
     * DISTINCT keeps one entry per objectId, with all nulls collapsed into a single null entry,
     * hence Long?.
     */
    @Query("SELECT DISTINCT(objectId) from QSScenario order by id ASC")
    public fun getAllScenariosObjectIds(): List<Long?>

    /**
     * Null when no row matches. If several rows share the objectId, Room returns the first one.
     */
    @Query("SELECT * from QSScenario WHERE objectId = :objectId")
    public fun getScenario(objectId: Int): QSScenario?

    @Query("SELECT * from QSScenario WHERE type = :type ORDER BY id DESC")
    public fun getScenariosByType(type: String?): List<QSScenario>

    /**
     * Returns the number of rows changed, which is 0 when no scenario has this objectId.
     */
    @Query("UPDATE QSScenario SET active = 1  WHERE objectId = :objectId")
    public fun activate(objectId: Long): Int

    @Query("DELETE from QSScenario WHERE id = :id")
    public fun deleteQSScenarioWithId(id: Long): Int

    @Query("DELETE from QSScenario")
    public fun deleteAllScenarios(): Int
}
