/*
 * Adapts any result into a token reply. Success and error both end by passing the token stored
 * through AccessToken to the wrapped handler's onSuccess, so errors are only logged and never
 * reach the caller as errors.
 */
package melnenix

import android.content.Context
import android.util.Log

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.QSApiError

class AuthenticateTokenHandler(private val iCompletionHandler: IApiCompletionHandler<String>, private val context: Context) : IApiCompletionHandler<Any?>
{
    override fun onSuccess(o: Any?)
    {
        Log.d("QOSI", "success")
        iCompletionHandler.onSuccess(AccessToken.getAccessToken(context))
    }

    override fun onError(e: QSApiError?, message: String?, data: Any?)
    {
        if (message != null)
            Log.d("QOSI", message)
        iCompletionHandler.onSuccess(AccessToken.getAccessToken(context))
    }
}
