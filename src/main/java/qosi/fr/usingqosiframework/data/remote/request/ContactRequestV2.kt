/*
 * Carries ciphertext with its nonce and tag, plus consent and acknowledgement flags and a test
 * type, as one value.
 */
package qosi.fr.usingqosiframework.data.remote.request

data class ContactRequestV2(
    val encrypted_data: String,
    val nonce: String,
    val tag: String,
    val agree_terms: Boolean,
    val acknowledge_info: Boolean,
    val acknowledge_data_flight_mode: Boolean,
    val subscriber: Boolean,
    val acknowledge_service: Boolean,
    val test_type: String
)
