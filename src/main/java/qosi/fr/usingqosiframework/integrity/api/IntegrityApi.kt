/*
 * Declares a Retrofit endpoint that POSTs an IntegrityRequest as JSON to the verify path and
 * returns an unexecuted Call for the IntegrityResponse.
 */
package qosi.fr.usingqosiframework.integrity.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IntegrityApi {
    @Headers("Content-Type: application/json")
    @POST("play-integrity/verify")
    fun checkIntegrity(@Body req: IntegrityRequest): Call<IntegrityResponse>
}
