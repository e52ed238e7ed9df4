/*
 * Callback run by the update button of the new-version dialog.
 */
package extention

interface ClickUpdateVersionListener {
    fun redirectToPlayStore()
}
