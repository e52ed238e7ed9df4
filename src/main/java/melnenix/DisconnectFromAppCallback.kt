/*
 * Handles the response to disconnecting the app user. An ApiErrorResponse or missing data goes to
 * onError. A valid response carries a new token, which replaces the stored one and is copied to
 * QOSI as the auth token; the app is then marked as no longer connected before onSuccess receives
 * null.
 */
package melnenix

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject

import melnenix.TestModule.Model.Exceptions.QSApiException
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisconnectFromAppCallback(private val iCompletionHandler: IApiCompletionHandler<*>,
                                private val context: Context) : Callback<GenericApiResponse?>
{
    override fun onResponse(call: Call<GenericApiResponse?>, response: Response<GenericApiResponse?>)
    {
        // HTTP error bodies are not parsed here. An unsuccessful response has a null body, so it
        // ends in the `data` object is null error below.
        if (response.body() is ApiErrorResponse)
        {
            val res = response.body() as ApiErrorResponse?
            iCompletionHandler.onError(res?.error, res?.message, null)
            return
        }
        val res = response.body() as ApiResponse<*>?
        if (response.body() == null || (response.body() as ApiResponse<*>).data == null)
        {
            iCompletionHandler.onError(QSApiError.unknownError, "error occured : `data` object is null", null)
            return
        }
        // setToken runs before getAccessToken on the next line, so QOSI receives the token from
        // this response, not the previous one.
        AccessToken.setToken(context, (res?.data as JsonObject).get(QOSI.TOKEN_KEY).asString)
        QOSI.setAuthToken(context, AccessToken.getAccessToken(context))
        QOSI.setIsConnectedToApp(false)
        iCompletionHandler.onSuccess(null)
    }

    override fun onFailure(call: Call<GenericApiResponse?>, t: Throwable)
    {
        // On network failure the stored token is kept and the handler receives the error. The
        // exception is thrown and caught so its stack trace gets printed.
        Log.e(QOSI.TAG, "error while trying to disconnect App user :" + t.message)

        try
        {
            throw QSApiException(QSApiError.serverError, t.message)
        }
        catch (exc: QSApiException)
        {
            exc.printStackTrace()
            // Network failures are reported as serverError here, while the other callbacks report
            // them as unknownError.
            iCompletionHandler.onError(QSApiError.serverError, t.message, null)
        }
    }
}
