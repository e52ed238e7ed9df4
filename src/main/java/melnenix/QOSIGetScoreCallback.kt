/*
 * Turns a Retrofit score response into handler calls. A 200 passes the body's content to
 * onSuccess. A 401 sets the force-authentication flag and runs authentication again with the
 * companion's stored context, key and secret. Any other status, or a transport failure, goes to
 * onError.
 */
package melnenix

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSScoreApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.getScore call

class QOSIGetScoreCallback(private val apiCompletionHandler: IApiCompletionHandler<QSScoreApi>,
                           private val companion: QOSI.Companion) : Callback<QSResponseBody<QSScoreApi>> {

    override fun onResponse(call: Call<QSResponseBody<QSScoreApi>>, response: Response<QSResponseBody<QSScoreApi>>) {
        if (response.code() == 200) {
            // Got score
            apiCompletionHandler.onSuccess(response.body()?.content as QSScoreApi)
        } else if (response.code() == 401) {
            // Unauthorized, need to re-authenticate
            QOSI.Companion.setShouldForceAuthentication(true)
            // On 401 the score handler is not called here, and authentication gets a new
            // ReauthenticationHandler instead.
            companion.authenticate(companion.applicationContext, companion.applicationKey, companion.applicationSecret, ReauthenticationHandler())

        } else {
            // Another server side error
            apiCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null)
        }
    }

    override fun onFailure(call: Call<QSResponseBody<QSScoreApi>>, t: Throwable) {
        // A transport failure has no HTTP status to map, so every one is reported as serverError.
        apiCompletionHandler.onError(QSApiError.serverError, t.localizedMessage, null)
    }
}
