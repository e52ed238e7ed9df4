/*
 * Turns a stored cycle's tests into result items, one per test with its action, status and final
 * metrics, built once when the view model is created.
 */
package qosi.fr.qosiui.History

import qosi.fr.qosiui.Test.QSTestResultItem

import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSTest

class QSHistoryDetailsViewModel(val cycle: QSCycle) {

    var itemQS: java.util.ArrayList<QSTestResultItem>? = buildResutlItemsFromCycle(cycle)

    /**
     * A null test list yields an empty list rather than null.
     */
    private fun buildResutlItemsFromCycle(cycle: QSCycle): java.util.ArrayList<QSTestResultItem> {
        val itemResultList = arrayListOf<QSTestResultItem>()

        (cycle.tests as java.util.ArrayList<QSTest>?)?.forEach {
            val item = QSTestResultItem(it.action, it.status, it.finalMetrics)
            itemResultList.add(item)
        }
        return itemResultList
    }

}
