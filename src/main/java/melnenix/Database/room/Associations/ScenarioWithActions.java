/*
 * Result holder that Room fills for a relation query. The QSScenario columns of each row go into
 * qsScenario. Room then runs a second lookup that matches QSActionFactory.id_scenario against the
 * scenario's id to fill actions.
 */
package melnenix.Database.room.Associations;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

import melnenix.Database.room.Entities.QSActionFactory;
import melnenix.Database.room.Entities.QSScenario;

/**
 * A scenario row with the action factories whose id_scenario points at it.
 */
public class ScenarioWithActions {

    @Embedded
    public QSScenario qsScenario;

    /**
     * A scenario with no matching factory gets an empty list, not null.
     */
    @Relation(parentColumn = "id", entityColumn = "id_scenario")
    public List<QSActionFactory> actions;

    public QSScenario getQsScenario() {
        return qsScenario;
    }

    public void setQsScenario(QSScenario qsScenario) {
        this.qsScenario = qsScenario;
    }

    public List<QSActionFactory> getActions() {
        return actions;
    }

    public void setActions(List<QSActionFactory> actions) {
        this.actions = actions;
    }
}
