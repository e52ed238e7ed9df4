/*
 * Looks up one QSMvno for a given mcc and mnc pair with a GET on is-mvno. The result comes back
 * wrapped in QSResponseBody.
 */
package melnenix.Webservices.APIServices

import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.model.QSMvno
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface QSIsMvnoService {

    /**
     * Retrofit appends the mcc and mnc query parameters to this path, which already ends in a
     * question mark.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("is-mvno?")
    fun getMvno(@Query("mcc") mcc: String, @Query("mnc") mnc: String): Call<QSResponseBody<QSMvno>>
}
