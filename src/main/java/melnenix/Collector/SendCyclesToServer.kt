package melnenix.Collector

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.concurrent.Callable
import java.util.concurrent.Semaphore

import kotlinx.coroutines.delay

import melnenix.Database.room.QSDatabase
import melnenix.SystemMetrics.Interfaces.IProgressResult
import melnenix.TestModule.Engine.QSTracer
import melnenix.Webservices.APIServices.QSCollectorApiService

/**
 *
 *  Internal function which checks if QSCycles found to send to
 *  server in melnenix.Collector.QSDataCollector.cyclesToSend +
 *  create the server calling configuration and submition.
 *  Cycles without tests are deleted from the local database.
 *
 * @param cyclesApiRequest API reqeust
 * @param delegate  completion handler containing the return result
 *
 */
internal suspend fun sendCyclesToServer(
        semaphore: Semaphore,
        db: QSDatabase,
        includingTraces : Boolean,
        gson : Gson,
        cyclesApiRequest: QSCollectorApiService, delegate: IProgressResult<Int>){
    // Nothing is sent while no cycle list has been collected.
    if (QSDataCollector.cyclesToSend == null) {
        return
    }

    for (cycle in QSDataCollector.cyclesToSend!!) {
        // Waits one second before each cycle, so requests are spaced at least that far apart.
        delay(1000)
        // get() blocks until this cycle's database work has run on poolForCycles and its request
        // has been enqueued.
        QSDataCollector.poolForCycles?.submit(Callable {
            // Purging first means the test list read below no longer holds the purged tests.
            val nbDeletedTest = db.qsTestDao().purge(cycle.id.toLong())
            Log.d(QSDataCollector.TAG, "nbDeletedTest : $nbDeletedTest");

            val tests = db.qsTestDao().getAllTestsFromIdCycle(cycle.id.toLong());
            if  (tests != null && tests.isNotEmpty()) {
                if (includingTraces) {
                    for (test in tests) {
                        val traces = db.qsTraceDao().getAllTracesFromIdTest(test.id!!)
                        test.traces = traces
                        // Needs at least one trace per test; the first trace and a renamed copy of
                        // the last form the begin/end pair.
                        test.tracesBeginEnd.add(traces[0])
                        val tracelastBeginEnd = gson.fromJson(gson.toJson(traces[traces.size-1]), traces[traces.size-1].javaClass)
                        tracelastBeginEnd.eventName = QSTracer.LAST_TIMER_TRACE
                        test.tracesBeginEnd.add(tracelastBeginEnd)
                    }

                }
                cycle.tests = tests
                val json = JsonObject()
                json.add("cycle", Gson().toJsonTree(cycle.serialized))

                val params = gson.toJson(json)

                val call = cyclesApiRequest.sendCycles(params)
                call.enqueue(CycleUploadCallback(semaphore, delegate, cycle, db))

            } else{
                // A cycle with no tests left has nothing to send, so it is dropped from the local
                // database.
                val deletedCycle = db.qsCycleDao().deleteQSCycleWithId(cycle.id.toLong())
                Log.d(QSDataCollector.TAG, "deletedCycle ?: $deletedCycle");
            }

            return@Callable -1L
        })?.get()

        // Waits for a permit before the next cycle; CycleUploadCallback is handed the same
        // semaphore.
        semaphore.acquire()
    }
}
