/*
 * Holds six usage fields as nullable strings, which DataUsageResponseMapper passes into DataUsage
 * without parsing.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class DataUsageResponse(
	val data_limit: String?,
	val reset_day: String?,
	val uuid: String?,
	val usage_current_month: String?,
	val total_usage: String?,
	val restrict_usage: String?
)
