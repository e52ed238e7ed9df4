/*
 * Maps a network technology to its enum constant name and back; null goes out as the empty string
 * and comes back as null, and a name that is not a constant makes valueOf throw.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSNetworkTechno;

public class NetworkTypeConverter {

    @TypeConverter
    public static String networkTechnoToString(QSNetworkTechno qsNetworkTechno) {
        if (qsNetworkTechno == null)
            return "";
        else
            return qsNetworkTechno.name();
    }

    @TypeConverter
    public static QSNetworkTechno stringToNetworkTechno(String source) {
        QSNetworkTechno qsNetworkTechno = null;
        if (source == null || source.equals("")) {
            return qsNetworkTechno;
        } else {
            return QSNetworkTechno.valueOf(source);
        }
    }
}
