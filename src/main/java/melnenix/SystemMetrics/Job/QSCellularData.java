/*
 * Plain mutable bean: each field is written by its setter and read back by its getter, with no
 * validation, conversion or derived values, so a field holds whatever its last setter stored.
 * Unset fields keep their defaults: null for object fields, -1 for the service and data connection
 * states, false for the flags, and 0 for phoneType, callState, channelNumber and dataActivity.
 */
package melnenix.SystemMetrics.Job;

import android.telephony.CellLocation;

import melnenix.TestModule.Model.QSDuplexMode;

/**
 * Cellular state collected by QSCellularManager. Technology values hold either a QSNetworkTechno or
 * a QSGenericError.
 */
public class QSCellularData {

    /**
     * Starts as an empty QSCellularSignalStrength rather than null, so getSignalStrength returns
     * an object before any reading; its lteRssnr stays null until set.
     */
    private QSCellularSignalStrength signalStrength = new QSCellularSignalStrength();
    private QSCellInfos cellInfos = null;
    private boolean CA = false;
    /**
     * Typed Object, so a reader has to check the runtime type before casting; it is null until
     * setNetworkTechno runs.
     */
    private Object networkTechno = null;
    private int phoneType;
    /**
     * nrState and the three NR booleans below are stored separately: setting one does not update
     * the others, so a caller that changes one has to keep the rest consistent itself.
     */
    private NRState nrState = null;
    private boolean NRConnected = false;
    private boolean NRRestricted = false;
    private boolean NRNotRestricted = false;
    private int callState;
    private CellLocation cellLocation = null;
    // -1 until a first service state / data connection state is received
    private int serviceState = -1;
    private boolean roaming = false;
    private int channelNumber;
    private String cellBandwidths = null;
    private QSDuplexMode duplexMode = null;
    /**
     * Boxed Boolean so that null (not read) differs from false; isManualSelected can therefore
     * return null, and unboxing that into a boolean in Java throws NullPointerException.
     */
    private Boolean manualSelected = null;
    private int dataConnectionState = -1;
    private int dataActivity;

    public QSCellularSignalStrength getSignalStrength() {
        return signalStrength;
    }

    /**
     * Stores the given object itself, so later changes made by the caller show here; passing null
     * makes getSignalStrength return null despite the non-null default.
     */
    public void setSignalStrength(QSCellularSignalStrength signalStrength) {
        this.signalStrength = signalStrength;
    }

    public QSCellInfos getCellInfos() {
        return cellInfos;
    }

    public void setCellInfos(QSCellInfos cellInfos) {
        this.cellInfos = cellInfos;
    }

    public boolean isCA() {
        return CA;
    }

    public void setCA(boolean CA) {
        this.CA = CA;
    }

    public Object getNetworkTechno() {
        return networkTechno;
    }

    public void setNetworkTechno(Object networkTechno) {
        this.networkTechno = networkTechno;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public NRState getNrState() {
        return nrState;
    }

    public void setNrState(NRState nrState) {
        this.nrState = nrState;
    }

    public boolean isNRConnected() {
        return NRConnected;
    }

    public void setNRConnected(boolean NRConnected) {
        this.NRConnected = NRConnected;
    }

    public boolean isNRRestricted() {
        return NRRestricted;
    }

    public void setNRRestricted(boolean NRRestricted) {
        this.NRRestricted = NRRestricted;
    }

    public boolean isNRNotRestricted() {
        return NRNotRestricted;
    }

    public void setNRNotRestricted(boolean NRNotRestricted) {
        this.NRNotRestricted = NRNotRestricted;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public CellLocation getCellLocation() {
        return cellLocation;
    }

    public void setCellLocation(CellLocation cellLocation) {
        this.cellLocation = cellLocation;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public boolean isRoaming() {
        return roaming;
    }

    public void setRoaming(boolean roaming) {
        this.roaming = roaming;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getCellBandwidths() {
        return cellBandwidths;
    }

    public void setCellBandwidths(String cellBandwidths) {
        this.cellBandwidths = cellBandwidths;
    }

    public QSDuplexMode getDuplexMode() {
        return duplexMode;
    }

    public void setDuplexMode(QSDuplexMode duplexMode) {
        this.duplexMode = duplexMode;
    }

    public Boolean isManualSelected() {
        return manualSelected;
    }

    public void setManualSelected(Boolean manualSelected) {
        this.manualSelected = manualSelected;
    }

    public int getDataConnectionState() {
        return dataConnectionState;
    }

    public void setDataConnectionState(int dataConnectionState) {
        this.dataConnectionState = dataConnectionState;
    }

    public int getDataActivity() {
        return dataActivity;
    }

    public void setDataActivity(int dataActivity) {
        this.dataActivity = dataActivity;
    }
}
