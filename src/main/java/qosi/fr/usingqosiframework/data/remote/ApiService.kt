/*
 * Retrofit interface describing the backend endpoints for data limits and usage, data export,
 * contact info and version lookup. Every method returns a Call that runs only when executed or
 * enqueued, and every request declares a JSON content type. Request bodies are serialized by the
 * converter the Retrofit instance was built with.
 */
package qosi.fr.usingqosiframework.data.remote

import qosi.fr.usingqosiframework.data.remote.request.ContactRequestV2
import qosi.fr.usingqosiframework.data.remote.request.DataExportRequest
import qosi.fr.usingqosiframework.data.remote.request.GetVersionInfoRequest
import qosi.fr.usingqosiframework.data.remote.request.MonthlyResetRequest
import qosi.fr.usingqosiframework.data.remote.request.UpdateDataLimitRequest
import qosi.fr.usingqosiframework.data.remote.response.BGDataExportBaseResponse
import qosi.fr.usingqosiframework.data.remote.response.ContactBaseResponseV2
import qosi.fr.usingqosiframework.data.remote.response.DataExportBaseResponse
import qosi.fr.usingqosiframework.data.remote.response.DataUsageBaseResponse
import qosi.fr.usingqosiframework.data.remote.response.GetVersionInfoBaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {

    @Headers(contentJsonTypeHeader)
    @POST("v2/$dataLimitPath")
    fun addDataLimit(@Body updateDataLimitRequest: UpdateDataLimitRequest): Call<DataUsageBaseResponse>

    /**
     * The leading slash makes this path absolute, so it resolves against the host root and drops
     * any path in the base URL, unlike the relative v2 and v3 paths.
     */
    @Headers(contentJsonTypeHeader)
    @POST("/$backgroundExport")
    fun backgroundExportData(@Body dataExportRequest: DataExportRequest): Call<BGDataExportBaseResponse>

    @Headers(contentJsonTypeHeader)
    @POST("v3/$exportPath")
    fun exportData(@Body dataExportRequest: DataExportRequest): Call<DataExportBaseResponse>

    /**
     * Reads the contact stored at the same v3 path that saveContactInfoV2 posts to.
     */
    @Headers(contentJsonTypeHeader)
    @GET("v3/$contactInfoPath")
    fun getContactInfoV3(): Call<ContactBaseResponseV2>

    @Headers(contentJsonTypeHeader)
    @GET("v2/$dataUsagePath")
    fun getDataUsage(): Call<DataUsageBaseResponse>

    /**
     * Also resolved from the root; the version request travels in a POST body rather than in query
     * parameters.
     */
    @Headers(contentJsonTypeHeader)
    @POST("/$getVersionInfoPath")
    fun getVersionInfo(@Body getVersionInfoRequest: GetVersionInfoRequest): Call<GetVersionInfoBaseResponse>

    @Headers(contentJsonTypeHeader)
    @POST("v2/$resetDayPath")
    fun monthlyReset(@Body monthlyResetRequest: MonthlyResetRequest): Call<MonthlyResetRequest>

    @Headers(contentJsonTypeHeader)
    @POST("v3/$contactInfoPath")
    fun saveContactInfoV2(@Body contactInfo: ContactRequestV2): Call<ContactBaseResponseV2>
}
