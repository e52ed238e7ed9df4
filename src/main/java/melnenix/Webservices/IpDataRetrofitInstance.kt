/*
 * Holds the shared HTTP logging interceptor and a Retrofit client for IPDataService that is built
 * on first use. The client parses JSON with Gson and posts callbacks to the main looper. The other
 * clients shown also attach this object's interceptor.
 */
package melnenix.Webservices

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import melnenix.Webservices.APIServices.IPDataService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object IpDataRetrofitInstance {
    /**
     * A set system property overrides the default ipdata base URL, and it is read once when the
     * object initializes.
     */
    private val BASE_URL = System.getProperty("melnenix.ipdata.url") ?: "https://api.ipdata.co/"

    /**
     * All three clients add this interceptor; Level.NONE logs nothing, so changing the level here
     * affects every one of them.
     */
    val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)


    /**
     * The client is built only when api is first read, not when the object loads.
     */
    private val retrofit by lazy {

        Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient().newBuilder().addInterceptor(logging).build()).build()

    }

    val api : IPDataService by lazy {
        retrofit.create(IPDataService::class.java)
    }
}
