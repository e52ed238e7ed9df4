/*
 * Retrofit GET of provider.php under the base URL, taking no parameters and parsing the reply into
 * a ProviderResponse.
 */
package melnenix.Webservices.APIServices

import melnenix.Webservices.model.ProviderResponse
import retrofit2.Call
import retrofit2.http.GET

interface MaxMindService {

    @GET("provider.php")
    fun getProviderInfo(): Call<ProviderResponse>
}
