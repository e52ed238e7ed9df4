/*
 * Lists location types, each with a fixed numeric code and an external string form, and maps them
 * back from either form or to a localized label. The companion lookups scan LocationType.values()
 * in declaration order and return null when nothing matches. getLocalizedName finds an Android
 * string resource by name at run time.
 */
package melnenix.TestModule.Model

import android.content.Context

enum class QSLocationType{
    unspecified{
        override val code = 1
        override val stringValue = "NOTSPECIFIED"
    },
    indoor{
        override val code = 2
        override val stringValue = "INDOOR"
    },
    outdoor{
        override val code = 3
        override val stringValue = "OUTDOOR"
    },
    car{
        override val code = 4
        // Unlike the other entries, this string form is mixed case, so string lookups must match
        // it exactly.
        override val stringValue = "In-Vehicle"
    },
    metro{
        override val code = 5
        override val stringValue = "METRO"
    },
    train{
        override val code = 6
        override val stringValue = "TRAIN"
    },
    repeated{
        override val code = 7
        override val stringValue = "REPEATED"
    };

    /**
     * Codes run from 1 to 7 in declaration order and are unique.
     */
    abstract val code: Int
    abstract val stringValue: String

    fun getLocalizedName(_context: Context) :String {
        // Because this when is used as an expression, it must cover every constant, so adding an
        // entry without a branch does not compile.
        val locationTypeName = when(this){
            unspecified ->"QosiFmk.LocationType.unspecified"
            indoor -> "QosiFmk.LocationType.indoor"
            outdoor-> "QosiFmk.LocationType.outdoor"
            car -> "QosiFmk.LocationType.car"
            metro -> "QosiFmk.LocationType.metro"
            train -> "QosiFmk.LocationType.train"
            repeated -> "QosiFmk.LocationType.repeated"
        }
        val resources = _context.resources
        // getIdentifier returns 0 when no string resource has that name, and getString then throws
        // Resources.NotFoundException.
        val resourceId = resources.getIdentifier(locationTypeName,"string",_context.packageName)
        return resources.getString(resourceId)
    }

    companion object {
        @JvmStatic
        fun enumFromInt(code: Int) : LocationType?{
            for (locType in LocationType.values()) {
                // The first match in declaration order is returned. With no match, the loop ends
                // and null is returned.
                if (locType.code == code) return locType
            }
            return null
        }

        @JvmStatic
        fun enumFromString(stringValue: String) : LocationType?{
            for (locType in LocationType.values()) {
                if (locType.stringValue == stringValue) return locType
            }
            return null
        }
    }
}
