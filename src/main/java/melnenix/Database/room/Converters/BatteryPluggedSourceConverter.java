/*
 * Maps a battery plugged source to its enum constant name for Room and back, writing null as the
 * empty string and reading empty or null text back as null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSBatteryPluggedSource;

public class BatteryPluggedSourceConverter {

    @TypeConverter
    public static String batteryPluggedSourceToString(QSBatteryPluggedSource source)
    {
        if (source == null) {
            return "";
        }
        return source.name();
    }

    @TypeConverter
    public static QSBatteryPluggedSource stringToBatteryPluggedSource(String source)
    {
        if (source == null || source.equals("")) {
            return null;
        } else {
            return QSBatteryPluggedSource.valueOf(source);
        }
    }
}
