/*
 * Relays a Retrofit team-list response to an IApiCompletionHandler. On status 200 the body's
 * content is handed on as the list; otherwise fromErrorCode turns the status code into a
 * QSApiError.
 */
package melnenix

import java.util.ArrayList

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSTeam

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.getTeamList

class QOSIGetTeamListCallback(private val apiCompletionHandler: IApiCompletionHandler<List<QSTeam>>)
    : Callback<QSResponseBody<List<QSTeam>>> {

    override fun onResponse(call: Call<QSResponseBody<List<QSTeam>>>, response: Response<QSResponseBody<List<QSTeam>>>) {
        if (response.code() == 200) {
            // Got team list
            apiCompletionHandler.onSuccess(response.body()?.content as ArrayList<QSTeam>)
        } else {
            // Another server side error
            apiCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null)
        }
    }

    override fun onFailure(call: Call<QSResponseBody<List<QSTeam>>>, t: Throwable) {
        // A transport failure has no status code to map, so it is always reported as serverError.
        apiCompletionHandler.onError(QSApiError.serverError, t.localizedMessage, null)
    }
}
