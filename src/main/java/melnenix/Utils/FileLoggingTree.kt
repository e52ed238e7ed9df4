/*
 * A Timber tree that turns each log call into a timestamp, a tag, a level name and the message,
 * then passes them to LogWriter for output.
 */
package melnenix.Utils

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class FileLoggingTree(private val file: File, private val logWriter: LogWriter) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // Formats the current time in the device's default time zone.
            val utcTime = SimpleDateFormat("yyy-MM-dd' | 'HH:mm:ss:SSS", Locale.getDefault()).format(
                Date()
            )
            val level = when (priority) {
                Log.VERBOSE -> "VERBOSE"
                Log.DEBUG -> "DEBUG"
                Log.INFO -> "INFO"
                Log.WARN -> "WARN"
                Log.ERROR -> "ERROR"
                Log.ASSERT -> "ASSERT"
                else -> "WTF"
            }

            // A null tag is written as an empty string, and any exception from formatting or
            // writing is swallowed so logging never fails the caller.
            logWriter.write(utcTime, tag ?: "", level, message)
        } catch (ex: Exception) {
            // noop
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        // Appends the caller's line number, for example Foo@42.
        return super.createStackElementTag(element) + "@" + element.lineNumber
    }
}
