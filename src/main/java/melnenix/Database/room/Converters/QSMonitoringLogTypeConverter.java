/*
 * Maps a monitoring log type to its enum constant name and back, storing null as the empty string
 * and reading empty or null text back as null, so nullable columns keep their null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.Monitoring.QSMonitoringLogType;

public class QSMonitoringLogTypeConverter {

    @TypeConverter
    public static QSMonitoringLogType textToQSMonitoringLogType(String logtype) {
        QSMonitoringLogType type = null;
        if (logtype == null || logtype.equals("")) {
            return type;
        } else {
            return QSMonitoringLogType.valueOf(logtype);
        }
    }

    @TypeConverter
    public static String qsMonitoringLogTypeToString(QSMonitoringLogType logType)
    {
        if (logType == null)
            return "";
        else
            return logType.name();
    }
}
