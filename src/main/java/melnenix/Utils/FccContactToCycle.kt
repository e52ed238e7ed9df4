/*
 * Holds one encrypted payload as three strings: data, nonce and tag.
 */
package melnenix.Utils

data class FccContactToCycle(
    val encryptedData: String,
    val nonce: String,
    val tag: String
)
