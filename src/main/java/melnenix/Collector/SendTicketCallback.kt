/*
 * Handles the server's reply to an incident-ticket upload and reports the outcome to
 * QSDataCollector.delegateForTicket. Each branch calls onSuccess or onError once and then
 * closeExecutorsForIncidentTicket. When the data is numeric, the ticket is marked sent, given that
 * number as objectId and updated in the local database on poolForUpdatingIncidentTicket. The
 * callback blocks on that task's Future and passes the returned id to onSuccess. Transport
 * failures and error bodies map to QSApiError.serverError; missing or non-numeric data maps to
 * QSApiError.notFound.
 */
package melnenix.Collector

import android.util.Log

import java.util.concurrent.Callable
import java.util.concurrent.Future

import melnenix.Database.room.Entities.QSIncidentTicket
import melnenix.Database.room.QSDatabase
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 *  melnenix.Collector.SendTicketCallback is the response callback for server request
 *
 * @param db  (QSDatabase) local database instance
 * @param ticket (QSIncidentTicket) object ticket sent to server
 */
class SendTicketCallback(private var ticket: QSIncidentTicket,
                         private val db: QSDatabase) : Callback<GenericApiResponse> {
    /**
     * On a transport failure the ticket stays unsent locally and the delegate receives
     * serverError.
     */
    override fun onFailure(call: Call<GenericApiResponse?>?, t: Throwable?) {
        Log.e(QSDataCollector.TAG, "onFailure : ${t?.message}")

        QSDataCollector.delegateForTicket?.onError(QSApiError.serverError,"onFailure : ${t?.message}",  null)
        QSDataCollector.closeExecutorsForIncidentTicket()
    }

    override fun onResponse(call: Call<GenericApiResponse?>?, response: Response<GenericApiResponse?>?) {
        // Error bodies are checked first because the cast further down expects an ApiResponse
        // body.
        if (response?.body() is ApiErrorResponse){
            val apiResponse = response?.body() as ApiErrorResponse
            Log.e(QSDataCollector.TAG, "onResponse : ${apiResponse?.message}")

            QSDataCollector.delegateForTicket?.onError(QSApiError.serverError,"onFailure : ${apiResponse?.message}",  null)
            QSDataCollector.closeExecutorsForIncidentTicket()
            return
        }

        val apiResponse = response?.body() as ApiResponse<*>?
        if(apiResponse != null && apiResponse.data != null) {
            // The server's numeric data is taken as the ticket's server-side id; for example, data
            // 42.0 becomes objectId 42.
            if (apiResponse.data is Number) {
                Log.d(QSDataCollector.TAG, "OK successfully sent ticket")

                var cyclIdSent: Int? = null

                // The DAO work runs on the pool thread, and get() below waits for the update, so
                // the delegate hears of success only after the row is written.
                var future: Future<Int>? = QSDataCollector.poolForUpdatingIncidentTicket?.submit(Callable<Int> {
                    ticket.isSent = true
                    // The numeric data is converted to an Int whatever its numeric type.
                    ticket.objectId = (apiResponse.data as Number).toInt()
                    db.qsIncidentTicketDao().update(ticket)
                    return@Callable ticket.objectId
                })
                // If poolForUpdatingIncidentTicket is null, submit is skipped and cyclIdSent stays
                // null, which leads to the notFound branch below.
                cyclIdSent = future?.get()

                // This second task runs on the same pool, and get() waits for it, so it finishes
                // before the executors are closed.
                var reminingTickets: Future<List<QSIncidentTicket>>? = QSDataCollector.poolForUpdatingIncidentTicket?.submit(Callable {
                    val remingticks = db.qsIncidentTicketDao().getAllIncidentTickets()
                    return@Callable db.qsIncidentTicketDao().getAllIncidentTickets()
                })
                var remingTickes = reminingTickets?.get()

                // A null id means no update task ran, and it is reported as notFound rather than
                // success.
                if(cyclIdSent != null) {
                    QSDataCollector.delegateForTicket?.onSuccess( cyclIdSent )
                    QSDataCollector.closeExecutorsForIncidentTicket()
                }else{
                    QSDataCollector.delegateForTicket?.onError(QSApiError.notFound,"no value for idQSIncidentTicket",  null)
                    QSDataCollector.closeExecutorsForIncidentTicket()
                }
            } else {
                Log.e(QSDataCollector.TAG, "apiResponse data is not a number")
                QSDataCollector.delegateForTicket?.onError(QSApiError.notFound,"no value for idQSIncidentTicket",  null)
                QSDataCollector.closeExecutorsForIncidentTicket()
            }
        }else{
            // This branch covers a null response, a null body and a body whose data is null.
            Log.e(QSDataCollector.TAG,"apiResponse is null or empty")
            QSDataCollector.delegateForTicket?.onError(QSApiError.notFound,"apiResponse is null or empty",  null)
            QSDataCollector.closeExecutorsForIncidentTicket()
        }
    }
}
