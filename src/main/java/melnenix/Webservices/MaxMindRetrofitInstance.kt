/*
 * Builds a Retrofit client for MaxMindService on first use, with Gson parsing, main-looper
 * callbacks and the logging interceptor owned by IpDataRetrofitInstance. Reading api triggers the
 * build.
 */
package melnenix.Webservices

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import melnenix.Webservices.APIServices.MaxMindService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MaxMindRetrofitInstance {

    /**
     * The base URL comes from the system property when present and otherwise falls back to the
     * fixed default.
     */
    private val BASE_URL = System.getProperty("melnenix.maxmind.url") ?: "https://geo-lookup.example/"

    private val retrofit by lazy {
        // Handler.post on the main looper delivers response callbacks on the UI thread.
        Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(IpDataRetrofitInstance.logging).build()
            ).build()
    }

    val api: MaxMindService by lazy {
        retrofit.create(MaxMindService::class.java)
    }
}
