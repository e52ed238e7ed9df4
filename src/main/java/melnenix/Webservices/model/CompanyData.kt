/*
 * Plain holder for company fields; Gson maps each property by its own name as the JSON key.
 */
package melnenix.Webservices.model

data class CompanyData(
    val name: String, val domain: String, val network: String, val type: String
)
