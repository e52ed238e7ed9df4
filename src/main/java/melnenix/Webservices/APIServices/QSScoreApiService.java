package melnenix.Webservices.APIServices;

import melnenix.Webservices.ApiResponse.QSResponseBody;
import melnenix.Webservices.QSScoreApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * Retrofit2 : Http Service API for the score of a cycle
 */
public interface QSScoreApiService {

    /***************************************************************************************************
     * Score of a cycle
     * Method: GET /cycle/{id_cycle}/score
     ***************************************************************************************************/
    @GET("cycle/{id_cycle}/score")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<QSScoreApi>> getScore(@Path("id_cycle") String idCycle);
}
