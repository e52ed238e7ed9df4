package melnenix.Monitoring

import android.util.Log

import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.Webservices.APIServices.QSMonitoringApiService
import melnenix.Webservices.ApiResponse.MonitoringStatsApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.ServiceGenerator

import retrofit2.Callback

/**
 * Reads back from the server what it holds for a stand-alone monitoring session: its aggregated
 * logs and its statistics. Each request is asynchronous and answers through the given callback.
 */
class QSMonitoringManager private constructor(private val monitoringApiRequest: QSMonitoringApiService) {

    /**
     * @param idMonitoringSession distant id of the session (QOSI.standAloneDistantMonitoringSessionId)
     */
    fun getMonitoringLogs(idMonitoringSession: Long, callback: Callback<QSResponseBody<List<QSMonitoringAggregatedLog>>>) {
        monitoringApiRequest.getMonitoringLogs(idMonitoringSession).enqueue(callback)
    }

    /**
     * @param idMonitoringSession distant id of the session (QOSI.standAloneDistantMonitoringSessionId)
     */
    fun getMonitoringStats(idMonitoringSession: Long, callback: Callback<QSMonitoringStatistics>) {
        monitoringApiRequest.getMonitoringStats(idMonitoringSession).enqueue(callback)
    }

    companion object {
        private const val TAG = "QSMonitoringManager"

        /**
         * @return a new manager, or null when QSSystemMetricsManager has no context yet or the
         * service cannot be created
         */
        @JvmStatic
        fun newInstance(): QSMonitoringManager? {
            if (QSSystemMetricsManager.getContext() == null) {
                Log.e(TAG, "QSSystemMetricsManager is null, " +
                        "you need to instantiate with application context first :  QSSystemMetricsManager.getInstance(Context)")
                return null
            }
            val service = ServiceGenerator.createService(QSMonitoringApiService::class.java, "monitoringsession",
                    ServiceGenerator.authenticator, MonitoringStatsApiResponseDeserialiser::class.java) ?: return null
            return QSMonitoringManager(service)
        }
    }
}
