/*
 * Callbacks for the challenge dialog: plain dismissal and a switch to the crowd test.
 */
package qosi.fr.usingqosiframework.util

interface ChallengeIndoorTestDismissListener {
    fun onDismiss()
    fun goToCrowdTest()
}
