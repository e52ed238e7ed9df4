/*
 * Snapshots the four TrafficStats counters into one QSTrafficsData; they are read by four separate
 * calls, so not all at the same instant.
 */
package melnenix.SystemMetrics.Utils;

import android.net.TrafficStats;

import melnenix.SystemMetrics.Job.QSTrafficsData;

/**
 * Reads the device-wide byte counters from TrafficStats.
 */
public class QSGlobalTraffic {

    public static QSTrafficsData getAllBytes() {
        return new QSTrafficsData(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes(),
                TrafficStats.getMobileRxBytes(), TrafficStats.getMobileTxBytes());
    }
}
