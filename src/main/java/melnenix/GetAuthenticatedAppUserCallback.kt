/*
 * Reads the response to a request for the authenticated app user and passes the QSAppUser in its
 * content to onSuccess. Error bodies are parsed for a meta code and message, and a missing user
 * becomes notFound. Network failures become unknownError.
 */
package melnenix

import org.json.JSONObject

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSAppUser

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAuthenticatedAppUserCallback(private val iCompletionHandler: IApiCompletionHandler<Any>) : Callback<QSResponseBody<QSAppUser?>?>
{
    override fun onResponse(call: Call<QSResponseBody<QSAppUser?>?>, response: Response<QSResponseBody<QSAppUser?>?>)
    {
        // Same parsing as the create callback; the !! turns a null error string into an exception
        // that the catch turns into unknownError.
        if (!response.isSuccessful() && response.errorBody() != null)
        {
            try
            {
                val json = JSONObject(response.errorBody()?.string()!!)
                val metaObj = json["meta"] as JSONObject
                iCompletionHandler.onError(QSApiError.Companion.fromErrorCode(metaObj.getInt("code")), metaObj.getString("message"), null)
            }
            catch (ex: Exception)
            {
                iCompletionHandler.onError(QSApiError.unknownError, "unknown error", null)
            }
            return
        }
        // A successful response without content is reported as notFound rather than passed on as
        // null.
        val user = response.body()?.content
        if (user == null)
        {
            iCompletionHandler.onError(QSApiError.notFound, "missing user data", null)
            return
        }
        iCompletionHandler.onSuccess(user)
    }

    override fun onFailure(call: Call<QSResponseBody<QSAppUser?>?>, t: Throwable)
    {
        // The throwable's message may be null and is passed on unchanged.
        iCompletionHandler.onError(QSApiError.unknownError, t.message, null)
    }
}
