package qosi.fr.usingqosiframework.ui.setting

import qosi.fr.usingqosiframework.model.DataUsage

/**
 * Define the callback method for data usage
 */
interface DataUsageCallback {
    fun onDataUsageReceived(dataUsage: DataUsage)
    /**
     * Loading state is signalled apart from the result delivery.
     */
    fun showLoading()
    fun stopLoading()
}
