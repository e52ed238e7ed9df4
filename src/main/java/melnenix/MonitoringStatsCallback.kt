/*
 * Turns the Retrofit outcome of the monitoring-statistics request into exactly one onSuccess or
 * onError call on the wrapped IApiCompletionHandler, and keeps nothing but that handler.
 */
package melnenix

import melnenix.Monitoring.QSMonitoringStatistics
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.getMonitoringStats

class MonitoringStatsCallback(private val apiCompletionHandler: IApiCompletionHandler<QSMonitoringStatistics>)
    : Callback<QSMonitoringStatistics> {

    /**
     * Status 200 with statistics gives them; 200 without any is notFound; any other status is
     * mapped through fromErrorCode.
     */
    override fun onResponse(call: Call<QSMonitoringStatistics>, response: Response<QSMonitoringStatistics>) {
        val statistics = response.body()
        // Both tests sit in the first branch so that a 200 whose body is null falls through to the
        // notFound branch instead of passing null to onSuccess.
        if (response.code() == 200 && statistics != null) {
            apiCompletionHandler.onSuccess(statistics)
        } else if (response.code() == 200) {
            apiCompletionHandler.onError(QSApiError.notFound, "missing statistics", null)
        } else {
            apiCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null)
        }
    }

    override fun onFailure(call: Call<QSMonitoringStatistics>, t: Throwable) {
        // Reached when no HTTP reply was obtained, so no status can be mapped; reported as
        // serverError with the throwable's localized message.
        apiCompletionHandler.onError(QSApiError.serverError, t.localizedMessage, null)
    }
}
