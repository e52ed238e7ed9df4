/*
 * Pairs a total count with a list of domain strings.
 */
package melnenix.Webservices.model

data class DomainsData(
    val total: Int,
    val domains: List<String>
)
