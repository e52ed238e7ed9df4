package melnenix.Webservices.APIServices;

import java.util.List;

import melnenix.Webservices.ApiResponse.QSResponseBody;
import melnenix.Webservices.QSTeam;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit2 : Http Service API for /account/teams endpoint
 */
public interface QSTeamApiService {

    /***************************************************************************************************
     * Teams of the account
     * Method: GET /account/teams
     ***************************************************************************************************/
    @GET("account/teams")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSTeam>>> getTeamList();
}
