/*
 * Gson reads the is_mvno JSON key into isMvno; other field names match their keys.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.SerializedName

data class ProviderMvnoData(
    val provider: String,
    @SerializedName("is_mvno")
    val isMvno: Boolean,
    val mcc: String,
    val mnc: String
)
