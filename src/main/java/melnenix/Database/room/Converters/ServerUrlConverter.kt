/*
 * Lets Room store a URL column as its external-form string and read it back; a null URL is stored
 * as an empty string, and null or empty text reads back as null.
 */
package melnenix.Database.room.Converters

import androidx.room.TypeConverter
import java.net.URL

class ServerUrlConverter {
    @TypeConverter
    fun serverUrlToString(url: URL?): String {
        return url?.toExternalForm() ?: ""
    }

    @TypeConverter
    fun stringToServerUrl(value: String?): URL? {
        return when {
            // Non-empty text goes to the URL constructor, which throws MalformedURLException when
            // the text is not a valid URL.
            value.isNullOrEmpty() -> null
            else -> URL(value)
        }
    }
}
