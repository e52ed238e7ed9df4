/*
 * Processes an authentication response. A valid ApiResponse's data object supplies the token,
 * which is stored in AccessToken and QOSI. It also supplies the connection flag, password and salt
 * copied into QOSI, and an optional server choice policy for a freshly built QOSI.configuration
 * with default rates. When QOSI.location is set, the reply is chained through an IP geolocation
 * request and AuthenticateGeolocCompletionHandler; otherwise the stored token goes straight to
 * onSuccess. On network failure a token saved earlier is returned as success.
 */
package melnenix

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject

import melnenix.SystemMetrics.Job.QSDeviceData
import melnenix.TestModule.Model.Exceptions.QSGenericException
import melnenix.TestModule.Model.QSServerChoicePolicy
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSTestConfiguration

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticateCallback(private val iCompletionHandler: IApiCompletionHandler<String>,
                           private val context: Context,
                           private val qsDeviceData: QSDeviceData?) : Callback<GenericApiResponse?>
{
    override fun onResponse(call: Call<GenericApiResponse?>, response: Response<GenericApiResponse?>)
    {
        // An error body returned by the API ends processing with its own error and message.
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

        // Gson's get returns null for a missing key, so the token, connection flag, password and
        // salt keys must be present for the asString and asBoolean calls below.
        val qoModule = res?.data as JsonObject
        AccessToken.setToken(context, qoModule.get(QOSI.TOKEN_KEY).asString)

        // The OS version is only updated when device data was passed in and holds a version.
        val buildOSVERSION = qsDeviceData?.buildOSVERSION
        if (buildOSVERSION != null)
            QOSI.setOsVersion(buildOSVERSION)

        QOSI.setAuthToken(context, qoModule.get(QOSI.TOKEN_KEY).asString)
        QOSI.setIsConnectedToApp(qoModule.get(QOSI.IS_APP_AUTHENTICATED_KEY).asBoolean)

        QOSI.setPassword(qoModule.get(QOSI.PASSWORD).asString)
        QOSI.setSalt(qoModule.get(QOSI.SALT).asString)

        // A QSGenericException while building the configuration is only printed, so the flow still
        // reaches the geolocation or success step below.
        try
        {
            QOSI.configuration = QSTestConfiguration(QOSI.applicationContext)
            QOSI.configuration?.testUpdateRate = QOSI.DEFAULT_TEST_UPDATE_RATE
            QOSI.configuration?.traceRate = QOSI.DEFAULT_TRACE_RATE

            // A missing policy key falls back to QSServerChoicePolicy.none instead of throwing.
            if (qoModule.get(QOSI.SERVER_CHOICE_POLICY) != null)
                QOSI.configuration?.serverChoicePolicy = QSServerChoicePolicy.enumFromString(qoModule.get(QOSI.SERVER_CHOICE_POLICY).asString)
            else
                QOSI.configuration?.serverChoicePolicy =  QSServerChoicePolicy.none
        }
        catch (e: QSGenericException)
        {
            e.printStackTrace()
        }

        Log.d(QOSI.TAG, "got token")
        // With a known location, the caller is answered only after the geolocation lookup and the
        // follow-up server request; without one, the token stored above is returned at once.
        if (QOSI.location != null)
        {
            QOSI.requestIpGeoloc(AuthenticateGeolocCompletionHandler(iCompletionHandler, context))
        }
        else
        {
            iCompletionHandler.onSuccess(AccessToken.getAccessToken(context))
        }

    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     * Falls back to the stored token if there is one.
     */
    override fun onFailure(call: Call<GenericApiResponse?>, t: Throwable)
    {
        if (AccessToken.getAccessToken(context) == null)
        {
            iCompletionHandler.onError(QSApiError.unknownError, t.message, null)
        }
        else
        {
            iCompletionHandler.onSuccess(AccessToken.getAccessToken(context))
        }
    }

}
