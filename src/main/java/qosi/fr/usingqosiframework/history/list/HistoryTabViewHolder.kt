/*
 * Shows one history entry as a row: its date, an id, and download and upload speeds in Mbps worked
 * out from the cycle's stored tests. fillView sets the date and id at once. A background thread
 * then reads the tests from the Room database and posts the speeds back to the views. mBoundItem
 * records the last entry bound, so a late result for a recycled row is dropped. Clicks anywhere on
 * the row are forwarded to whatever ClickListener the adapter last set.
 */
package qosi.fr.usingqosiframework.history.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

import qosi.fr.qosiui.History.QSHistoryEntry
import qosi.fr.usingqosiframework.R

import melnenix.Database.room.Entities.QSTest
import melnenix.Database.room.QSDatabase
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSBitrateUnit

class HistoryTabViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

    interface ClickListener {
        fun onClick()
    }

    private var mListener: ClickListener? = null
    /**
     * Compared by identity in the posted callbacks to tell whether this holder still shows the
     * entry a thread was started for.
     */
    private var mBoundItem: QSHistoryEntry? = null
    protected var date: TextView = v.findViewById(R.id.item_home_history_time_text)
    protected var testId: TextView = v.findViewById(R.id.item_home_history_test_id)
    protected var downloadTv: TextView = v.findViewById(R.id.item_home_history_test_download_value)
    protected var uploadTv: TextView = v.findViewById(R.id.item_home_history_test_upload_value)

    init {
        v.setOnClickListener(this)
    }

    /**
     * Rounds to two decimals by scaling up, rounding to an integer and scaling back. For example,
     * 3.14159 becomes 314.159, then 314, then 3.14.
     */
    private fun roundOff(i : Double): Double {
        return (i * 100.0).roundToInt() / 100.0
    }

    override fun onClick(v: View) {
        mListener?.onClick()
    }

    fun setClickListener(listener: ClickListener?) {
        mListener = listener
    }

    fun fillView(item: QSHistoryEntry) {
        val datePattern = SimpleDateFormat("dd MMMM yyyy 'at' HH:mm", Locale.getDefault())
        date.text = datePattern.format(item.cycle.scriptDate)
        mBoundItem = item
        // Cleared first because a recycled holder would otherwise keep showing the previous
        // entry's speeds until the thread posts new ones.
        downloadTv.text = ""
        uploadTv.text = ""

        val tests = ArrayList<QSTest>()
        // Loads the cycle's tests off the main thread, then posts the speeds back to the views
        Thread {
            val qsDatabaseHelper: QSDatabase = QSDatabaseHelper.getInstance(QOSI.applicationContext)
            val qsDatabaseDao = qsDatabaseHelper.qsTestDao()
            val testsFromDb = qsDatabaseDao.getAllTestsFromIdCycle(item.cycle.id.toLong())
            tests.addAll(testsFromDb as ArrayList<QSTest>)
            var downloadTest: QSTest? = null
            var uploadTest: QSTest? = null
            // If several tests share an action, the last one in the list wins. Tests with any
            // other action are ignored.
            for (test in tests) {
                if (test.action == QSActionType.download) downloadTest = test
                else if (test.action == QSActionType.uploadGenerated) uploadTest = test
            }
            // Stays "-" when there is no upload test or its duration or traffic is null.
            var uploadValue = "-"
            if (uploadTest != null) {
                val duration = uploadTest.totalDuration
                val nbOfBytes = uploadTest.testTraffic
                if (duration != null && nbOfBytes != null) {
                    // Traffic divided by duration in seconds. For example, 5,000,000 over 2000 ms
                    // gives 2,500,000 per second before QSBitrate converts it to Mbps. Zero or
                    // negative traffic gives 0.
                    val speed = if (nbOfBytes > 0) nbOfBytes * 1.0 / (duration / 1000.0f) else 0.0
                    uploadValue = roundOff(
                        QSBitrate(speed)
                            .intoUnit(QSBitrateUnit.mbps)
                    ).toString()
                }
            }

            var downloadValue = "-"
            if (downloadTest != null) {
                val duration = downloadTest.totalDuration
                val nbOfBytes = downloadTest.testTraffic
                if (duration != null && nbOfBytes != null) {
                    val speed = if (nbOfBytes > 0) nbOfBytes * 1.0 / (duration / 1000.0f) else 0.0
                    downloadValue = roundOff(
                        QSBitrate(speed)
                            .intoUnit(QSBitrateUnit.mbps)
                    ).toString()
                }
            }
            downloadTv.post {
                // If the holder was rebound to another entry before this runs, the stale value is
                // discarded instead of overwriting the newer row.
                if (mBoundItem === item)
                    downloadTv.text = QOSI.applicationContext?.getString(R.string.mbps, downloadValue)
            }
            uploadTv.post {
                if (mBoundItem === item)
                    uploadTv.text = QOSI.applicationContext?.getString(R.string.mbps, uploadValue)
            }
        }.start()

        // The sync id is shown when it is non-null and its text is non-empty. Otherwise the local
        // cycle id is shown.
        if (item.cycle.syncId != null && item.cycle.syncId.toString().isNotEmpty())
            testId.setText("${item.cycle.syncId}")
        else
            testId.setText("${item.cycle.id}")
    }
}
