/*
 * Wraps one token string in a single-field value, with no checks.
 */
package qosi.fr.usingqosiframework.data.remote.request

data class SaveTokenRequest(
    val firebase_token: String
)
