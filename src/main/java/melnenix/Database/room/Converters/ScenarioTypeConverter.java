/*
 * Maps a scenario type to its enum constant name and back; null is stored as the empty string, and
 * empty or null text reads back as null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSScenarioType;

public class ScenarioTypeConverter {

    @TypeConverter
    public static String scenarioTypeToString(QSScenarioType type) {
        if (type == null)
            return "";
        else
            return type.name();
    }

    @TypeConverter
    public static QSScenarioType stringToScenarioType(String source) {
        QSScenarioType qsScenarioType = null;
        if (source == null || source.equals("")) {
            return qsScenarioType;
        } else {
            return QSScenarioType.valueOf(source);
        }
    }
}
