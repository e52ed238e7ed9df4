/*
 * Lists server choice policies, each with a numeric code, an external string form and a readable
 * description, and looks them up from a code or a string. Both lookups scan values() in
 * declaration order and return null when nothing matches.
 */
package melnenix.TestModule.Model

enum class QSServerChoicePolicy{
    none{
        override val code = 1
        override val stringValue = "NONE"
        override val description = "Use default Server"
    },
    random{
        override val code = 2
        override val stringValue = "RANDOM"
        override val description = "Use random Server"
    },
    closest{
        override val code = 3
        override val stringValue = "CLOSEST"
        override val description = "Use closest Server"
    },
    rtt{
        override val code = 4
        override val stringValue = "RTT"
        override val description = "Use rtt Server"
    };

    /**
     * Codes 1 to 4 are unique, so enumFromInt matches at most one entry.
     */
    abstract val code:Int
    abstract val stringValue:String
    abstract val description:String

    companion object {
        @JvmStatic
        fun enumFromInt(code: Int) : QSServerChoicePolicy?{
            for (modeType in QSServerChoicePolicy.values()) {
                if (modeType.code == code) return modeType
            }
            return null
        }

        @JvmStatic
        fun enumFromString(stringValue: String) : QSServerChoicePolicy?{
            for (locType in QSServerChoicePolicy.values()) {
                // Matching is exact and case sensitive: "RTT" returns rtt, while "rtt" returns
                // null.
                if (locType.stringValue == stringValue) return locType
            }
            return null
        }
    }
}
