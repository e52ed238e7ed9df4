/*
 * Plain holder for currency fields; Gson maps each property by its own name as the JSON key.
 */
package melnenix.Webservices.model

data class CurrencyData(
    val name: String,
    val code: String,
    val symbol: String,
    val native: String,
    val plural: String,
)
