/*
 * Maps a launch mode to its enum constant name and back, storing null as the empty string and
 * reading empty or null text back as null; other text must match a constant exactly.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSLaunchMode;

public class QSLaunchModeConverter {

    @TypeConverter
    public static String qsLaunchmodeToString(QSLaunchMode qsLaunchMode) {
        if (qsLaunchMode == null)
            return "";
        else
            return qsLaunchMode.name();
    }

    @TypeConverter
    public static QSLaunchMode stringToQSLaunchMode(String source) {
        QSLaunchMode launchMode = null;
        if (source == null || source.equals("")) {
            return launchMode;
        } else {
            return QSLaunchMode.valueOf(source);
        }
    }
}
