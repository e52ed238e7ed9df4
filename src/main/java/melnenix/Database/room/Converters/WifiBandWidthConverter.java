/*
 * Maps a Wi-Fi bandwidth to its enum constant name and back; null is written as the empty string,
 * and empty or null text reads back as null, not as a default.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSWifiBandwidth;

public class WifiBandWidthConverter {

    @TypeConverter
    public static QSWifiBandwidth textToWifiBandWidth(String source) {
        QSWifiBandwidth wifiBW = null;
        if (source == null || source.equals("")) {
            return wifiBW;
        } else {
            return QSWifiBandwidth.valueOf(source);
        }
    }

    @TypeConverter
    public static String wifiBandWidthToString(QSWifiBandwidth bw)
    {
        if (bw == null) {
            return "";
        } else {
            return bw.name();
        }
    }
}
