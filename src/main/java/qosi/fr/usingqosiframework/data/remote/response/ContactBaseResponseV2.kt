/*
 * Wraps a ContactResponseV2 as the single content value of a reply.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class ContactBaseResponseV2(
	val content: ContactResponseV2
)
