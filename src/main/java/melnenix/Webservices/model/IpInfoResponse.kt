/*
 * Immutable lookup result for one address: flat location strings plus nested objects, each typed
 * by another model class.
 */
package melnenix.Webservices.model

data class IpInfoResponse(
    val ip: String,
    val city: String,
    val region: String,
    val country: String,
    val loc: String,
    val postal: String,
    val timezone: String,
    val asn: AsnData,
    val company: CompanyData,
    val carrier: CarrierData,
    val privacy: PrivacyData,
    val abuse: AbuseData,
    val domains: DomainsData
)
