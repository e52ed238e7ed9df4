/*
 * Immutable provider name with its mcc and mnc codes as strings.
 */
package melnenix.Webservices.model

data class ProvidersData(
    val provider: String,
    val mcc: String,
    val mnc: String
)
