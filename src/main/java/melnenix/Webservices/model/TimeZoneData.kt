/*
 * Gson fills these time-zone fields, keeping offset and currentTime as unparsed strings.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.SerializedName

data class TimeZoneData(
    val name: String,
    val abbr: String,
    val offset: String,
    @SerializedName("is_dst")
    val isDst: Boolean,
    @SerializedName("current_time")
    val currentTime: String
)
