/*
 * Wraps a GetVersionInfoResponse as the single content value of a reply.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class GetVersionInfoBaseResponse(
	val content: GetVersionInfoResponse
)
