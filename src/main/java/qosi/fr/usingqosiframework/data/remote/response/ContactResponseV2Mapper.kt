package qosi.fr.usingqosiframework.data.remote.response

import qosi.fr.usingqosiframework.model.FccContactV2
import qosi.fr.usingqosiframework.util.Mapper

class ContactResponseV2Mapper : Mapper<ContactResponseV2, FccContactV2> {

	/**
	 * Arguments are positional, so their order must match FccContactV2's constructor; testType
	 * starts empty.
	 */
	override suspend fun map(from: ContactResponseV2): FccContactV2 {
		return FccContactV2(
			from.encrypted_data,
			from.nonce,
			from.tag,
			from.agree_terms,
			from.acknowledge_info,
			from.acknowledge_data_flight_mode,
			from.subscriber,
			from.acknowledge_service,
			testType = ""
		)
	}
}
