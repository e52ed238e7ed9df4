/*
 * Maps a location provider to its enum constant name and back; null is written as the empty string
 * and empty or null text reads back as null, while a name that matches no constant makes valueOf
 * throw.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.SystemMetrics.Job.QSLocationProvider;

public class QSLocationConverter {

    @TypeConverter
    public static QSLocationProvider textToQSLocationProvider(String source) {
        QSLocationProvider locProv = null;
        if (source == null || source.equals("")) {
            return locProv;
        } else {
            return QSLocationProvider.valueOf(source);
        }
    }

    @TypeConverter
    public static String qsLocationToString(QSLocationProvider locProv)
    {
        if (locProv == null)
            return "";
        else
            return locProv.name();
    }
}
