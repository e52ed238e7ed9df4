/*
 * Wraps one download URL, so two instances with the same URL compare equal.
 */
package qosi.fr.usingqosiframework.ui.setting

data class DownloadData(
    val download_url : String
)
