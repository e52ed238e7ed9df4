/*
 * Response body of the verify endpoint, made of a Meta part and the Content holding verdicts.
 */
package qosi.fr.usingqosiframework.integrity.api

data class IntegrityResponse(
    val meta: Meta,
    val content: Content
)
