/*
 * Wraps a BGDataExportResponse as the single content value of a reply.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class BGDataExportBaseResponse(
	val content: BGDataExportResponse
)
