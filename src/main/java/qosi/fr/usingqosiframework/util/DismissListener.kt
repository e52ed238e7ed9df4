/*
 * Single callback fired after a message dialog has been closed by its button.
 */
package qosi.fr.usingqosiframework.util

interface DismissListener {
    fun onDismiss()
}
