/*
 * Holds an export reply: an email_ack flag and a url that may be null.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class DataExportResponse(
	val email_ack: Boolean,
	val url: String?
)
