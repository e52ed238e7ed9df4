/*
 * Receives export progress, the finished export, a download link or an error from
 * DataExportViewModel.
 */
package qosi.fr.usingqosiframework.ui.setting

interface DataExportCallback {
    fun onExported()
    fun onError()
    fun onLoading()
    fun onDownloaded(url: String?)
}
