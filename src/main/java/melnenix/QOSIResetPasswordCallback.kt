/*
 * Reports the result of a password reset request to an IApiCompletionHandler. An ApiErrorResponse
 * body forwards its error and message. An ApiResponse with non-null data means success, and
 * onSuccess gets null. A missing body or missing data gives unknownError. Transport failures are
 * logged and reported as serverError.
 */
package melnenix

import android.util.Log

import melnenix.TestModule.Model.Exceptions.QSApiException
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.ApiErrorResponse
import melnenix.Webservices.ApiResponse.ApiResponse
import melnenix.Webservices.ApiResponse.GenericApiResponse
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.resetPassword

class QOSIResetPasswordCallback(private val iCompletionHandler: IApiCompletionHandler<*>) : Callback<GenericApiResponse> {

    override fun onResponse(call: Call<GenericApiResponse>, response: Response<GenericApiResponse>) {

        // The body-type checks match the portal authentication callback, but success stores
        // nothing and only writes a log line.
        if (response.body() is ApiErrorResponse) {

            val errorResponse = response.body() as ApiErrorResponse?
            //Error
            iCompletionHandler.onError(errorResponse?.error, errorResponse?.message, null)

        } else {
            // Response body is ApiResponse<T>
            val apiResponse: ApiResponse<*>? = response.body() as ApiResponse<*>?

            if (response.body() != null && (response.body() as ApiResponse<*>).data != null) {
                Log.d(QOSI.TAG, "successfully reset password")
                // No result value is passed, so callers learn only that the reset succeeded.
                iCompletionHandler.onSuccess(null)
            } else {
                iCompletionHandler.onError(QSApiError.unknownError, "error occured : `data` object is null", null)
            }
        }
    }

    /**
     * The handler is notified with serverError on transport failure. The exception is thrown and caught only so
     * that its stack trace is printed.
     */
    override fun onFailure(call: Call<GenericApiResponse>, t: Throwable) {
        // The throwable's message is logged at error level before the handler is called.
        Log.e(QOSI.TAG, "error while trying to reset password :${t.message}")

        try {
            throw QSApiException(QSApiError.serverError, t.message)
        } catch (e: QSApiException) {
            e.printStackTrace()
        }
        iCompletionHandler.onError(QSApiError.serverError, t.message, null)
    }
}
