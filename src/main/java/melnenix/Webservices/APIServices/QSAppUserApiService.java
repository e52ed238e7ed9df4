package melnenix.Webservices.APIServices;

import melnenix.Webservices.ApiResponse.QSResponseBody;
import melnenix.Webservices.QSAppUser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit2 : Http Service API for /appuser endpoint
 */


public interface QSAppUserApiService {
    /***************************************************************************************************
     * Retrieve the authenticated App User
     * Method: ​GET /appuser
     ***************************************************************************************************/

    @GET("appuser")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<QSAppUser>> getAuthenticatedAppUser();}
