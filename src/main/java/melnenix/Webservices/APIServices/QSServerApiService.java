/*
 * Declares the two Retrofit lookups for test servers: by country through /servers, or by position
 * through /v2/servers, both returning the server list wrapped in a QSResponseBody.
 */
package melnenix.Webservices.APIServices;

import java.util.List;

import melnenix.Database.room.Entities.QSServer;
import melnenix.Webservices.ApiResponse.QSResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Latitude and longitude travel as strings in the query, so their formatting is up to the caller;
 * a null argument makes Retrofit leave that query parameter out.
 */
public interface QSServerApiService {

    /***************************************************************************************************
     * Servers
     * Method: GET /servers
     ***************************************************************************************************/
    @GET("servers")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSServer>>> getServers(@Query("country") String country);


    /***************************************************************************************************
     * Servers
     * Method: GET /v2/servers
     ***************************************************************************************************/

    @GET("v2/servers")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSServer>>> getServersByGeoPoint(@Query("latitude") String latitude, @Query("longitude") String longitude);

}
