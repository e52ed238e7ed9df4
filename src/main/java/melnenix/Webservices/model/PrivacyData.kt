/*
 * Five immutable boolean flags plus a service name string.
 */
package melnenix.Webservices.model

data class PrivacyData(
    val vpn: Boolean,
    val proxy: Boolean,
    val tor: Boolean,
    val relay: Boolean,
    val hosting: Boolean,
    val service: String
)
