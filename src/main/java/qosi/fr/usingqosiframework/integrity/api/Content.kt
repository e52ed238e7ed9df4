/*
 * Holds the device recognition verdicts from an integrity response; the list defaults to empty but
 * may also be null.
 */
package qosi.fr.usingqosiframework.integrity.api

data class Content(
    val deviceRecognitionVerdict: List<String>? = emptyList()
)
