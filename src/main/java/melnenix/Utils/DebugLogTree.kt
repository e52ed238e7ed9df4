/*
 * A debug Timber tree that raises VERBOSE, DEBUG and INFO logs to ERROR on two specific
 * manufacturers, and appends the caller's line number to every generated tag.
 */
package melnenix.Utils

import android.os.Build
import android.util.Log
import timber.log.Timber

class DebugLogTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // On HUAWEI and samsung devices, VERBOSE/DEBUG/INFO logs are raised to ERROR
        val logPriority = if (Build.MANUFACTURER == "HUAWEI" || Build.MANUFACTURER == "samsung") {
            when (priority) {
                Log.VERBOSE, Log.DEBUG, Log.INFO -> Log.ERROR
                else -> priority
            }
        } else {
            priority
        }

        super.log(logPriority, tag, message, t)
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        return super.createStackElementTag(element) + "@" + element.lineNumber
    }
}
