/*
 * Turns the Retrofit outcome of the monitoring-logs request into one call on the wrapped
 * IApiCompletionHandler, and keeps nothing between calls but that handler.
 */
package melnenix

import melnenix.Monitoring.QSMonitoringAggregatedLog
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.QSApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.getMonitoringLogs

class MonitoringLogsCallback(private val apiCompletionHandler: IApiCompletionHandler<List<QSMonitoringAggregatedLog>>)
    : Callback<QSResponseBody<List<QSMonitoringAggregatedLog>>> {

    /**
     * Status 200 gives the aggregated logs (an empty list when the body holds none); any other
     * status is mapped through fromErrorCode.
     */
    override fun onResponse(call: Call<QSResponseBody<List<QSMonitoringAggregatedLog>>>, response: Response<QSResponseBody<List<QSMonitoringAggregatedLog>>>) {
        if (response.code() == 200) {
            apiCompletionHandler.onSuccess(response.body()?.content ?: emptyList())
        } else {
            // The status text from Response.message() becomes the message, and data is always null
            // on this path.
            apiCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null)
        }
    }

    override fun onFailure(call: Call<QSResponseBody<List<QSMonitoringAggregatedLog>>>, t: Throwable) {
        // Retrofit calls this instead of onResponse when no HTTP reply was obtained, for example
        // on a network error, so there is no status and serverError is reported with the
        // throwable's text.
        apiCompletionHandler.onError(QSApiError.serverError, t.localizedMessage, null)
    }
}
