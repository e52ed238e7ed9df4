/*
 * Builds the history list of test cycles, either as a full list posted through LiveData or as a
 * paged flow read from the database. refresh turns each dated cycle into an entry with a cached
 * score and download and upload bitrates, keeps a copy and posts it; sort reorders that copy.
 * Nothing is posted until getEntries2 has created the LiveData.
 */
package qosi.fr.qosiui.History

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import java.util.Date
import java.util.concurrent.ExecutionException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import qosi.fr.qosiui.Common.IQSUpdateData
import qosi.fr.qosiui.Results.QSScore

import melnenix.Collector.QSDataCollector
import melnenix.Collector.QSDataCollector.QSCycleOrder
import melnenix.Collector.QSDataCollector.QSCycleSort
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSTest
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrate

class QSHistoryViewModel: ViewModel(), IQSUpdateData, CoroutineScope {
    var entries: MutableLiveData<List<QSHistoryEntry>>? = null
    private var mCyclesLiveDatas: LiveData<List<QSCycle>>? = null
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; the whole scope
     * is cancelled in onCleared.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    private val TAG = "QSHistoryViewModel"

    /**
     * Scores cached by script date across refreshes, so cycles sharing a date share one score.
     */
    var scores: MutableMap<Date, QSScore> = mutableMapOf()
    var sortedBy = QSHistorySort.date
    var orderBy = QSDataCollector.QSCycleOrder.ascending
    var cycles: ArrayList<QSCycle> = arrayListOf()
    private var latestEntries: List<QSHistoryEntry>? = null

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getEntries2() : MutableLiveData<List<QSHistoryEntry>> {
        if (entries == null) {
            entries = MutableLiveData()
            // The LiveData must exist before refresh, otherwise refresh would skip posting the
            // first list.
            refresh(true)
            this.entries?.value.toString()
        }

        return entries!!
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun refresh(onlyComplete: Boolean) {
        // Always loads by date ascending, regardless of sortedBy and orderBy; update reapplies the
        // chosen order afterwards.
        val cycles = QSDataCollector.getCycles(QSCycleSort.date, QSCycleOrder.ascending, onlyComplete)
        this.cycles = cycles

        // Cycles without a script date are dropped from the entries.
        this.entries?.let { mutableLiveData ->
            val entries = cycles.mapNotNull { cycle ->
                cycle.scriptDate?.let { scriptDate ->
                    val score = scores[scriptDate]
                    // A missing score, or one whose value is null, is computed from the cycle and
                    // cached; a null result becomes 0 below.
                    val entryScore = if (score == null || score.value == null) QSScore(cycle).also {
                        scores[scriptDate] = it
                    }.value else score.value
                    // Speeds come from the first matching test; upload accepts either upload
                    // action, and a missing test or bitrate gives 0.
                    val download = test(cycle, arrayOf(QSActionType.download))
                    val downloadSpeed = download?.finalMetrics?.averageBitrate
                    val upload = test(cycle, arrayOf(QSActionType.uploadEmbedded, QSActionType.uploadGenerated))
                    val uploadSpeed = upload?.finalMetrics?.averageBitrate
                    QSHistoryEntry(cycle,
                        date = scriptDate,
                        score = entryScore ?: 0,
                        download = downloadSpeed ?: QSBitrate(0.0),
                        upload = uploadSpeed ?: QSBitrate(0.0),
                        family = cycle.getFamily(),
                        location = cycle.getLocation() ?: Location("")
                    )
                }
            }
            // Kept because postValue sets the LiveData value later, so sort reads this copy
            // instead.
            latestEntries = entries
            mutableLiveData.postValue(entries)
        }

    }

    /**
     * Reads pages of 10, holding at most 200 items; unlike refresh, entries carry score 0, zero
     * bitrates and the current date when the script date is missing.
     */
    fun getHistoryViaPage(submissionCategory: String): Flow<PagingData<QSHistoryEntry>> {
        val cycles = Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = true, maxSize = 200),
            pagingSourceFactory = {
                QSDatabaseHelper.getInstance(QOSI.applicationContext).qsCycleDao()
                    .cyclePagingSource(submissionCategory)
            }
        ).flow

        val qsCycles = cycles.map {
            it.map { qsCycle ->
                QSHistoryEntry(qsCycle,
                    qsCycle.scriptDate ?: Date(),
                    0,
                    QSBitrate(0.0),
                    QSBitrate(0.0),
                    qsCycle.getFamily(),
                    qsCycle.getLocation() ?: Location(""))
            }
        }
        return qsCycles
    }

    private fun test(cycle: QSCycle, actionTypes: Array<QSActionType>) : QSTest? {
        return cycle.tests?.filter { actionTypes.contains(it.action) }?.firstOrNull()
    }

    /**
     * Null arguments fall back to sortedBy and orderBy without changing them. Example: scores 70
     * and 85 sorted by score descending give keys -70 and -85, so 85 comes first.
     */
    fun sort(by: QSHistorySort?, direction: QSCycleOrder? = null) : List<QSHistoryEntry> {
        val sortBy = by ?: sortedBy
        val sortDirection = direction ?: orderBy
        // Sort key follows the chosen criterion and is negated for a non-ascending order
        val sorted = (latestEntries ?: entries?.value)?.sortedWith(compareBy<QSHistoryEntry> { entry ->
            val key = if (sortBy == QSHistorySort.date) entry.date.time else entry.score.toLong()
            if (sortDirection == QSCycleOrder.ascending) key else -key
        })

        if (sorted != null) latestEntries = sorted
        entries?.postValue(sorted)
        return sorted ?: listOf()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun update() {
        // Reloads and then reapplies the stored sort, since refresh always yields date-ascending
        // order.
        refresh(true)
        sort(sortedBy, orderBy)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines still running in this scope.
        this.coroutineContext.cancel()
    }



}
