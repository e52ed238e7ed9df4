/*
 * Retrofit GET on the base URL root that returns an IpInfoResponse, with the caller's token sent
 * as the token query parameter.
 */
package melnenix.Webservices.APIServices

import melnenix.Webservices.model.IpInfoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IPInfoService {
    @GET("/")
    fun getIpInfo(@Query("token") token: String): Call<IpInfoResponse>
}
