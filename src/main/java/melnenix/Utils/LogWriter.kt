/*
 * Declares one sink for timestamped, tagged log entries, whose implementations may throw
 * IOException.
 */
package melnenix.Utils

import java.io.IOException

interface LogWriter {
    @Throws(IOException::class)
    fun write(time: String, tag: String?, priorityTag: String?, message: String?)
}
