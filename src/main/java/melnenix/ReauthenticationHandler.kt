package melnenix

import android.util.Log

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

/**
 * Completion of a re-authentication started after the server refused the token (401). Nobody waits
 * for it: the outcome is only logged, the next request uses the new token.
 */
class ReauthenticationHandler : IApiCompletionHandler<String> {

    override fun onSuccess(result: String?) {
        Log.d(QOSI.TAG, "re-authenticated")
    }

    override fun onError(e: QSApiError?, message: String?, data: Any?) {
        Log.e(QOSI.TAG, "re-authentication failed : $e $message")
    }
}
