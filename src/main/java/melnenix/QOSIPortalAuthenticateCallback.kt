/*
 * Handles the portal authentication response. An error body goes to onError. A body with data has
 * the token field of its JSON object stored through AccessToken, the portal-connected flag set,
 * and onSuccess called with null. A body without data is reported as an unregistered user.
 */
package melnenix

import android.content.Context

import com.google.gson.JsonObject

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QOSIPortalAuthenticateCallback(private val iCompletionHandler: IApiCompletionHandler<Any>,
                                     private val context: Context) : Callback<GenericApiResponse> {

    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>) {
        // The body's runtime type picks the path: a GenericApiResponse is checked as an
        // ApiErrorResponse, and otherwise treated as an ApiResponse.
        if (response.body() is ApiErrorResponse) {
            val errorResponse = response.body() as ApiErrorResponse?
            //Error
            iCompletionHandler.onError(errorResponse?.error, errorResponse?.message, null)

        } else {
            // Response body is ApiResponse<T>
            val apiResponse: ApiResponse<*>? = response.body() as ApiResponse<*>?

            if (response.body() != null && (response.body() as ApiResponse<*>).data != null) {
                // Authentication succeeded, saving token
                AccessToken.setToken(this.context, (apiResponse?.data as JsonObject).get(QOSI.TOKEN_KEY).asString)
                // The token is saved first, so it is already stored when onSuccess runs.
                QOSI.setIsConnectedToPortal(true)
                iCompletionHandler.onSuccess(null)
            } else {
                iCompletionHandler.onError(QSApiError.unknownError, "error : this user seems to be unregistered, please check your credentials", null)
            }
        }
    }

    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable) {
        // Transport failures map to unknownError here, whereas the score and team-list callbacks
        // use serverError.
        iCompletionHandler.onError(QSApiError.unknownError, t.message, null)
    }
}
