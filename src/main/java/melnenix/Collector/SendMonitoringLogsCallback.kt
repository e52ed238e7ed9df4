/*
 * Handles the server's reply to a monitoring-log upload by counting down the shared
 * QSDataCollector.reminingTasksForLogs counter. Every callback, whether failure or any kind of
 * response, decrements that counter exactly once. Whichever callback brings it to zero or below
 * calls closeExecutorsForLogs; with 3 uploads outstanding, the third reply closes the executors.
 * Only a non-error body with non-null data and code 200 also queues a task on poolForMonitorLogss.
 * That task marks each entry of logsToSend as sent and writes it back through the monitoring-log
 * DAO.
 */
package melnenix.Collector

import android.util.Log

import java.util.concurrent.Callable

import melnenix.Database.room.QSDatabase
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 *  melnenix.Collector.SendMonitoringLogsCallback is the response callback for server request
 *
 * @param db  (QSDatabase) local database instance
 */
class SendMonitoringLogsCallback(private val db: QSDatabase): Callback<GenericApiResponse> {

    /**
     * A transport failure makes no database change, so the logs stay unmarked locally; only the
     * counter moves.
     */
    override fun onFailure(call: Call<GenericApiResponse?>?, t: Throwable?) {
        Log.e(QSDataCollector.TAG,"onFailure : ${t?.message}")

        QSDataCollector.reminingTasksForLogs--
        if (QSDataCollector.reminingTasksForLogs <= 0)
            QSDataCollector.closeExecutorsForLogs()
    }

    override fun onResponse(call: Call<GenericApiResponse?>?, response: Response<GenericApiResponse?>?) {
        // An ApiErrorResponse body is handled like a failure: it is logged, counted down and
        // returned from before the ApiResponse cast below.
        if (response?.body() is ApiErrorResponse){
            val apiResponse = response?.body() as ApiErrorResponse
            Log.e(QSDataCollector.TAG,"onResponse : ${apiResponse?.message}")

            QSDataCollector.reminingTasksForLogs--
            if (QSDataCollector.reminingTasksForLogs <= 0)
                QSDataCollector.closeExecutorsForLogs()
            return
        }

        // A null response or null body gives null here, which falls through to the final else
        // branch.
        val apiResponse = response?.body() as ApiResponse<*>?
        if(apiResponse != null && apiResponse.data != null) {
            if (apiResponse.code == 200) {

                // if all OK set sent to true in local DB
                QSDataCollector.poolForMonitorLogss?.submit(Callable {
                    // This loop runs later on the pool thread, and its Future is not awaited, so
                    // the counter update below does not wait for the logs to be written.
                    for(log in QSDataCollector.logsToSend!!) {
                        log.sent = true
                        db.qsMonitoringLogDao().update(log)
                    }
                })
                try {
                    QSDataCollector.reminingTasksForLogs--
                    if (QSDataCollector.reminingTasksForLogs <= 0)
                        QSDataCollector.closeExecutorsForLogs()
                } catch (e: java.lang.InterruptedException) {
                    e.printStackTrace()
                } catch (e: java.util.concurrent.ExecutionException) {
                    e.printStackTrace()
                }
            } else {
                // A code other than 200 still counts as a finished task but leaves the logs
                // unmarked.
                QSDataCollector.reminingTasksForLogs--
                if (QSDataCollector.reminingTasksForLogs <= 0)
                    QSDataCollector.closeExecutorsForLogs()
            }
        }else{
            QSDataCollector.reminingTasksForLogs--
            if (QSDataCollector.reminingTasksForLogs <= 0)
                QSDataCollector.closeExecutorsForLogs()
        }
    }
}
