package melnenix.Utils

import android.util.Log
import timber.log.Timber

/**
 * Release logging: only warnings and errors reach the system log.
 */
class ReleaseLogTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Timber has already appended the stack trace of t to message.
        Log.println(priority, tag, message)
    }
}
