/*
 * Holds an encrypted payload with its nonce and tag, consent flags, a test type and an optional
 * uuid, null by default.
 */
package qosi.fr.usingqosiframework.model

data class FccContactV2(
    val encryptedData: String,
    val nonce: String,
    val tag: String,
    val agreeTerms: Boolean,
    val acknowledgeInfo: Boolean,
    val acknowledgeDataFlightMode: Boolean,
    val subscriber: Boolean,
    val acknowledgeService: Boolean,
    val testType: String,
    val uuid: String? = null
)
