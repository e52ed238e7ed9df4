/*
 * Retrofit GET on the base URL root that returns an IpDataResponse, with the caller's key sent as
 * the api-key query parameter.
 */
package melnenix.Webservices.APIServices

import melnenix.Webservices.model.IpDataResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IPDataService {

    @GET("/")
    fun getIpData(@Query("api-key") apiKey: String): Call<IpDataResponse>
}
