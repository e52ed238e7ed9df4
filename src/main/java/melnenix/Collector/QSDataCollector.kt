package melnenix.Collector

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSIncidentTicket
import melnenix.Database.room.Entities.QSMonitoringLog
import melnenix.Database.room.Entities.QSMonitoringSession
import melnenix.Database.room.Entities.QSServer
import melnenix.Database.room.Entities.QSTest
import melnenix.Database.room.QSDatabase
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.SystemMetrics.Interfaces.IProgressResult
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.APIServices.QSCollectorApiService
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.ApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.CycleApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError
import melnenix.Webservices.ServiceGenerator

import retrofit2.Callback

/**
 * Reads the measured cycles back from the local database and sends to the collector server what
 * has not been sent yet: cycles (with their tests), monitoring sessions (with their logs) and
 * incident tickets. The server replies are handled by the callbacks of this package, which share
 * the state below.
 */
object QSDataCollector {

    const val TAG = "QSDataCollector"

    /** Order of the cycles returned by getCycles. */
    enum class QSCycleOrder { ascending, descending }

    /** Criterion the cycles returned by getCycles are sorted by. */
    enum class QSCycleSort { date }

    /** Told of the server id and the data usage of each cycle the server accepted. */
    interface UpdateServerID {
        fun updateServerId(serverId: Long)
        fun fetchDataUsage(dataUsage: String)
    }

    private val gson = GsonBuilder().serializeSpecialFloatingPointValues().create()

    // region cycles state (shared with SendCyclesToServer and CycleUploadCallback)
    @JvmStatic var cyclesToSend: List<QSCycle>? = null
    @JvmStatic var reminingTasksForCycles: Int = 0
    @JvmStatic var cycleUploadFailed: Boolean = false
    @JvmStatic var poolForCycles: ExecutorService? = null
    @JvmStatic var poolForUpdatingCycles: ExecutorService? = null
    @JvmStatic var updateServerID: UpdateServerID? = null
    private var sendingCycle = false
    private var lastIncludingTraces = false
    private var progressDelegate: IProgressResult<Int>? = null
    private var cycleJob: Job? = null
    private var cycleSemaphore: Semaphore? = null
    // endregion

    // region monitoring state (shared with SendMonitoringLogsCallback)
    @JvmStatic var logsToSend: List<QSMonitoringLog>? = null
    @JvmStatic var reminingTasksForLogs: Int = 0
    @JvmStatic var poolForMonitorLogss: ExecutorService? = null
    /** Monitoring sends run one after the other, so each sees what the previous one sent. */
    private val monitoringSends = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // endregion

    // region tickets state (shared with SendTicketCallback and UpdateTicketCallback)
    @JvmStatic var delegateForTicket: IApiCompletionHandler<in Int>? = null
    @JvmStatic var poolForUpdatingIncidentTicket: ExecutorService? = null
    // endregion

    private val silentProgress = object : IProgressResult<Int> {
        override fun didUploadResults(data: Int) {}
        override fun didFinished() {}
        override fun didFinishedWithError(aMsg: String) {}
    }

    private fun database(): QSDatabase? {
        val context = QOSI.applicationContext ?: return null
        return QSDatabaseHelper.getInstance(context)
    }

    /** Runs a database read off the calling thread and waits for its result. */
    private fun <T> read(task: Callable<T>): T {
        val pool = Executors.newSingleThreadExecutor()
        try {
            return pool.submit(task).get()
        } finally {
            pool.shutdown()
        }
    }

    // region cycles

    /** Whether cycles are being sent right now. */
    @JvmStatic
    fun getSendingCycle(): Boolean = sendingCycle

    @JvmStatic
    fun setListenerForServerId(listener: UpdateServerID?) {
        updateServerID = listener
    }

