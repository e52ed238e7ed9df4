/*
 * Handles the reply to one cycle upload made while the caller holds a permit of a shared
 * semaphore, and releases that permit in each branch that ends the task here. Each of those
 * branches lowers QSDataCollector.reminingTasksForCycles and closes the cycle executors once the
 * count reaches zero. Failures, error bodies, empty or non-numeric data and a failed
 * re-authentication also set cycleUploadFailed. A numeric reply reports one uploaded result to
 * progressResult and queues a database write that marks the cycle as sent with its server id.
 */
package melnenix.Collector

import android.util.Log
import java.util.concurrent.ExecutionException
import java.util.concurrent.Semaphore
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.QSDatabase
import melnenix.QOSI
import melnenix.SystemMetrics.Interfaces.IProgressResult
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Holds the semaphore whose permit is released, the listener told of each successful upload, and
 * the cycle and database that receive the server id.
 */
internal class CycleUploadCallback(
    private val semaphore: Semaphore,
    private val progressResult: IProgressResult<Int>,
    private val cycle: QSCycle,
    private val database: QSDatabase) : Callback<GenericApiResponse> {

    //region Callback Methods
    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable?) {
        Log.e(QSDataCollector.TAG, "onFailure : " + t?.message)
        // The permit is released first so that a caller waiting on the semaphore is not left
        // blocked after a failed call.
        semaphore.release()
        QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
        QSDataCollector.cycleUploadFailed = true
        if (QSDataCollector.reminingTasksForCycles <= 0) {
            QSDataCollector.closeExecutorsForCycles()
        }
    }

    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>?) {
        // For a null response, response?.body() is null and this check is false, so a missing
        // reply falls through to the branches below.
        if (response?.body() is ApiErrorResponse) {

            val errorResponse: ApiErrorResponse? = response.body() as ApiErrorResponse?
            Log.e(QSDataCollector.TAG, "onResponse : " + errorResponse?.message)
            semaphore.release()

            QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
            QSDataCollector.cycleUploadFailed = true
            if (QSDataCollector.reminingTasksForCycles <= 0) {
                QSDataCollector.closeExecutorsForCycles()
                return
            }
        } else if (response != null && response.code() == 401) {
            // Re-authenticate and resend all cycles; the resend frees the waiting loop. If the
            // authentication fails, the permit and counter are released here.
            QOSI.authenticate(QOSI.applicationContext, KeyFetcher.apiKey, KeyFetcher.secretKey, object: IApiCompletionHandler<String> {
                override fun onSuccess(value: String?) {
                    QSDataCollector.sendCyclesToServer()
                }

                override fun onError(qsApiError: QSApiError, message: String, param: Any?) {
                    Timber.d("authentication error :" + qsApiError.name + " => " + message)
                    semaphore.release()
                    QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
                    QSDataCollector.cycleUploadFailed = true
                    if (QSDataCollector.reminingTasksForCycles <= 0) {
                        QSDataCollector.closeExecutorsForCycles()
                    }
                }

            })
            return

        } else {
            // A null response gives a null body, which the check below treats the same way as
            // empty data.
            val apiResponse: ApiResponse<*>? = response?.body() as ApiResponse<*>?

            if (apiResponse == null || apiResponse.data == null) {
                semaphore.release()
                QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
                if (QSDataCollector.reminingTasksForCycles <= 0) {
                    QSDataCollector.closeExecutorsForCycles()
                }
                QSDataCollector.cycleUploadFailed = true
                return
            }

            if (apiResponse.data is Number) {

                // Progress is reported as soon as the server returns a numeric id, before the
                // cycle row is written.
                progressResult.didUploadResults(1)
                // The write is queued only while poolForCycles is not shut down. The returned
                // future is not awaited, so the permit below can be released before the row is
                // updated.
                if (!(QSDataCollector.poolForCycles?.isShutdown)!!) {
                    QSDataCollector.poolForCycles?.submit {
                        cycle.isSent = true
                        // For example, data = 42 stores syncId 42L and passes 42 to
                        // updateServerId.
                        cycle.syncId = (apiResponse.data as Number).toLong()
                        val syncId = cycle.syncId
                        syncId?.let {
                            QSDataCollector.updateServerID?.updateServerId(it.toLong())
                        }
                        Timber.d("Response cycle id " + cycle.syncId)
                        val result = apiResponse.dataUsage
                        cycle.dataUsage = result?.toString()
                        cycle.dataUsage?.let {
                            QSDataCollector.updateServerID?.fetchDataUsage(it)
                        }
                        database.qsCycleDao().update(cycle)
                    }
                }

                try {
                    // Releasing the permit lets the next upload proceed; when this was the last
                    // remaining task, the executors are closed.
                    semaphore.release()
                    QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
                    if (QSDataCollector.reminingTasksForCycles <= 0) {
                        QSDataCollector.closeExecutorsForCycles()
                        return
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
            } else {
                // Data that is present but not a number, such as a string, is counted as a failed
                // upload.
                semaphore.release()
                QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
                QSDataCollector.cycleUploadFailed = true
                if (QSDataCollector.reminingTasksForCycles <= 0) {
                    QSDataCollector.closeExecutorsForCycles()
                }
            }
        }
    }
    //endregion
}
