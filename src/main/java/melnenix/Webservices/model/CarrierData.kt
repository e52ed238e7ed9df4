/*
 * Plain holder for carrier fields; asnProviderName is mapped from the JSON key asn_provider_name,
 * and the rest use their own names.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.SerializedName

data class CarrierData(
    val name: String,
    val mcc: String,
    val mnc: String,
    @SerializedName("asn_provider_name") val asnProviderName: String,
)
