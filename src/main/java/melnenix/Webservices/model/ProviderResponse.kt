/*
 * Wraps a single CarrierData object as the whole immutable value.
 */
package melnenix.Webservices.model

data class ProviderResponse(
    val carrier: CarrierData
)
