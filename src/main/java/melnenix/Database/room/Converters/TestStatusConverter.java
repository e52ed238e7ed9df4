/*
 * Maps a test status to its enum constant name and back, storing null as the empty string and
 * reading empty or null text back as null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSTestStatus;

public class TestStatusConverter {

    @TypeConverter
    public static String testStatusToString(QSTestStatus qsTestStatus)
    {
        if (qsTestStatus == null) {
            return "";
        }
        return qsTestStatus.name();
    }

    @TypeConverter
    public static QSTestStatus stringToTestStatus(String source) {
        if (source == null || source.equals("")) {
            return null;
        } else {
            return QSTestStatus.valueOf(source);
        }
    }
}
