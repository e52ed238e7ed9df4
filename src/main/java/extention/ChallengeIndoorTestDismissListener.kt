/*
 * Callbacks that the data-limit dialogs run when the user picks one of their buttons.
 */
package extention

interface ChallengeIndoorTestDismissListener {
    fun onDismiss()
    fun goToContactScreen()
    fun goToMobileDataUsage()
}
