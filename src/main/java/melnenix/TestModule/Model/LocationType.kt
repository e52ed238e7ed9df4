/*
 * Maps location kinds to integer codes and string values for storage, and to localized display
 * names. The companion lookups convert stored codes or strings back to a constant and fall back to
 * unspecified when nothing matches. Display names are resolved at run time by resource name, so
 * each constant's key must exist in the app's string resources.
 */
package melnenix.TestModule.Model

import android.content.Context

enum class LocationType(val code: Int, val stringValue: String) {
    unspecified(1, "NOTSPECIFIED"),
    indoor(2, "INDOOR"),
    outdoor(3, "OUTDOOR"),
    car(4, "In-Vehicle"),
    metro(5, "METRO"),
    train(6, "TRAIN"),
    repeated(7, "REPEATED"),
    adsl(8, "ADSL"),
    fiber(9, "FIBER"),
    rtc(10, "RTC"),
    others(11, "OTHERS");


    fun getLocalizedName(_context: Context): String {
        val resources = _context.resources
        val resourceName = when (this) {
            unspecified -> "QosiFmk.LocationType.unspecified"
            indoor -> "QosiFmk.LocationType.indoor"
            outdoor -> "QosiFmk.LocationType.outdoor"
            car -> "QosiFmk.LocationType.car"
            metro -> "QosiFmk.LocationType.metro"
            train -> "QosiFmk.LocationType.train"
            repeated -> "QosiFmk.LocationType.repeated"
            adsl -> "QosiFmk.LocationType.adsl"
            fiber -> "QosiFmk.LocationType.fiber"
            rtc -> "QosiFmk.LocationType.rtc"
            others -> "QosiFmk.LocationType.others"
        }

        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws Resources.NotFoundException, so a missing key fails at this call.
        val stringId = resources.getIdentifier(resourceName, "string", _context.packageName)
        return resources.getString(stringId)
    }
    companion object {
        @JvmStatic
        fun enumFromInt(code: Int): LocationType {
            LocationType.values().forEachIndexed { _, action ->
                if (action.code == code) {
                    return action
                }
            }
            // Unknown codes such as 0 or 12 become unspecified, not null, so callers always get a
            // constant.
            return LocationType.unspecified
        }

        @JvmStatic
        fun enumFromString(stringValue: String): LocationType {
            LocationType.values().forEachIndexed { _, action ->
                if (action.stringValue == stringValue) {
                    return action
                }
            }
            // Matching is exact and case-sensitive, so "IN-VEHICLE" falls back to unspecified
            // while "In-Vehicle" gives car.
            return LocationType.unspecified
        }

    }
}
