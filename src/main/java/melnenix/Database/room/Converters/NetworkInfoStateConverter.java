/*
 * Maps Android's NetworkInfo.State to its constant name and back, storing null as the empty string
 * and reading empty or null text back as null.
 */
package melnenix.Database.room.Converters;

import android.net.NetworkInfo;

import androidx.room.TypeConverter;

public class NetworkInfoStateConverter {

    @TypeConverter
    public static String networkInfoStateToString(NetworkInfo.State state) {
        if (state == null)
            return "";
        else
            return state.name();
    }

    @TypeConverter
    public static NetworkInfo.State stringToNetworkInfoState(String source) {
        NetworkInfo.State state = null;
        if (source == null || source.equals("")) {
            return state;
        } else {
            // The text must match a constant name exactly, case included, such as CONNECTED.
            return NetworkInfo.State.valueOf(source);
        }
    }
}
