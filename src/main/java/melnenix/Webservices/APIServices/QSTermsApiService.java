package melnenix.Webservices.APIServices;

import melnenix.Webservices.ApiResponse.GenericApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit2 : Http Service API for /terms endpoint
 */
public interface QSTermsApiService {

    /***************************************************************************************************
     * Whether the terms have been consented
     * Method: GET /terms/consented
     ***************************************************************************************************/
    @GET("terms/consented")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<GenericApiResponse> isConsented();

    /***************************************************************************************************
     * Consent to the terms
     * Method: POST /terms/consent
     ***************************************************************************************************/
    @POST("terms/consent")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<GenericApiResponse> consent();
}
