/*
 * Reads the consent state from the server's reply and hands it to the completion handler. An error
 * body passes the server's error through. A data field holding a Boolean becomes onSuccess with
 * that value. Anything else, or a transport failure, becomes onError.
 */
package melnenix

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.isConsented

/**
 * The server answers whether the terms have been consented as a boolean content.
 */
class ConsentedCallback(private val apiCompletionHandler: IApiCompletionHandler<Boolean>) : Callback<GenericApiResponse> {

    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>) {
        val body = response.body()
        if (body is ApiErrorResponse) {
            apiCompletionHandler.onError(body.error, body.message, null)
            return
        }
        // A null body gives null data, which then fails the Boolean check below.
        val consented = (body as ApiResponse<*>?)?.data
        // Only a real Boolean is accepted: a string "true" or a number 1 is reported as an error
        // with the HTTP status code.
        if (consented !is Boolean) {
            apiCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), "error occured : `data` is not a boolean", null)
            return
        }
        apiCompletionHandler.onSuccess(consented)
    }

    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable) {
        apiCompletionHandler.onError(QSApiError.serverError, t.localizedMessage, null)
    }
}
