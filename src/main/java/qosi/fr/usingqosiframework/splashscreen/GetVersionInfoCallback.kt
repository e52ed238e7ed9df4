/*
 * Receives version info after GetVersionViewModel's lookup succeeds.
 */
package qosi.fr.usingqosiframework.splashscreen

import qosi.fr.usingqosiframework.model.CurrentVersionInfo

interface GetVersionInfoCallback {
    fun onCurrentVersionInfoReceived(currentVersionInfo: CurrentVersionInfo)
}
