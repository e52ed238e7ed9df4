/*
 * Maps an override network type to its enum constant name and back; null is written as the empty
 * string and empty or null text reads back as null, so null survives a round trip.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSOverrideNetworkType;

public class OverrideNetworkTypeConverter {

    @TypeConverter
    public static String overrideNetworkTypeToString(QSOverrideNetworkType overrideType) {
        if (overrideType == null)
            return "";
        else
            return overrideType.name();
    }

    @TypeConverter
    public static QSOverrideNetworkType stringToOverrideNetworkType(String source) {
        QSOverrideNetworkType overrideType = null;
        if (source == null || source.equals("")) {
            return overrideType;
        } else {
            return QSOverrideNetworkType.valueOf(source);
        }
    }
}
