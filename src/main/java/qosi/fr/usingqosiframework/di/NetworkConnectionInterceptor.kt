package qosi.fr.usingqosiframework.di

import android.content.Context
import android.net.ConnectivityManager

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stops a request before it is sent when the device has no connected network, with
 * NoConnectivityException (an IOException, so it reaches the call's failure path).
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {

    private val applicationContext: Context = context.applicationContext ?: context

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }

    private fun isConnected(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
