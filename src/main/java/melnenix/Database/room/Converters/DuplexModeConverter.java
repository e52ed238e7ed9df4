/*
 * Maps a duplex mode to its enum constant name and back, but empty or null text reads back as
 * unknown, not null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSDuplexMode;

public class DuplexModeConverter {

    @TypeConverter
    public static String duplexModeToString(QSDuplexMode source)
    {
        if (source == null) {
            return "";
        }
        return source.name();
    }

    @TypeConverter
    public static QSDuplexMode stringToDuplexMode(String source)
    {
        if (source == null || source.equals("")) {
            // So a null mode, written as the empty string, comes back as unknown.
            return QSDuplexMode.unknown;
        } else {
            return QSDuplexMode.valueOf(source);
        }
    }
}
