/*
 * Maps an NR state to its enum constant name and back, storing null as the empty string and
 * reading empty or null text back as null.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.SystemMetrics.Job.NRState;

public class NRStateConverter {

    @TypeConverter
    public static String nrStateToString(NRState nrState) {
        if (nrState == null)
            return "";
        else
            return nrState.name();
    }

    @TypeConverter
    public static NRState stringToNsState(String source) {
        NRState nrState = null;
        if (source == null || source.equals("")) {
            return nrState;
        } else {
            return NRState.valueOf(source);
        }
    }
}
