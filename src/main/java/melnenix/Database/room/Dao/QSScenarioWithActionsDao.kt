/*
 * Room DAO that reads QSScenario rows as ScenarioWithActions relations.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import melnenix.Database.room.Associations.ScenarioWithActions

/**
 * A scenario read together with its action factories.
 */
@Dao
public interface QSScenarioWithActionsDao {
    @Transaction
    @Query("SELECT * from QSScenario WHERE id = :id")
    public fun getScenariosWithActions(id: Int): ScenarioWithActions?

    @Transaction
    @Query("SELECT * from QSScenario ")
    public fun getScenariosWithActions(): ScenarioWithActions?
}
