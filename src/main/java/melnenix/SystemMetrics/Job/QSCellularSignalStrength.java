package melnenix.SystemMetrics.Job;

/**
 * Signal strength values of the cellular connection. A null value means not known.
 */
public class QSCellularSignalStrength {

    private Integer lteRssnr = null;

    public Integer getLteRssnr() {
        return lteRssnr;
    }

    public void setLteRssnr(Integer lteRssnr) {
        this.lteRssnr = lteRssnr;
    }
}