    /**
     * Sends again every cycle not sent yet, with the settings of the previous sending, once a new
     * authentication is done (the server refused the token with 401). The previous sending, which
     * waits for replies the refused requests will not bring, is stopped first.
     */
    @JvmStatic
    fun sendCyclesToServer(): Boolean {
        synchronized(this) {
            cycleJob?.cancel()
            cycleSemaphore?.release((cyclesToSend?.size ?: 0) + 1)
            poolForCycles?.shutdown()
            poolForUpdatingCycles?.shutdown()
            sendingCycle = false
        }
        return sendCyclesToServer(lastIncludingTraces, progressDelegate ?: silentProgress)
    }

    @JvmStatic
    fun sendCyclesToServer(includingTraces: Boolean): Boolean = sendCyclesToServer(includingTraces, silentProgress)

    /**
     * Sends every cycle not sent yet, one request per cycle, with its tests (and their traces when
     * includingTraces). Cycles left without tests are deleted instead. delegate hears one
     * didUploadResults per accepted cycle, then didFinished or didFinishedWithError.
     *
     * @return false when a sending is already running or QOSI has no context, true otherwise
     */
    @JvmStatic
    fun sendCyclesToServer(includingTraces: Boolean, delegate: IProgressResult<Int>): Boolean {
        val db = database() ?: return false
        synchronized(this) {
            if (sendingCycle) return false
            sendingCycle = true
        }
        lastIncludingTraces = includingTraces
        progressDelegate = delegate
        cycleUploadFailed = false
        val pool = Executors.newFixedThreadPool(1)
        poolForCycles = pool
        poolForUpdatingCycles = Executors.newFixedThreadPool(1)

        cycleJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val cycles = pool.submit(Callable { db.qsCycleDao().getAllCyclesToSend() }).get()
                // Same purge as the sending loop, done first so that the cycles left without tests
                // (deleted by the loop, with no request and no reply) are known beforehand.
                val withoutTests = pool.submit(Callable {
                    cycles.count { cycle ->
                        db.qsTestDao().purge(cycle.id.toLong())
                        db.qsTestDao().getAllTestsFromIdCycle(cycle.id.toLong()).isNullOrEmpty()
                    }
                }).get()
                cyclesToSend = cycles
                reminingTasksForCycles = cycles.size - withoutTests
                if (cycles.isNotEmpty()) {
                    val service = ServiceGenerator.createService(QSCollectorApiService::class.java, "v3/cycle", ServiceGenerator.authenticator, CycleApiResponseDeserialiser::class.java)
                    // One permit per cycle without tests, plus one, so that the loop never waits
                    // for a reply that no request will bring.
                    val semaphore = Semaphore(1 + withoutTests)
                    cycleSemaphore = semaphore
                    melnenix.Collector.sendCyclesToServer(semaphore, db, includingTraces, gson, service, delegate)
                }
                if (reminingTasksForCycles <= 0) closeExecutorsForCycles()
            } catch (e: CancellationException) {
                // stopped by a new sending
            } catch (e: Exception) {
                Log.e(TAG, "error while sending cycles : " + e.message)
                if (poolForCycles === pool) {
                    cycleUploadFailed = true
                    closeExecutorsForCycles()
                }
            }
        }
        return true
    }

    /**
     * Ends a cycle sending: the pools finish their queued work, and the delegate hears the
     * outcome. Does nothing when no sending is running.
     */
    @JvmStatic
    fun closeExecutorsForCycles() {
        synchronized(this) {
            if (!sendingCycle) return
            sendingCycle = false
        }
        poolForCycles?.shutdown()
        poolForUpdatingCycles?.shutdown()
        val delegate = progressDelegate ?: silentProgress
        if (cycleUploadFailed) delegate.didFinishedWithError("some cycles could not be sent") else delegate.didFinished()
    }

    @JvmStatic
    fun getCycle(id: Int): QSCycle? {
        val db = database() ?: return null
        return read(Callable { db.qsCycleDao().getCycle(id) })
    }

    @JvmStatic
    fun getLatestCycle(): QSCycle? {
        val db = database() ?: return null
        return read(Callable { db.qsCycleDao().getLastCycle() })
    }

    /** The tests of a cycle, emitted again each time they change in the database. */
    @JvmStatic
    fun getTestsForCycle(idCycle: Long): Flow<List<QSTest>> {
        return QSDatabaseHelper.getInstance(QOSI.applicationContext).qsTestDao().getAllTestsFromIdCycleAsFlow(idCycle).filterNotNull()
    }

    @JvmStatic
    fun getServer(id: Int): QSServer? {
        val db = database() ?: return null
        return read(Callable { db.qsServerDao().getServer(id) })
    }

    /**
     * Every cycle (or only the complete ones), sorted as asked, each with its tests.
     */
    @JvmStatic
    fun getCycles(sort: QSCycleSort, order: QSCycleOrder, onlyComplete: Boolean): ArrayList<QSCycle> {
        val db = database() ?: return arrayListOf()
        return read(Callable {
            val dao = db.qsCycleDao()
            val cycles = when (sort) {
                QSCycleSort.date -> when {
                    onlyComplete && order == QSCycleOrder.ascending -> dao.getCompleteCyclesSortedByDateAscending()
                    onlyComplete -> dao.getCompleteCyclesSortedByDateDescending()
                    order == QSCycleOrder.ascending -> dao.getCyclesSortedByDateAscending()
                    else -> dao.getCyclesSortedByDateDescending()
                }
            }
            for (cycle in cycles) {
                cycle.tests = db.qsTestDao().getAllTestsFromIdCycle(cycle.id.toLong())
            }
            ArrayList(cycles)
        })
    }

    /** Size of the stored history, as the cycle DAO measures it. */
    @JvmStatic
    fun getHistoryDatabaseSize(context: Context): Int? {
        val db = QSDatabaseHelper.getInstance(context)
        return read(Callable { db.qsCycleDao().getHistoryDataseSize() })
    }

    /** Number of cycles, monitoring sessions and incident tickets not sent yet. */
    @JvmStatic
    fun getNumberOfDataToSend(context: Context): Int? {
        val db = QSDatabaseHelper.getInstance(context)
        return read(Callable {
            db.qsCycleDao().getAllCyclesToSend().size +
                    db.qsMonitoringSessionDao().getAllMonitoringCyclesToSend().size +
                    db.qsIncidentTicketDao().getAllIncidentTicketToSend().size
        })
    }
    // endregion

    // region monitoring

    /**
     * Sends the given monitoring sessions (by default every session not sent yet), one after the
     * other: a session the server does not know yet (serverId 0) is created first and gets the
     * distant id the server returns, then its unsent logs are posted. The ids of the current
     * sessions are published to QOSI. A session that no longer collects is marked sent once the
     * server has all its logs.
     */
    @JvmStatic
    @JvmOverloads
    fun sendMonitoringSessionsToServer(sessions: List<QSMonitoringSession>? = null) {
        val db = database() ?: return
        CoroutineScope(monitoringSends).launch {
            try {
                val toSend = sessions ?: read(Callable { db.qsMonitoringSessionDao().getAllMonitoringCyclesToSend() })
                if (toSend.isEmpty()) return@launch
                val pool = Executors.newFixedThreadPool(1)
                poolForMonitorLogss = pool
                reminingTasksForLogs = toSend.size
                val service = ServiceGenerator.createService(QSCollectorApiService::class.java, "monitoringsession", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

                for (listed in toSend) {
                    // Read again: an earlier send may have created or sent it since it was listed.
                    val session = read(Callable { db.qsMonitoringSessionDao().getMonitoringCycle(listed.id.toLong()) })
                    if (session.isSent) {
                        logTaskDone()
                        continue
                    }
                    if (session.serverId == 0) {
                        val response = service.sendMonitoringSession(gson.toJson(session)).execute()
                        val body = response.body()
                        val distantId = if (body is ApiResponse<*>) body.data as? Number else null
                        if (distantId == null) {
                            Log.e(TAG, "monitoring session " + session.id + " not created : " + response.code())
                            logTaskDone()
                            continue
                        }
                        session.serverId = distantId.toInt()
                        read(Callable { db.qsMonitoringSessionDao().update(session) })
                        if (session.isStandAlone && session.id.toLong() == QOSI.monitoringSessionId)
                            QOSI.setStandAloneDistantMonitoringSessionId(distantId.toLong())
                        if (!session.isStandAlone && session.id.toLong() == QOSI.monitoringProSessionId)
                            QOSI.distantMonitoringProSessionId = distantId.toLong()
                    }

                    val logs = read(Callable { db.qsMonitoringLogDao().getAllMonitoringLogsFromIdMonitoringSession(session.id.toLong()) })
                    logsToSend = logs
                    val body = JsonObject()
                    body.add("logs", gson.toJsonTree(logs))
                    val call = service.sendMonitoringLogs(session.serverId.toLong(), gson.toJson(body))
                    val callback = SendMonitoringLogsCallback(db)
                    try {
                        callback.onResponse(call, call.execute())
                    } catch (e: Exception) {
                        callback.onFailure(call, e)
                    }
                    // The callback marks the logs sent on the pool: wait for it before logsToSend
                    // is replaced by the next session's logs.
                    if (pool.isShutdown) pool.awaitTermination(30, TimeUnit.SECONDS) else pool.submit {}.get()
                    val collecting = if (session.isStandAlone) QOSI.isMonitoring && session.id.toLong() == QOSI.monitoringSessionId
                            else QOSI.isMonitoringPro && session.id.toLong() == QOSI.monitoringProSessionId
                    if (!collecting && read(Callable { db.qsMonitoringLogDao().getBddSize(session.id.toLong()) }) == 0L) {
                        session.isSent = true
                        read(Callable { db.qsMonitoringSessionDao().update(session) })
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "error while sending monitoring sessions : " + e.message)
                closeExecutorsForLogs()
            }
        }
    }

    private fun logTaskDone() {
        reminingTasksForLogs--
        if (reminingTasksForLogs <= 0) closeExecutorsForLogs()
    }

    /** The log pool finishes its queued updates and takes no more work. */
    @JvmStatic
    fun closeExecutorsForLogs() {
        poolForMonitorLogss?.shutdown()
    }
    // endregion

    // region incident tickets

    /**
     * Sends the stored incident ticket with this local id; the handler hears the id the server
     * gave it.
     */
    @JvmStatic
    fun sendTicket(idTicket: Int, handler: IApiCompletionHandler<in Int>) {
        val db = database()
        if (db == null) {
            handler.onError(QSApiError.initialisationFailed, "QOSI framework has not been initialized. use QOSI.init() first", null)
            return
        }
        delegateForTicket = handler
        val pool = Executors.newFixedThreadPool(1)
        poolForUpdatingIncidentTicket = pool
        val ticket: QSIncidentTicket? = pool.submit(Callable { db.qsIncidentTicketDao().getIncidentTicket(idTicket) }).get()
        if (ticket == null) {
            handler.onError(QSApiError.notFound, "no incident ticket with id $idTicket", null)
            closeExecutorsForIncidentTicket()
            return
        }
        val service = ServiceGenerator.createService(QSCollectorApiService::class.java, "incidentticket", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)
        service.sendIncidentTicket(gson.toJson(ticket)).enqueue(SendTicketCallback(ticket, db))
    }

    /** Sends the changes of a ticket the server already holds; the handler hears the outcome. */
    @JvmStatic
    fun updateTicket(ticket: QSIncidentTicket, handler: IApiCompletionHandler<in Int>) {
        delegateForTicket = handler
        updateTicket(ticket, UpdateTicketCallback())
    }

    /** Sends the changes of a ticket the server already holds, the reply going to callback. */
    @JvmStatic
    fun updateTicket(ticket: QSIncidentTicket, callback: Callback<GenericApiResponse>) {
        poolForUpdatingIncidentTicket = Executors.newFixedThreadPool(1)
        val service = ServiceGenerator.createService(QSCollectorApiService::class.java, "incidentticket", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)
        service.updateIncidentTicket(ticket.objectId, gson.toJson(ticket)).enqueue(callback)
    }

    @JvmStatic
    fun closeExecutorsForIncidentTicket() {
        poolForUpdatingIncidentTicket?.shutdown()
    }
    // endregion
}
