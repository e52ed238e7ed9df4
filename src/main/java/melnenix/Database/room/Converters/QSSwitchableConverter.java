/*
 * Stores a switchable as its type's constant name and its value joined by ###, and splits that
 * text back into a QSSwitchable; null maps to the empty string and back.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.QSSwitchable;
import melnenix.TestModule.Model.QSSwitchableType;

public class QSSwitchableConverter {

    private static final String SEPARATOR = "###";

    @TypeConverter
    public static QSSwitchable stringToQSSwitchable(String source) {
        QSSwitchable switchable = null;
        if (source == null || source.equals("")) {
            return switchable;
        } else {
            String[] mncmcc = source.split(SEPARATOR);
            // split drops trailing empty pieces, so an empty value, written as name###, splits
            // into one piece and reads back as null; any pieces after the second are ignored.
            if (mncmcc.length < 2) {
                return null;
            }
            return new QSSwitchable(QSSwitchableType.valueOf(mncmcc[0]), mncmcc[1]);
        }
    }

    @TypeConverter
    public static String qsSwitchableToString(QSSwitchable mccmnc)
    {
        if (mccmnc == null)
            return "";
        else
           return mccmnc.getType().name() + SEPARATOR + mccmnc.getValue();
    }
}
