package qosi.fr.usingqosiframework.model

/**
 * The personal part of a contact, serialised to JSON and encrypted; these property names are the
 * keys inside the encrypted payload.
 */
data class FccEncContact(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String
)
