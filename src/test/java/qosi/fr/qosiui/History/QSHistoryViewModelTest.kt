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
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSNetworkFamily

@RunWith(RobolectricTestRunner::class)
class QSHistoryViewModelTest {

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
        viewModel.entries = MutableLiveData(listOf(
            entry(1, 3_000, 10), entry(2, 1_000, 30), entry(3, 2_000, 20)))

        val byDate = viewModel.sort(QSHistorySort.date, QSCycleOrder.ascending)
        assertEquals(listOf(2, 3, 1), byDate.map { it.cycle.id })

        val descending = QSCycleOrder.values().first { it != QSCycleOrder.ascending }
        val byScore = viewModel.sort(QSHistorySort.score, descending)
        assertEquals(listOf(30, 20, 10), byScore.map { it.score })
    }
}
