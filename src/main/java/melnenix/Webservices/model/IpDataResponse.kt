/*
 * Describes one IP lookup result as Gson reads it from JSON. Annotated properties take their
 * snake_case JSON key, and the rest match keys by name. Nested objects fill the AsnData,
 * CompanyData and other types, and languages becomes a list.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, not through Kotlin's null checks. A key missing from the
 * JSON can leave a non-null property holding null, or zero for numbers.
 */
data class IpDataResponse(
    val ip: String,
    @SerializedName("is_eu") val isEu: Boolean,
    val city: String,
    val region: String,
    @SerializedName("region_code") val regionCode: String,
    @SerializedName("region_type") val regionType: String,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("continent_name") val continentName: String,
    @SerializedName("continent_code") val continentCode: String,
    val latitude: Double,
    val longitude: Double,
    val postal: String,
    @SerializedName("calling_code") val callingCode: String,
    val flag: String,
    @SerializedName("emoji_flag") val emojiFlag: String,
    @SerializedName("emoji_unicode") val emojiUnicode: String,
    val asn: AsnData,
    val company: CompanyData,
    val carrier: CarrierData,
    val languages: List<LanguageData>,
    val currency: CurrencyData,
    @SerializedName("time_zone") val timeZone: TimeZoneData,
    val threat: ThreatData,
    val count: String
)
