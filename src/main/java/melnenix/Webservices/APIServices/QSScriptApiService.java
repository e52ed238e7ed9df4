package melnenix.Webservices.APIServices;

import java.util.List;

import melnenix.Database.room.Entities.QSScenario;
import melnenix.Webservices.ApiResponse.QSResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit2 : Http Service API for /scenarios endpoint
 */
public interface QSScriptApiService {

    /***************************************************************************************************
     * Scenarios available to the application
     * Method: GET /scenarios
     ***************************************************************************************************/
    @GET("scenarios")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSScenario>>> getScenarios();
}
