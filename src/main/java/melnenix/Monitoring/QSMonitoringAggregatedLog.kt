package melnenix.Monitoring

import com.google.gson.annotations.SerializedName

/**
 * One entry of the logs the server aggregated for a stand-alone monitoring session
 * (QOSI.getMonitoringLogs): the logs sharing a date slot, network and place, with their count.
 */
class QSMonitoringAggregatedLog(
        @SerializedName("date") var date: String? = null,
        @SerializedName("network_type") var networkType: String? = null,
        @SerializedName("network_techno") var networkTechno: String? = null,
        @SerializedName("signal_dbm") var signalDbm: Int? = null,
        @SerializedName("latitude") var latitude: Double? = null,
        @SerializedName("longitude") var longitude: Double? = null,
        @SerializedName("logs_count") var logsCount: Int = 0) {

    override fun toString(): String {
        return "QSMonitoringAggregatedLog(date=$date, networkType=$networkType, networkTechno=$networkTechno, signalDbm=$signalDbm, latitude=$latitude, longitude=$longitude, logsCount=$logsCount)"
    }
}
