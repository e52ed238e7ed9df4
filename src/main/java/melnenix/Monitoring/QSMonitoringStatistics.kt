package melnenix.Monitoring

import com.google.gson.annotations.SerializedName

/**
 * Statistics the server computed for one stand-alone monitoring session (QOSI.getMonitoringStats).
 * Built by MonitoringStatsApiResponseDeserialiser from the response content.
 *
 * @param logsCount    number of logs the server holds for the session
 * @param startDate    date of the first log, as the server formats it
 * @param endDate      date of the last log
 * @param networkTypes share of the logs, in percent, per network family name
 */
class QSMonitoringStatistics(
        @SerializedName("logs_count") var logsCount: Int = 0,
        @SerializedName("start_date") var startDate: String? = null,
        @SerializedName("end_date") var endDate: String? = null,
        @SerializedName("network_types") var networkTypes: Map<String, Double>? = null) {

    override fun toString(): String {
        return "QSMonitoringStatistics(logsCount=$logsCount, startDate=$startDate, endDate=$endDate, networkTypes=$networkTypes)"
    }
}
