/*
 * Handles the portal logout response. An ApiErrorResponse or missing data goes to onError. A valid
 * response's token replaces the stored one and is copied to QOSI. The portal flag is then cleared
 * and every scenario in the database is deactivated through QSScenarioManager before onSuccess
 * receives null.
 */
package melnenix

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.Managers.QSScenarioManager
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisconnectFromPortalCallback(private val iCompletionHandler: IApiCompletionHandler<Any>,
                                   private val context: Context) : Callback<GenericApiResponse?>
{
    override fun onResponse(call: Call<GenericApiResponse?>, response: Response<GenericApiResponse?>)
    {
        if (response.body() is ApiErrorResponse)
        {
            val res = response.body() as ApiErrorResponse?
            iCompletionHandler.onError(res?.error, res?.message, null)
            return
        }
        // A null body, which is also what an unsuccessful HTTP response yields, gets the same
        // unregistered-user message as a body without data.
        val res = response.body() as ApiResponse<*>?
        if (response.body() == null || (response.body() as ApiResponse<*>).data == null)
        {
            iCompletionHandler.onError(QSApiError.unknownError, "Sorry, this user seems to be unregistered, check credentials", null)
            return
        }
        // As in the app disconnect, the token is stored before being read back, so QOSI gets the
        // new value.
        AccessToken.setToken(context, (res?.data as JsonObject).get(QOSI.TOKEN_KEY).asString)
        QOSI.setAuthToken(context, AccessToken.getAccessToken(context))


        QOSI.setIsConnectedToPortal(false)
        // Scenario deactivation comes after the portal flag is cleared and before onSuccess, so
        // the caller hears of the logout only once this call has returned.
        QSScenarioManager.newInstance().desactiveAllScenariosFromDatabase()
        iCompletionHandler.onSuccess(null)
    }

    /**
     * Like the app disconnect, this keeps the stored token and reports an error to the handler.
     */
    override fun onFailure(call: Call<GenericApiResponse?>, t: Throwable)
    {
        Log.e(QOSI.TAG, "error while trying to disconnect Portal user :" + t.message)
         // The caller gets a fixed message; the throwable's own message is only logged.
         iCompletionHandler.onError(QSApiError.unknownError,"Sorry, cannot reach server for logout\n maybe check your internet connexion ",null)
    }
}
