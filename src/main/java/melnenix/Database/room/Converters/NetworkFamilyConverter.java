/*
 * Maps a network family to its enum constant name and back; null is stored as the empty string and
 * comes back as null, while an unknown name makes valueOf throw IllegalArgumentException.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSNetworkFamily;

public class NetworkFamilyConverter {

    @TypeConverter
    public static String networkFamilyToString(QSNetworkFamily qsNetworkFamily) {
        if (qsNetworkFamily == null)
            return "";
        else
            return qsNetworkFamily.name();
    }

    @TypeConverter
    public static QSNetworkFamily stringToNetworkFamily(String source) {
        QSNetworkFamily qsNetworkFamily = null;
        if (source == null || source.equals("")) {
            return qsNetworkFamily;
        } else {
            return QSNetworkFamily.valueOf(source);
        }
    }
}
