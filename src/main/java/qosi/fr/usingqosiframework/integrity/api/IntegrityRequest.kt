/*
 * Request body for the integrity verify endpoint, pairing an integrity token with a package name.
 */
package qosi.fr.usingqosiframework.integrity.api

data class IntegrityRequest(
    val integrity_token: String,
    val package_name: String
)
