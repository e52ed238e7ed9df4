/*
 * Declares the Retrofit calls that upload collected results: a multipart screenshot with a
 * separate name part, JSON cycle data, monitoring sessions and their per-session logs, and
 * creating or updating incident records. Every JSON body is passed as an already serialised
 * String, so the caller must build the JSON text itself, and the declared Content-Type header only
 * labels it. Each method returns a Call that sends nothing until it is executed or enqueued, and
 * every reply is decoded as a GenericApiResponse.
 */
package melnenix.Webservices.APIServices;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import melnenix.Webservices.ApiResponse.GenericApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface QSCollectorApiService {

    /***************************************************************************************************
     * Send Screenshots
     * Method: ​POST /cycle/screenshots
     ***************************************************************************************************/
    @Multipart
    @POST("cycle/screenshots")
    Call<GenericApiResponse> sendScreenshots(@Part MultipartBody.Part image, @Part("name") RequestBody name);

    /***************************************************************************************************
     * Send Cycles
     * Method: ​POST /v3/cycle
     ***************************************************************************************************/

    @Streaming
    @Headers({"Content-Type:application/json"})
    @POST("v3/cycle")
    Call<GenericApiResponse> sendCycles(@Body String requestBody);

    /***************************************************************************************************
     * Send Monitoring Session
     * Method: ​POST /monitoringsession
     ***************************************************************************************************/
    @Headers({"Content-Type:application/json"})
    @POST("monitoringsession")
    Call<GenericApiResponse> sendMonitoringSession(@Body String requestBody);

    /***************************************************************************************************
     * Send Monitoring Session Logs
     * Method: ​POST /monitoringsession/{session_id}/logs
     ***************************************************************************************************/
    @Headers({"Content-Type:application/json"})
    @POST("monitoringsession/{session_id}/logs")
    Call<GenericApiResponse> sendMonitoringLogs(@Path("session_id") Long monitoringSessionId,@Body String requestBody);

    /***************************************************************************************************
     * Send Incident Ticket
     * Method: POST /incidentticket
     ***************************************************************************************************/
    @Headers({"Content-Type:application/json"})
    @POST("incidentticket")
    Call<GenericApiResponse> sendIncidentTicket(@Body String requestBody);

    /***************************************************************************************************
     * Update Incident Ticket
     * Method: PUT /incidentticket/{ticket_id}
     ***************************************************************************************************/
    @Headers({"Content-Type:application/json"})
    @PUT("incidentticket/{ticket_id}")
    Call<GenericApiResponse> updateIncidentTicket(@Path("ticket_id") int ticketId, @Body String requestBody);

}
