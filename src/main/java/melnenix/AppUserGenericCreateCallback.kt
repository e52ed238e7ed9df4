/*
 * Turns the Retrofit result of a call returning a GenericApiResponse into exactly one
 * completion-handler call. Error bodies and ApiErrorResponse bodies become onError. A valid
 * ApiResponse has the token from its data stored through AccessToken, marks QOSI as connected to
 * the app and passes that data to onSuccess.
 */
package melnenix

import android.content.Context

import com.google.gson.JsonObject

import org.json.JSONObject

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppUserGenericCreateCallback(private val iCompletionHandler: IApiCompletionHandler<Any>, private val context: Context) : Callback<GenericApiResponse?>
{

    override fun onResponse(call: Call<GenericApiResponse?>, response: Response<GenericApiResponse?>)
    {
        // Only unsuccessful responses that have an error body are parsed here, as JSON holding a
        // meta object with an integer code and a string message. If the body is not JSON, or meta,
        // code or message is missing, the catch reports unknownError instead.
        if (!response.isSuccessful() && response.errorBody() != null)
        {
            try
            {
                val json = JSONObject(response.errorBody()?.string())
                val metaObj = json["meta"] as JSONObject
                iCompletionHandler.onError(QSApiError.Companion.fromErrorCode(metaObj.getInt("code")), metaObj.getString("message"), null)
            }
            catch (ex: Exception)
            {
                iCompletionHandler.onError(QSApiError.unknownError, "unknown error", null)
            }
            // Returning here keeps the body checks below from running on an error response.
            return
        }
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
        // The token is saved before the connected flag is set and before onSuccess runs, so the
        // handler already sees the new state.
        AccessToken.setToken(context, (res?.data as JsonObject).get(QOSI.TOKEN_KEY).asString)
        QOSI.setIsConnectedToApp(true)
        iCompletionHandler.onSuccess(res.data)
    }

    /**
     * Network or request failures give unknownError with the throwable's message, which may be
     * null.
     */
    override fun onFailure(call: Call<GenericApiResponse?>, t: Throwable)
    {
        iCompletionHandler.onError(QSApiError.unknownError, t.message, null)
    }

}
