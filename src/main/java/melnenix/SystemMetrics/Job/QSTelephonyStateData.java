/*
 * A plain holder for four telephony readings kept in untyped Object fields; the getters return
 * exactly what the setters stored, with no checks or conversion, so a reader must test the runtime
 * type before using a value.
 */
package melnenix.SystemMetrics.Job;

/**
 * TelephonyManager state read by QSCellularManager. Each value holds the read value or a
 * QSGenericError.
 */
public class QSTelephonyStateData {

    /**
     * Each field stays null until its setter runs, so null means never set rather than a failed
     * read.
     */
    private Object telephonyManagerInfo = null;
    private Object telephonyManagerCallState = null;
    private Object telephonyManagerDataActivity = null;
    private Object telephonyManagerDataState = null;

    public Object getTelephonyManagerInfo() {
        return telephonyManagerInfo;
    }

    public void setTelephonyManagerInfo(Object telephonyManagerInfo) {
        this.telephonyManagerInfo = telephonyManagerInfo;
    }

    public Object getTelephonyManagerCallState() {
        return telephonyManagerCallState;
    }

    public void setTelephonyManagerCallState(Object telephonyManagerCallState) {
        this.telephonyManagerCallState = telephonyManagerCallState;
    }

    public Object getTelephonyManagerDataActivity() {
        return telephonyManagerDataActivity;
    }

    public void setTelephonyManagerDataActivity(Object telephonyManagerDataActivity) {
        this.telephonyManagerDataActivity = telephonyManagerDataActivity;
    }

    public Object getTelephonyManagerDataState() {
        return telephonyManagerDataState;
    }

    public void setTelephonyManagerDataState(Object telephonyManagerDataState) {
        this.telephonyManagerDataState = telephonyManagerDataState;
    }
}
