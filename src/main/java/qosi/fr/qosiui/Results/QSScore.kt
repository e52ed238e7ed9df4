/*
 * Computes one throughput score for a test run from its download and upload result items. The
 * items come from the primary constructor or from a stored cycle. The score is computed on the
 * first read of value and then cached.
 */
package qosi.fr.qosiui.Results

import qosi.fr.qosiui.History.QSHistoryDetailsViewModel
import qosi.fr.qosiui.Test.QSTestResultItem
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrateUnit
import melnenix.TestModule.Model.QSTestStatus
import melnenix.Webservices.Managers.QSScenarioManager

class QSScore(var resultQS : ArrayList<QSTestResultItem> = arrayListOf(), var scenario : QSScenario?)
{
    private var cachedValue : Int? = null
    private val TAG = "QSScore"

    /**
     * Loads the scenario by the cycle's id, which throws if scenarioId is null. The result items
     * come from a history view model; if those are null, resultQS stays empty and value returns
     * null.
     */
    constructor(cycle : QSCycle) : this(scenario = null)
    {
        scenario = QSScenarioManager.newInstance().getScenarioFromLocalStorage(cycle.scenarioId!!)
        QSHistoryDetailsViewModel(cycle).itemQS?.let {
            resultQS = it
        }
    }

    /**
     * Assigning null clears the cache so the next read recomputes; any other number is returned as
     * it is, without looking at the results.
     */
    var value : Int?
    set(value)
    {
        this.cachedValue = value
    }
    get()
    {
        if (this.cachedValue != null)
            return this.cachedValue

        // Récupère les résultats de download
        val downloadResult = ArrayList<QSTestResultItem>()
        resultQS.forEach {
            if (it.actionType == QSActionType.download)
                downloadResult.add(it)
        }

        // Récupère les résultats d'upload
        val uploadResult = ArrayList<QSTestResultItem>()
        resultQS.forEach {
            if (it.actionType == QSActionType.uploadEmbedded || it.actionType == QSActionType.uploadGenerated)
                uploadResult.add(it)
        }

        // A score needs at least one download item, one upload item and a scenario. Otherwise null
        // is returned and nothing is cached, so each read scans again.
        if (downloadResult.isNotEmpty() && uploadResult.isNotEmpty() && scenario != null)
        {
            var nbUp = 0
            var nbDown = 0
            var sumDown = 0.0
            var sumUp = 0.0

            var download = downloadResult
            // Every item counts toward the divisor, but only ok or timeout items add their bitrate
            // in kbps, so failed runs lower the average as zeros.
            download.forEach {
                nbDown++
                if (it.status == QSTestStatus.ok || it.status == QSTestStatus.timeout)
                    sumDown += it.metrics.averageBitrate.intoUnit(QSBitrateUnit.kbps)
            }

            var upload = uploadResult
            upload.forEach {
                nbUp++
                when (it.status)
                {
                    QSTestStatus.ok, QSTestStatus.timeout ->
                    {
                        sumUp += it.metrics.averageBitrate.intoUnit(QSBitrateUnit.kbps)
                    }
                    else -> {}
                }
            }
            var avgDown = if (nbDown > 0) (sumDown / nbDown) else 0.0
            var avgUp = if (nbUp > 0) (sumUp / nbUp)  else 0.0
            // Download weighs twice as much as upload: avgDown 3000 and avgUp 900 kbps give 2000 +
            // 300 = 2300, which toInt truncates.
            var score = (2 * avgDown / 3 + 1 * avgUp / 3)
            this.cachedValue = score.toInt()
            return this.cachedValue
        }
        return null
    }
}
