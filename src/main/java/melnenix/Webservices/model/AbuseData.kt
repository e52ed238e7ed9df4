/*
 * Plain holder for abuse-contact fields; with no SerializedName annotations, Gson mapping uses the
 * property names as JSON keys.
 */
package melnenix.Webservices.model

data class AbuseData(
    val address: String,
    val country: String,
    val email: String,
    val name: String,
    val network: String,
    val phone: String,
)
