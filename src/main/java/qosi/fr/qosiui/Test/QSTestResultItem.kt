package qosi.fr.qosiui.Test

import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus

/**
 * The result of one test of a cycle: its action type, final status and final metrics.
 */
class QSTestResultItem(val actionType: QSActionType, val status: QSTestStatus, val metrics: QSTestMetrics)
