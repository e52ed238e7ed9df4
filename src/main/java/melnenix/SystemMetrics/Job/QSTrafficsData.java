package melnenix.SystemMetrics.Job;

import melnenix.TestModule.Model.QSTrafficDirection;

/**
 * Byte counters of the device since boot (see QSGlobalTraffic). Mobile counters are the part
 * of the totals that went through the cellular interfaces.
 */
public class QSTrafficsData {

    private long totalRxBytes = 0;
    private long totalTxBytes = 0;
    private long mobileRxBytes = 0;
    private long mobileTxBytes = 0;

    public QSTrafficsData() {
    }

    public QSTrafficsData(long totalRxBytes, long totalTxBytes, long mobileRxBytes, long mobileTxBytes) {
        this.totalRxBytes = totalRxBytes;
        this.totalTxBytes = totalTxBytes;
        this.mobileRxBytes = mobileRxBytes;
        this.mobileTxBytes = mobileTxBytes;
    }

    /**
     * Received bytes for a download, sent bytes for an upload, both for anything else.
     */
    public long getTraffic(QSTrafficDirection direction) {
        if (direction == QSTrafficDirection.download) {
            return totalRxBytes;
        } else if (direction == QSTrafficDirection.upload) {
            return totalTxBytes;
        }
        return totalRxBytes + totalTxBytes;
    }

    public long getTotalRxBytes() {
        return totalRxBytes;
    }

    public long getTotalTxBytes() {
        return totalTxBytes;
    }

    public long getMobileRxBytes() {
        return mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return mobileTxBytes;
    }

    @Override
    public String toString() {
        return "QSTrafficsData(totalRxBytes=" + totalRxBytes + ", totalTxBytes=" + totalTxBytes
                + ", mobileRxBytes=" + mobileRxBytes + ", mobileTxBytes=" + mobileTxBytes + ")";
    }
}
