/*
 * Holds an export reply: an email_ack flag and a message that may be null.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class BGDataExportResponse(
	val email_ack: Boolean,
	val message: String?
)
