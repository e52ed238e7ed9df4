/*
 * Holds four integer scores that Gson reads from snake_case JSON keys; ThreatData nests one
 * instance in its scores field.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.SerializedName

data class ScoresData(
    @SerializedName("vpn_score")
    val vpnScore: Int,
    @SerializedName("proxy_score")
    val proxyScore: Int,
    @SerializedName("threat_score")
    val threatScore: Int,
    @SerializedName("trust_score")
    val trustScore: Int
)
