/*
 * Plain holder for ASN fields; Gson maps each property by its own name as the JSON key.
 */
package melnenix.Webservices.model

data class AsnData(
    val asn: String, val name: String, val domain: String, val route: String, val type: String
)
