/*
 * Builds one Retrofit client for IPInfoService on first use, with Gson parsing and callbacks
 * delivered on the Android main thread. It reuses the logging interceptor from
 * IpDataRetrofitInstance, so building this client also initializes that object.
 */
package melnenix.Webservices

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import melnenix.Webservices.APIServices.IPInfoService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object IPInfoRetrofitInstance {
    /**
     * When the system property is set, it replaces the default base URL; the value is read once,
     * when the object initializes.
     */
    private val BASE_URL = System.getProperty("melnenix.ipinfo.url") ?: "https://ipinfo.io/"

    private val retrofit by lazy {

        // Callbacks of enqueued calls are posted to the main looper's Handler, so they run on the
        // UI thread.
        Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(Handler(Looper.getMainLooper())::post)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient().newBuilder().addInterceptor(
                    IpDataRetrofitInstance.logging
                ).build()
            )
            .build()
    }

    val api : IPInfoService by lazy {
        retrofit.create(IPInfoService::class.java)
    }
}
