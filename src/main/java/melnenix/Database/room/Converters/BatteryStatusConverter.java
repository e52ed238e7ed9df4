/*
 * Maps a battery status to its enum constant name and back; null is stored as the empty string,
 * and empty or null text reads back as null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSBatteryStatus;

public class BatteryStatusConverter {

    @TypeConverter
    public static String batteryStatusToString(QSBatteryStatus source)
    {
        if (source == null) {
            return "";
        }
        return source.name();
    }

    @TypeConverter
    public static QSBatteryStatus stringToBatteryStatus(String source)
    {
        if (source == null || source.equals("")) {
            return null;
        } else {
            return QSBatteryStatus.valueOf(source);
        }
    }
}
