/*
 * Turns a DataUsageResponse into DataUsage by copying all six of its fields.
 */
package qosi.fr.usingqosiframework.data.remote.response

import qosi.fr.usingqosiframework.model.DataUsage
import qosi.fr.usingqosiframework.util.Mapper

class DataUsageResponseMapper : Mapper<DataUsageResponse, DataUsage> {

	override suspend fun map(from: DataUsageResponse): DataUsage {
		// Arguments are positional, so their order must match DataUsage's constructor; null fields
		// pass through unchanged.
		return DataUsage(
			from.data_limit,
			from.reset_day,
			from.uuid,
			from.usage_current_month,
			from.total_usage,
			from.restrict_usage
		)
	}
	
}
