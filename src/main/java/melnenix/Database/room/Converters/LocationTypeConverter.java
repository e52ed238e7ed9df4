/*
 * Maps a location type to its enum constant name and back; null round-trips through the empty
 * string, and any other text must be an exact constant name or valueOf throws.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import melnenix.TestModule.Model.LocationType;

public class LocationTypeConverter {

    @TypeConverter
    public static LocationType textToLocationType(String source) {
        LocationType locType = null;
        if (source == null || source.equals("")) {
            return locType;
        } else {
            return LocationType.valueOf(source);
        }
    }

    @TypeConverter
    public static String locationTypeToString(LocationType locType) {
        if (locType == null)
            return "";
        else
            return locType.name();
    }
}
