/*
 * Lists the units a rate or duration can take: bits per second in decimal steps, bytes per second,
 * and milliseconds. Each unit has a numeric code and a case-sensitive label. Labels are turned
 * into localized text through string resources looked up by name. The companion maps stored codes
 * to units, returning null when nothing matches. It also maps labels to units, logging a warning
 * and falling back to mbps for an unknown label.
 */
package melnenix.TestModule.Model

import android.content.Context
import android.util.Log

enum class QSBitrateUnit(val code: Int, val stringValue: String) {
    bps(1, "bps"),
    kbps(2, "kbps"),
    mbps(3, "Mbps"),

    ops(4, "Bps"),
    kops(5, "kBps"),
    /**
     * Labels differ from the bit units only by case, "Mbps" for megabits and "MBps" for megabytes,
     * so matching must stay case-sensitive.
     */
    mops(6, "MBps"),

    ms(7, "ms");

    fun getLocalizedShortName(_context: Context): String {
        val resources = _context.resources
        val resourceName = when (this) {
            bps -> "QosiFmk.BitrateUnit.bps"
            kbps -> "QosiFmk.BitrateUnit.kbps"
            mbps -> "QosiFmk.BitrateUnit.mbps"

            ops -> "QosiFmk.BitrateUnit.ops"
            kops -> "QosiFmk.BitrateUnit.kops"
            mops -> "QosiFmk.BitrateUnit.mops"

            ms -> "QosiFmk.BitrateUnit.ms"
        }
        val stringId = resources.getIdentifier(resourceName, "string", _context.packageName)
        return resources.getString(stringId)
    }

    companion object {
        @JvmStatic
        fun enumFromInt(code: Int): QSBitrateUnit? {
            QSBitrateUnit.values().forEachIndexed { _, action ->
                if (action.code == code) {
                    return action
                }
            }
            return null
        }

        @JvmStatic
        fun enumFromString(stringValue: String): QSBitrateUnit {
            // The labels are compared with == in exact case, so "mbps" in lower case matches
            // nothing and reaches the else branch.
            if (stringValue == bps.stringValue) {
                return bps
            } else if (stringValue == kbps.stringValue) {
                return kbps
            } else if (stringValue == kops.stringValue) {
                return kops
            } else if (stringValue == mbps.stringValue) {
                return mbps
            } else if (stringValue == mops.stringValue) {
                return mops
            } else if (stringValue == ops.stringValue) {
                return ops
            } else if (stringValue == ms.stringValue) {
                return ms
            } else {
                Log.w("QOSI","value " + stringValue + " does not match with any existing QSBitrateUnit, returning default value :" + mbps.stringValue)
                // Unlike enumFromInt, this never returns null, and any unknown label yields mbps.
                return mbps
            }
        }
    }
}
