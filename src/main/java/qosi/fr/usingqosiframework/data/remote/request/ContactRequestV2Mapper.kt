/*
 * Converts an FccContactV2 into a ContactRequestV2 by copying each field one to one, with no
 * transformation, validation or encryption of its own.
 */
package qosi.fr.usingqosiframework.data.remote.request

import qosi.fr.usingqosiframework.model.FccContactV2
import qosi.fr.usingqosiframework.util.Mapper

class ContactRequestV2Mapper : Mapper<FccContactV2, ContactRequestV2> {
    /**
     * Marked suspend to match Mapper, but the body never suspends and builds the result directly.
     */
    override suspend fun map(from: FccContactV2): ContactRequestV2 {
        return ContactRequestV2(
            encrypted_data = from.encryptedData,
            nonce = from.nonce,
            tag = from.tag,
            agree_terms = from.agreeTerms,
            acknowledge_info = from.acknowledgeInfo,
            acknowledge_data_flight_mode = from.acknowledgeDataFlightMode,
            subscriber = from.subscriber,
            acknowledge_service = from.acknowledgeService,
            test_type = from.testType
        )
    }
}
