/*
 * Stores a test technology as its type's constant name and its integer value joined by ###, so a
 * value of 3 becomes name###3, and parses that text back; null maps to the empty string and back.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSNetworkTestTechnoType;
import melnenix.TestModule.Model.QSTestTechno;

public class QSTestTechnoConverter {

    private static final String SEPARATOR = "###";

    @TypeConverter
    public static QSTestTechno stringToTestTechno(String source) {
        QSTestTechno testTechno = null;
        if (source == null || source.equals("")) {
            return testTechno;
        } else {
            String[] parsedTesttechno = source.split(SEPARATOR);
            // Fewer than two pieces, which includes a trailing empty value that split drops, reads
            // back as null.
            if (parsedTesttechno.length < 2) {
                return null;
            } else {
                QSNetworkTestTechnoType type = QSNetworkTestTechnoType.isho;
                type = QSNetworkTestTechnoType.valueOf(parsedTesttechno[0]);
                // The second piece must parse as an integer, or parseInt throws
                // NumberFormatException.
                testTechno = new QSTestTechno(type, Integer.parseInt(parsedTesttechno[1]));
            }
        }
        return testTechno;
    }

    @TypeConverter
    public static String testTechnoToString(QSTestTechno testTechno)
    {
        if (testTechno == null) {
            return "";
        } else {
            return testTechno.getType().name() + SEPARATOR + testTechno.getValue();
        }
    }
}
