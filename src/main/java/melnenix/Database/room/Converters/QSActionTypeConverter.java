/*
 * Maps an action type to its enum constant name and back; this uses name(), not the string value
 * that the extra-configuration JSON stores, and null round-trips through the empty string.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSActionType;

public class QSActionTypeConverter {

    @TypeConverter
    public static String qsActionTypeToString(QSActionType actionType) {
        if (actionType == null)
            return "";
        else
            return actionType.name();
    }

    @TypeConverter
    public static QSActionType stringToQSActionType(String source) {
        QSActionType qsActionType = null;
        if (source == null || source.equals("")) {
            return qsActionType;
        } else {
            return QSActionType.valueOf(source);
        }
    }
}
