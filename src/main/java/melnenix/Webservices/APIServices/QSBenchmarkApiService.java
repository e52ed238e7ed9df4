package melnenix.Webservices.APIServices;

import java.util.List;

import melnenix.Benchmark.QSBenchmarkLevel;
import melnenix.Benchmark.QSBenchmarkPerformance;
import melnenix.Benchmark.QSBenchmarkRelativePerfScore;
import melnenix.Webservices.ApiResponse.QSResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Retrofit2 : Http Service API for the community benchmark endpoints. A null query value is left
 * out of the request.
 */
public interface QSBenchmarkApiService {

    /***************************************************************************************************
     * Community levels
     * Method: GET /community/levels
     ***************************************************************************************************/
    @GET("community/levels")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSBenchmarkLevel>>> getLevels(@Query("country") String isoCountryCode,
                                                           @Query("family") String family,
                                                           @Query("latitude") Double latitude,
                                                           @Query("longitude") Double longitude,
                                                           @Query("scope") String scope);

    /***************************************************************************************************
     * Community benchmarks
     * Method: GET /community/benchmarks
     ***************************************************************************************************/
    @GET("community/benchmarks")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSBenchmarkPerformance>>> getBenchmark(@Query("country") String isoCountryCode,
                                                                     @Query("family") String family,
                                                                     @Query("mccmnc") String mccmnc,
                                                                     @Query("latitude") Double latitude,
                                                                     @Query("longitude") Double longitude);

    /***************************************************************************************************
     * Relative performances explaining a score
     * Method: GET /community/explanationsscore
     ***************************************************************************************************/
    @GET("community/explanationsscore")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<QSBenchmarkRelativePerfScore>> getRelativePerfsScore(@Query("country") String isoCountryCode,
                                                                              @Query("family") String family,
                                                                              @Query("mccmnc") String mccmnc,
                                                                              @Query("latitude") Double latitude,
                                                                              @Query("longitude") Double longitude,
                                                                              @Query("download") Long download,
                                                                              @Query("upload") Long upload,
                                                                              @Query("latency") Long latency,
                                                                              @Query("web") Long web,
                                                                              @Query("stream") Long stream,
                                                                              @Query("score") Long score);
}
