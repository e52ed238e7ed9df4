/*
 * Handles the server's reply to an incident-ticket update without touching local data. Every path
 * reports to QSDataCollector.delegateForTicket and calls closeExecutorsForIncidentTicket. A
 * transport failure or error body gives serverError, missing or non-numeric data gives notFound,
 * and otherwise the data is passed to onSuccess as an Int.
 */
package melnenix.Collector

import android.util.Log

import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 *  melnenix.Collector.UpdateTicketCallback is the response callback for server request
 *
 */
class UpdateTicketCallback : Callback<GenericApiResponse> {

    /**
     * Unlike in SendTicketCallback the parameters here are non-null, so response is read without a
     * safe call.
     */
    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>) {
        if (response.body() is ApiErrorResponse){
            val apiResponse = response.body() as ApiErrorResponse?
            Log.e(QSDataCollector.TAG, "onResponse : ${apiResponse?.message}")
            QSDataCollector.delegateForTicket?.onError(QSApiError.serverError,"onFailure : ${apiResponse?.message}",  null)
            QSDataCollector.closeExecutorsForIncidentTicket()
            return
        }

        val apiResponse = response.body() as ApiResponse<*>?
        if (apiResponse == null || apiResponse.data == null) {
            Log.e(QSDataCollector.TAG,"apiResponse is null or empty")
            QSDataCollector.delegateForTicket?.onError(QSApiError.notFound,"apiResponse is null or empty",  null)
            QSDataCollector.closeExecutorsForIncidentTicket()
            return
        }
        if (apiResponse.data is Number) {
            Log.d(QSDataCollector.TAG, "OK successfully updated ticket")
            // On success the executors are closed before onSuccess is called, the reverse of the
            // order used on the error paths.
            QSDataCollector.closeExecutorsForIncidentTicket()
            // The numeric data is converted to an Int whatever its numeric type.
            QSDataCollector.delegateForTicket?.onSuccess( (apiResponse.data as Number).toInt() )
        } else {
            Log.e(QSDataCollector.TAG, "apiResponse data is not a number")
            QSDataCollector.delegateForTicket?.onError(QSApiError.notFound,"apiResponse data is not a number",  null)
            QSDataCollector.closeExecutorsForIncidentTicket()
        }
    }

    /**
     * A transport failure is reported as serverError carrying the throwable's message.
     */
    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable) {
        Log.e(QSDataCollector.TAG, "onFailure : ${t.message}")

        QSDataCollector.delegateForTicket?.onError(QSApiError.serverError,"onFailure : ${t.message}",  null)
        QSDataCollector.closeExecutorsForIncidentTicket()
    }
}
