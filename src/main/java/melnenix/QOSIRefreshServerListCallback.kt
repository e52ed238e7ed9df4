/*
 * Stores a received server list in the configuration, then passes the stored access token to the
 * wrapped handler's onSuccess. Unlike the server-processing handler, it leaves the
 * force-authentication flag untouched.
 */
package melnenix

import android.content.Context
import android.util.Log

import java.util.ArrayList

import melnenix.Database.room.Entities.QSServer
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.AccessToken
import melnenix.Webservices.QSApiError

// Refresh iteration server list :

class QOSIRefreshServerListCallback(private val iCompletionHandler: IApiCompletionHandler<Any>,
                                    private val context: Context?) : IApiCompletionHandler<Any> {
    override fun onSuccess(obj: Any) {
        // obj is the server list

        if (obj is ArrayList<*>){
            Log.d(QOSI.TAG, "refreshServerList : got available servers")
            QOSI.configuration?.setServers(obj as ArrayList<QSServer>)
        }

        // Callback hook (stored token)
        iCompletionHandler.onSuccess(AccessToken.getAccessToken(this.context))
    }

    /**
     * Errors still reach the wrapped handler as onSuccess with the stored token.
     */
    override fun onError(e: QSApiError, message: String, o: Any?) {
        // Proceed anyway with the stored token
        iCompletionHandler.onSuccess(AccessToken.getAccessToken(this.context))
    }
}
