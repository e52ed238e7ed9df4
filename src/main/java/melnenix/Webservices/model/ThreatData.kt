/*
 * Maps a JSON threat object onto ten Boolean flags, a blocklists array and a nested ScoresData.
 * The annotations bind the snake_case keys, while blocklists and scores are matched by property
 * name. Blocklists entries keep whatever generic type Gson gives to untyped values.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.SerializedName

data class ThreatData(
    @SerializedName("is_tor")
    val isTor: Boolean,
    @SerializedName("is_vpn")
    val isVpn: Boolean,
    @SerializedName("is_icloud_relay")
    val isIcloudRelay: Boolean,
    @SerializedName("is_proxy")
    val isProxy: Boolean,
    @SerializedName("is_datacenter")
    val isDatacenter: Boolean,
    @SerializedName("is_anonymous")
    val isAnonymous: Boolean,
    @SerializedName("is_known_attacker")
    val isKnownAttacker: Boolean,
    @SerializedName("is_known_abuser")
    val isKnownAbuser: Boolean,
    @SerializedName("is_threat")
    val isThreat: Boolean,
    @SerializedName("is_bogon")
    val isBogon: Boolean,
    val blocklists: List<Any>,
    val scores: ScoresData
)
