/*
 * Holds a person's contact details, five Boolean consent or status flags and a test type; uuid is
 * the only optional field and defaults to null.
 */
package qosi.fr.usingqosiframework.model

data class FccContact(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val agreeTerms: Boolean,
    val acknowledgeInfo: Boolean,
    val acknowledgeDataFlightMode: Boolean,
    val subscriber: Boolean,
    val acknowledgeService: Boolean,
    val testType: String,
    val uuid: String? = null
)
