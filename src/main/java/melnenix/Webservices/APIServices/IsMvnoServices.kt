/*
 * Sends an MvnoRequest, serialized as the request body, to the is-mvno path under the client's
 * base URL. The reply is a QSResponseBody wrapping a list of ProviderMvnoData.
 */
package melnenix.Webservices.APIServices

import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.model.MvnoRequest
import melnenix.Webservices.model.ProviderMvnoData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IsMvnoServices {

    /**
     * The fixed header labels the serialized request body as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("is-mvno")
    fun checkIsMvno(@Body request: MvnoRequest): Call<QSResponseBody<List<ProviderMvnoData>>>
}
