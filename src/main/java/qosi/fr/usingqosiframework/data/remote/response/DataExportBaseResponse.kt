/*
 * Wraps a DataExportResponse as the single content value of a reply.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class DataExportBaseResponse(
	val content: DataExportResponse
)
