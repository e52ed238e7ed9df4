/*
 * Converts between Date values and strings using fixed SimpleDateFormat patterns kept in a
 * companion object. Formatting uses the device's default locale. The two parsers without a pattern
 * argument use Locale.FRANCE instead. Each call builds a new formatter, so no formatter state is
 * shared between calls.
 */
package melnenix.Collector

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QSDataCollectorDefaults {

    companion object {
        val serverDateFormat = "yyyy-MM-dd HH:mm:ss"
        /**
         * The XXX field writes the zone offset in ISO 8601 form, with a colon between hours and
         * minutes.
         */
        val newServerDateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"
        val dateOnlyFormat = "yyyy-MM-dd"
        val timeOnlyFormat = "HH:mm:ss"
        fun formattedDate(_date: Date): String {
            return SimpleDateFormat(newServerDateFormat, Locale.getDefault()).format(_date)
        }

        fun formattedDate(_date: Date, _format: String): String {
            return SimpleDateFormat(_format, Locale.getDefault()).format(_date)
        }

        fun formattedDateOnly(_date: Date): String {
            return SimpleDateFormat(dateOnlyFormat, Locale.getDefault()).format(_date)
        }

        fun formattedTimeOnly(_date: Date): String {
            return SimpleDateFormat(timeOnlyFormat, Locale.getDefault()).format(_date)
        }

        /**
         * Reads the space-separated serverDateFormat, not the offset pattern that
         * formattedDate(Date) writes. Text that does not match makes SimpleDateFormat.parse throw
         * ParseException.
         */
        fun date(_stringDate: String): Date {
            return SimpleDateFormat(serverDateFormat, Locale.FRANCE).parse(_stringDate)
        }

        @Throws(ParseException::class)
        fun date(_stringDate: String, _format: String): Date {
            return SimpleDateFormat(_format, Locale.getDefault()).parse(_stringDate)
        }

        fun dateOnly(_stringDate: String): Date {
            return SimpleDateFormat(dateOnlyFormat, Locale.FRANCE).parse(_stringDate)
        }
    }
}
