package melnenix.Webservices.APIServices;

import java.util.List;

import melnenix.Monitoring.QSMonitoringAggregatedLog;
import melnenix.Monitoring.QSMonitoringStatistics;
import melnenix.Webservices.ApiResponse.QSResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * Retrofit2 : Http Service API for reading back monitoring sessions
 */
public interface QSMonitoringApiService {

    /***************************************************************************************************
     * Aggregated logs of a monitoring session
     * Method: GET /monitoringsession/{session_id}/logs
     ***************************************************************************************************/
    @GET("monitoringsession/{session_id}/logs")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSResponseBody<List<QSMonitoringAggregatedLog>>> getMonitoringLogs(@Path("session_id") Long monitoringSessionId);

    /***************************************************************************************************
     * Statistics of a monitoring session
     * Method: GET /monitoringsession/{session_id}/stats
     ***************************************************************************************************/
    @GET("monitoringsession/{session_id}/stats")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QSMonitoringStatistics> getMonitoringStats(@Path("session_id") Long monitoringSessionId);
}
