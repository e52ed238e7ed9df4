/*
 * Completion handler used after a server-list request during server processing. A list result is
 * stored as the configuration's servers and clears the force-authentication flag. Either way, the
 * wrapped handler then receives the stored access token.
 */
package melnenix

import android.content.Context
import android.util.Log

import java.util.ArrayList

import melnenix.Database.room.Entities.QSServer
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.QSApiError

class QOSIProcessServerRequestCallback(private val iCompletionHandler: IApiCompletionHandler<String>,
                                       private val context: Context?) : IApiCompletionHandler<Any> {
    override fun onSuccess(obj: Any) {
        // obj is the server list

        if (obj is ArrayList<*>) {
            Log.d(QOSI.TAG, "processServerRequest : got available servers")
            QOSI.setShouldForceAuthentication(false)
            QOSI.configuration?.setServers(obj as ArrayList<QSServer>)
        }

        // Callback hook
        iCompletionHandler.onSuccess(AccessToken.getAccessToken(this.context))
    }

    /**
     * Errors do not reach the wrapped handler as errors. It gets onSuccess, with the token read
     * through QOSI.applicationContext rather than the constructor's context.
     */
    override fun onError(e: QSApiError, message: String, o: Any?) {
        // Proceed anyway with the stored token
        iCompletionHandler.onSuccess(AccessToken.getAccessToken(QOSI.applicationContext))
    }
}
