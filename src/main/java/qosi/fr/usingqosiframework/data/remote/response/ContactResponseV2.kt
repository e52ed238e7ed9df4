/*
 * Holds encrypted contact data with its nonce and tag, plus five non-null flags, all of which
 * ContactResponseV2Mapper copies into FccContactV2.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class ContactResponseV2(
    val encrypted_data: String,
    val nonce: String,
    val tag: String,
	val agree_terms: Boolean,
	val acknowledge_info: Boolean,
	val acknowledge_data_flight_mode: Boolean,
	val subscriber: Boolean,
	val acknowledge_service: Boolean
)
