/*
 * Turns each server reply to a consent request into exactly one call on the completion handler,
 * since every branch of onResponse returns after its call. An error body passes the server's own
 * error code and message through. A data body gives onSuccess(true). Anything else is reported
 * from the HTTP status, and a transport failure is reported as serverError.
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

// Callback for QOSI.consent

/**
 * The consent is recorded when the server accepts it: the handler gets true. A refusal reports the
 * server's error.
 */
class ConsentCallback(private val apiCompletionHandler: IApiCompletionHandler<Boolean>) : Callback<GenericApiResponse> {

    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>) {
        val body = response.body()
        if (body is ApiErrorResponse) {
            apiCompletionHandler.onError(body.error, body.message, null)
            return
        }
        // A null body or an unexpected body type takes this branch, so the error comes from the
        // HTTP status code alone.
        if (body !is ApiResponse<*>) {
            apiCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null)
            return
        }
        apiCompletionHandler.onSuccess(true)
    }

    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable) {
        apiCompletionHandler.onError(QSApiError.serverError, t.localizedMessage, null)
    }
}
