package melnenix.Webservices.APIServices;

import melnenix.Webservices.ApiResponse.GenericApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit2 : Http Service API for the authentication endpoints (device, app user and portal)
 */
public interface QSAuthenticationApiService {

    /***************************************************************************************************
     * Authenticate the device (application key and secret are sent in the headers)
     * Method: POST /authenticate
     ***************************************************************************************************/
    @FormUrlEncoded
    @POST("authenticate")
    Call<GenericApiResponse> authenticate(@Field("uuid") String uuid,
                                          @Field("os") String os,
                                          @Field("model") String model,
                                          @Field("os_version") String osVersion,
                                          @Field("brand") String brand,
                                          @Field("device") String device,
                                          @Field("user_agent") String userAgent,
                                          @Field("product") String product);

    /***************************************************************************************************
     * Authenticate an App User
     * Method: POST /appuser/authenticate
     ***************************************************************************************************/
    @FormUrlEncoded
    @POST("appuser/authenticate")
    Call<GenericApiResponse> appAuthenticate(@Field("email") String email, @Field("password") String password);

    /***************************************************************************************************
     * Create an App User
     * Method: POST /appuser
     ***************************************************************************************************/
    @FormUrlEncoded
    @POST("appuser")
    Call<GenericApiResponse> appUserCreate(@Field("email") String email,
                                           @Field("password") String password,
                                           @Field("username") String username,
                                           @Field("first_name") String firstName,
                                           @Field("last_name") String lastName,
                                           @Field("social_id") String socialId);

    /***************************************************************************************************
     * Disconnect the App User
     * Method: POST /appuser/disconnect
     ***************************************************************************************************/
    @POST("appuser/disconnect")
    Call<GenericApiResponse> disconnectFromApp();

    /***************************************************************************************************
     * Reset the App User password
     * Method: POST /appuser/reset
     ***************************************************************************************************/
    @FormUrlEncoded
    @POST("appuser/reset")
    Call<GenericApiResponse> resetPassword(@Field("email") String email, @Field("url") String url);

    /***************************************************************************************************
     * Authenticate a portal team
     * Method: POST /portal/authenticate
     ***************************************************************************************************/
    @FormUrlEncoded
    @POST("portal/authenticate")
    Call<GenericApiResponse> portalAuthenticate(@Field("team_name") String teamName, @Field("team_secret") String teamSecret);

    /***************************************************************************************************
     * Disconnect the portal team
     * Method: POST /portal/disconnect
     ***************************************************************************************************/
    @POST("portal/disconnect")
    Call<GenericApiResponse> disconnectFromPortal();
}
