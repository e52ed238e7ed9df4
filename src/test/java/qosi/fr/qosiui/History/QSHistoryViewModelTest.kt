/*
 * Tests how the history list is sorted and the score it sorts by. Entries with fixed dates and
 * scores are put straight into the view model's LiveData, so sort works on known data. The score
 * test builds one download result and one upload result and checks QSScore's weighting.
 */
package qosi.fr.qosiui.History

import android.location.Location

import androidx.lifecycle.MutableLiveData

import java.util.Date

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import melnenix.Collector.QSDataCollector.QSCycleOrder
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSTestMetrics
import melnenix.TestModule.Model.QSTestStatus

import qosi.fr.qosiui.Results.QSScore
import qosi.fr.qosiui.Test.QSTestResultItem

@RunWith(RobolectricTestRunner::class)
class QSHistoryViewModelTest {

    /**
     * Only the id, date and score vary between entries. Bitrates, family and location are filler
     * that these tests do not check.
     */
    private fun entry(id: Int, time: Long, score: Int) = QSHistoryEntry(QSCycle(id),
        date = Date(time),
        score = score,
        download = QSBitrate(0.0),
        upload = QSBitrate(0.0),
        family = QSNetworkFamily.wifiFamily,
        location = Location(""))

    @Test
    fun sortsEntriesByDateAndByScore() {
        val viewModel = QSHistoryViewModel()
        // Dates and scores run in opposite directions: the latest entry has the lowest score. So
        // ascending date gives ids 2, 3, 1, and descending score gives 30, 20, 10.
        viewModel.entries = MutableLiveData(listOf(
            entry(1, 3_000, 10), entry(2, 1_000, 30), entry(3, 2_000, 20)))

        val byDate = viewModel.sort(QSHistorySort.date, QSCycleOrder.ascending)
        assertEquals(listOf(2, 3, 1), byDate.map { it.cycle.id })

        // Picks whichever order is not ascending, without naming it.
        val descending = QSCycleOrder.values().first { it != QSCycleOrder.ascending }
        val byScore = viewModel.sort(QSHistorySort.score, descending)
        assertEquals(listOf(30, 20, 10), byScore.map { it.score })
    }

    /** The score the history sorts by weighs the download twice as much as the upload, in kbps. */
    @Test
    fun scoreWeighsDownloadTwiceAsMuchAsUpload() {
        // bytes moved in one second: 375,000 B/s is 3,000 kbps
        fun result(type: QSActionType, bytes: Long) = QSTestResultItem(type, QSTestStatus.ok,
            QSTestMetrics(Date(0), Date(0), Date(1_000), bytes, bytes, "", 0, 0, 1_000, 0))
        // Download is 375,000 B in 1 s, or 3,000 kbps. Upload is 187,500 B, or 1,500 kbps. (2 ×
        // 3,000 + 1,500) / 3 = 2,500.
        val score = QSScore(arrayListOf(result(QSActionType.download, 375_000),
            result(QSActionType.uploadGenerated, 187_500)), QSScenario())
        assertEquals(2_500, score.value)
    }
}
