/*
 * Wraps a DataUsageResponse as the single content value of a reply.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class DataUsageBaseResponse(
	val content: DataUsageResponse
)
