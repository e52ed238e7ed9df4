package melnenix.Monitoring

import android.content.Context
import android.util.Log

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import melnenix.QOSI
import melnenix.TestModule.Model.QSUserObservations

/**
 * Monitoring run alongside scheduled scenarios (QSAutolaunchService): once started, a log is
 * collected every frequency milliseconds into a session that is not stand-alone, and the logs are
 * sent each time bddBatchSize of them wait in the database.
 */
class QSMonitoringProEngine(context: Context) : QSMonitoringEngine(context) {

    override val isStandAlone: Boolean = false

    private var timer: Timer? = null

    /** Unsent logs of the session that trigger a send; QOSI.monitoringBatchSize until set. */
    private var bddBatchSize: Long = QOSI.monitoringBatchSize

    /**
     * Starts collecting periodically. A collection is made at once, then one every period.
     *
     * @param frequency period in milliseconds; 0 or less (extra missing) falls back to
     * QOSI.monitoringRefreshTime, which is in seconds
     */
    fun start(frequency: Int) {
        val period = if (frequency > 0) frequency.toLong() else QOSI.monitoringRefreshTime * 1000
        timer?.cancel()
        timer = Timer("QSMonitoringProEngine").apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    collectAndSendBatch()
                }
            }, 0, period)
        }
        Log.d(TAG, "monitoring pro started on session $currentSessionId every $period ms")
    }

    /** Stops collecting and records in the session how long it ran, in seconds. */
    fun stop() {
        timer?.cancel()
        timer = null
        if (currentSessionId < 0) return
        onDatabase {
            val session = db.qsMonitoringSessionDao().getMonitoringCycle(currentSessionId)
            session.duration = ((Date().time - session.date.time) / 1000).toInt()
            db.qsMonitoringSessionDao().update(session)
        }
    }

    /**
     * @param batchSize number of unsent logs that triggers a send; 0 or less (extra missing) keeps
     * QOSI.monitoringBatchSize
     */
    fun setBddBatchSize(batchSize: Int) {
        bddBatchSize = if (batchSize > 0) batchSize.toLong() else QOSI.monitoringBatchSize
    }

    /**
     * Copies the run's properties onto the session: "scenarioId" (Int) and "user_observations"
     * (a serialized QSUserObservations, String array) for the user reference and comment.
     */
    fun updateProperties(properties: Map<String, Any?>) {
        if (currentSessionId < 0) return
        val scenarioId = properties["scenarioId"] as? Int
        val observations = (properties["user_observations"] as? Array<*>)?.filterIsInstance<String>()?.toTypedArray()?.let {
            try {
                QSUserObservations.deserialize(it)
            } catch (e: Exception) {
                null
            }
        }
        onDatabase {
            val session = db.qsMonitoringSessionDao().getMonitoringCycle(currentSessionId)
            if (scenarioId != null) session.scenarioId = scenarioId
            if (observations != null) {
                session.userReference = observations.reference
                session.userComment = observations.comment
            }
            db.qsMonitoringSessionDao().update(session)
        }
    }

    override fun distantSessionId(): Long = QOSI.distantMonitoringProSessionId

    /** Open-ended until stop() records the real length. */
    override fun sessionDuration(): Int = -1

    private fun collectAndSendBatch() {
        val sessionId = currentSessionId
        collect(System.currentTimeMillis(), sessionId, null, QSMonitoringLogType.timer)
        val waiting = onDatabase { db.qsMonitoringLogDao().getBddSize(sessionId) }
        if (waiting >= bddBatchSize) {
            send(QOSI.distantMonitoringProSessionId > 0)
        }
    }
}
