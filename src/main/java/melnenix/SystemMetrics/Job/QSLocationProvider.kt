/*
 * Defines location provider kinds, each with a numeric code and a string code, and converts raw
 * codes or provider names back into them. The two enumFrom lookups return null when nothing
 * matches, while getQSLocationProviderFromString always returns a value and falls back to unknown.
 */
package melnenix.SystemMetrics.Job

// Location provider types, each with an integer code and a string value
enum class QSLocationProvider(val code: Int,val stringValue:String) {
    unknown(0,"UNKNOWN"),
    notavailable(1,"NOTAVAILABLE"), disabled(2,"DISABLED"),
    gps(3,"GPS"), network(4,"NETWORK") , fused(5,"FUSED"),
    geoip(6,"GEOIP"),wifi(7,"WIFI");

    companion object {
        /**
         * Linear scan of values(): for example, 6 gives geoip and 8 gives null.
         */
        @JvmStatic fun enumFromInt(code: Int): QSLocationProvider? {
            for (loc in values()) {
                if (loc.code == code) {
                    return loc;
                }
            }
            return null;
        }
        /**
         * Exact, case-sensitive match on stringValue: "GPS" gives gps, while "gps" gives null.
         */
        @JvmStatic fun enumFromString(stringValue: String): QSLocationProvider? {
            for (loc in values()) {
                if (loc.stringValue == stringValue) {
                    return loc;
                }
            }
            return null;
        }
        /**
         * Case-sensitive mapping of provider names: "fused" becomes gps and "WIFI" becomes
         * network. Anything else, such as lowercase "network", becomes unknown.
         */
        @JvmStatic fun getQSLocationProviderFromString(s: String): QSLocationProvider {
            var qs_locationprovider = when (s) {
                "gps" -> QSLocationProvider.gps
                "GPS" -> QSLocationProvider.gps
                "fused" -> QSLocationProvider.gps
                "NETWORK" -> QSLocationProvider.network
                "WIFI" -> QSLocationProvider.network
                else -> QSLocationProvider.unknown
            }
            return qs_locationprovider
        }
    }
}
