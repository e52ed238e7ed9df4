package melnenix.TestModule.Model;

/**
 * Snapshot of a running test: current and average bitrate (or RTT in ms for latency), elapsed
 * time in ms and bytes moved so far. isGlobalTraffic is set when the tester counted no bytes of
 * its own, so the traffic is only known from the device's global counters.
 */
public class QSTestInstantMetrics {

    private QSBitrate currentBitrate = new QSBitrate(0.0);
    private QSBitrate averageBitrate = new QSBitrate(0.0);
    private long elapsedTime = 0;
    private long dataTransfered = 0;
    private boolean isGlobalTraffic = false;

    public QSTestInstantMetrics() {
    }

    public QSTestInstantMetrics(QSBitrate currentBitrate, QSBitrate averageBitrate, long elapsedTime, long dataTransfered, boolean isGlobalTraffic) {
        this.currentBitrate = currentBitrate;
        this.averageBitrate = averageBitrate;
        this.elapsedTime = elapsedTime;
        this.dataTransfered = dataTransfered;
        this.isGlobalTraffic = isGlobalTraffic;
    }

    public QSBitrate getCurrentBitrate() {
        return currentBitrate;
    }

    public QSBitrate getAverageBitrate() {
        return averageBitrate;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getDataTransfered() {
        return dataTransfered;
    }

    public boolean isGlobalTraffic() {
        return isGlobalTraffic;
    }
}
