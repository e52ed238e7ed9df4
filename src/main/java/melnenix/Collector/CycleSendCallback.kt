/*
 * Handles the server's reply to one uploaded cycle. It marks the cycle as sent in the database
 * and, when the cycle is the one linked to the current incident ticket, pushes that ticket to the
 * server. Failures, error bodies and empty bodies each lower the shared
 * QSDataCollector.reminingTasksForCycles count and close the cycle executors once it reaches zero.
 * A 401 reply re-authenticates and, if that succeeds, restarts QSDataCollector.sendCyclesToServer.
 * Database work runs on single-thread executors, and the callback blocks on each result with
 * get(), so the cycle row is written before ticket handling begins.
 */
package melnenix.Collector

import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSIncidentTicket
import melnenix.Database.room.QSDatabase
import melnenix.QOSI
import melnenix.Utils.KeyFetcher
import melnenix.Utils.TimberHelper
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
 * Holds the uploaded cycle and the database where the server's reply for it is stored.
 */
internal class CycleSendCallback(
    private val cycle: QSCycle,
    private val database: QSDatabase) : Callback<GenericApiResponse> {

    //region Callback Methods
    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable?) {
        Timber.d("onFailure : " + t?.message)
        // A network failure still finishes this cycle's task, so the shared count drops by one; at
        // zero or below the cycle executors are closed.
        QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
        if (QSDataCollector.reminingTasksForCycles <= 0) {
            QSDataCollector.closeExecutorsForCycles()
        }
        Timber.d("[cycles] failure sending cycle")
    }

    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>?) {

        // A 401 is handled by re-authenticating with the stored keys, and the full cycle send
        // starts again only if that succeeds; the null check keeps a missing response out of this
        // branch.
        if (response != null && response.code() == 401) {
            QOSI.authenticate(QOSI.applicationContext, KeyFetcher.apiKey, KeyFetcher.secretKey, object: IApiCompletionHandler<String> {
                override fun onSuccess(value: String?) {
                    QSDataCollector.sendCyclesToServer()
                }

                override fun onError(qsApiError: QSApiError, message: String, param: Any?) {
                    Timber.d("authentication error :" + qsApiError.name + " => " + message)
                }

            })
        } else if (response?.body() is ApiErrorResponse) {
            // Reached only for an error body, so the cast matches the type already tested above.
            val errorResponse: ApiErrorResponse? = response.body() as ApiErrorResponse

            Timber.d("on not response : " + errorResponse?.message)

            // An error body ends this cycle's task the same way as a network failure.
            QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
            if (QSDataCollector.reminingTasksForCycles <= 0) {
                QSDataCollector.closeExecutorsForCycles()
            }

            val msg = errorResponse?.message
            Timber.d("[cycles] error when sending cycles $msg")
        } else {
            // A null response yields a null body here, which sends control to the empty-response
            // branch at the end.
            val apiResponse = (if (response != null) response.body() else null) as ApiResponse<*>?
            if (apiResponse != null && apiResponse.data != null) {
                Timber.d("Response " + apiResponse.toString())

                // Only numeric data is treated as the server id of the stored cycle; for example
                // data = 42 gives syncId 42L and, for a linked ticket, idQSCycle 42.
                if (apiResponse.data is Number) {
                    // A missing pool is left as is; only a terminated or shut down one is replaced
                    if (QSDataCollector.poolForUpdatingCycles?.isTerminated == true) {
                        QSDataCollector.poolForUpdatingCycles = Executors.newFixedThreadPool(1)
                    } else {
                        if (QSDataCollector.poolForUpdatingCycles?.isShutdown == true) {
                            QSDataCollector.poolForUpdatingCycles = Executors.newFixedThreadPool(1)
                        }
                    }

                    // The update runs on the single-thread pool, and get() blocks this callback
                    // until the row is written, so it completes before the ticket handling below
                    // starts.
                    QSDataCollector.poolForUpdatingCycles?.submit {
                        cycle.isSent = true
                        cycle.syncId = (apiResponse.data as Number).toLong()
                        val syncId = cycle.syncId
                        syncId?.let {
                            QSDataCollector.updateServerID?.updateServerId(it.toLong())
                        }
                        Timber.d("Response cycle id " + cycle.syncId)
                        // The data usage from the reply is stored on the cycle as a string and,
                        // when present, is also handed to the updateServerID listener.
                        val result = apiResponse.dataUsage
                        cycle.dataUsage = result?.toString()

                        cycle.dataUsage?.let {
                            QSDataCollector.updateServerID?.fetchDataUsage(it)
                        }
                        database.qsCycleDao().update(cycle)
                    }?.get()

                    // Ticket handling applies only when this cycle's local id equals the id QOSI
                    // linked to the current incident ticket.
                    if (QOSI.isCycleLinkedWithLastIncidentTicket) {
                        val idCycle = cycle.id
                        val finalIdCycleLinkedWithIncidentTicket = QOSI.getIdCycleLinkedWithIncidentTicket()
                        if (finalIdCycleLinkedWithIncidentTicket != null && idCycle == finalIdCycleLinkedWithIncidentTicket) {
                            TimberHelper.endTest(cycle.id)
                            // A distant id means the ticket already exists on the server, so it is
                            // updated with the new cycle id; without one, the ticket is sent by
                            // its local id instead.
                            val distantId = QOSI.currentIncidentTicketDistantId
                            if (distantId != null) {
                                // A fresh single-thread pool reads the ticket off this thread and
                                // is shut down in the completion handler, whether the call
                                // succeeds or fails.
                                val pool = Executors.newFixedThreadPool(1)
                                val ticket: QSIncidentTicket? = pool.submit(Callable<QSIncidentTicket> {
                                    database.qsIncidentTicketDao().getIncidentTicket(QOSI.currentIncidentTicketId!!)
                                }).get()
                                // The server's cycle id is copied onto the ticket before it is
                                // updated remotely.
                                ticket!!.idQSCycle = (apiResponse.data as Number).toInt()
                                QSDataCollector.updateTicket(ticket, object: IApiCompletionHandler<Int> {
                                    override fun onSuccess(value: Int?) {
                                        // On success the local ticket row is deleted and the three
                                        // QOSI ticket keys are cleared, so later cycles no longer
                                        // match the link.
                                        pool.submit {
                                            database.qsIncidentTicketDao().deleteQSIncidentTicketWithId(QOSI.currentIncidentTicketId!!)
                                        }.get()
                                        QOSI.removeCurrentIncidentTicketDistantId()
                                        QOSI.removeCurrentIncidentTicketId()
                                        QOSI.removeIdCycleLinkedWithIncidentTicketId()
                                        pool.shutdown()
                                    }

                                    override fun onError(qsApiError: QSApiError?, message: String?, param: Any?) {
                                        Log.e(QSDataCollector.TAG, "onError :" + qsApiError.toString() + " , " + message)
                                        pool.shutdown()
                                    }
                                })
                            } else {
                                val ticketID = QOSI.currentIncidentTicketId
                                if (ticketID != null) {
                                    val pool = Executors.newFixedThreadPool(1)
                                    val ticket = pool.submit(Callable<QSIncidentTicket> {
                                        database.qsIncidentTicketDao().getIncidentTicket(ticketID)
                                    }).get()
                                    // The same server cycle id is copied onto the ticket as in the
                                    // distant-id branch.
                                    ticket.idQSCycle = (apiResponse.data as Number).toInt()
                                    // sendTicket is given the ticket's local id; on success it
                                    // runs the same cleanup as the update branch.
                                    QSDataCollector.sendTicket(ticket.id, object: IApiCompletionHandler<Int> {
                                        override fun onError(qsApiError: QSApiError, message: String, param: Any?) {
                                            Log.e(QSDataCollector.TAG, "onError :" + qsApiError.toString() + " , " + message)
                                            pool.shutdown()
                                        }

                                        override fun onSuccess(result: Int) {
                                            pool.submit {
                                                database.qsIncidentTicketDao().deleteQSIncidentTicketWithId(QOSI.currentIncidentTicketId!!)
                                            }.get()
                                            QOSI.removeCurrentIncidentTicketDistantId()
                                            QOSI.removeCurrentIncidentTicketId()
                                            QOSI.removeIdCycleLinkedWithIncidentTicketId()
                                            pool.shutdown()
                                        }

                                    } as IApiCompletionHandler<Any>)
                                }
                            }
                        }
                    }

                    Log.d(QSDataCollector.TAG, "[cycles] success sending cycles")
                }
            } else {
                // A missing body or null data counts as a finished task and lowers the shared
                // count.
                Log.e(QSDataCollector.TAG, "apiResponse is null or empty")
                QSDataCollector.reminingTasksForCycles = QSDataCollector.reminingTasksForCycles - 1
                if (QSDataCollector.reminingTasksForCycles <= 0) {
                    QSDataCollector.closeExecutorsForCycles()
                }
            }
        }
    }
    //endregion
}
