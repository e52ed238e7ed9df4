/*
 * Holds one monitoring sample as mutable fields. The no-argument constructor leaves everything at
 * Java defaults, the setters fill in whatever readings exist, the getters read them back, and
 * toString joins every field into one line. Most fields are boxed types, so a missing reading
 * stays null, while batteryLevel and isFromTimer are primitives that always hold a value. Nothing
 * here derives one field from another or checks ranges.
 */
package melnenix.Database.room.Entities;

import android.net.NetworkInfo;

import java.util.Date;

import melnenix.Monitoring.QSMonitoringLogType;
import melnenix.SystemMetrics.Job.QSLocationProvider;
import melnenix.TestModule.Model.QSBatteryPluggedSource;
import melnenix.TestModule.Model.QSBatteryStatus;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.TestModule.Model.QSNetworkTechno;

/**
 * One monitoring sample: cell, signal, location, network, traffic counters, Wi-Fi and battery
 * at a given date, taken by a timer or on an event, within a monitoring session.
 */
public class QSMonitoringLog {

    /**
     * id is a boxed Long, so a new log reads null until one is assigned, unlike the int id of
     * QSMonitoringSession or QSIncidentTicket.
     */
    Long id;
    /**
     * Stored by reference, so later changes to the caller's Date object show in this log.
     */
    Date date;
    String eventName;
    /**
     * type and eventName are set independently, and the class does not check that they agree.
     */
    QSMonitoringLogType type;
    /**
     * Cell ids are Long here, while QSIncidentTicket keeps them as String, so copying between the
     * two needs a conversion.
     */
    Long cellularCid;
    Long cellularLac;
    String cellularMccmnc;
    /**
     * Signal values are boxed Integers and stay null when a reading is not set, which keeps a
     * missing value apart from 0.
     */
    Integer signalDbm;
    Integer signalQuality;
    /**
     * The four LTE values follow the same rule: each stays null until its setter is called.
     */
    Integer lteRsrp;
    Integer lteRsrq;
    Integer lteRssnr;
    Integer lteCqi;
    /**
     * Boxed Boolean with three states: true, false, or null when not set.
     */
    Boolean locationGpsEnabled;
    /**
     * Latitude, longitude, speed and accuracy are separate boxed Doubles, each null until set, so
     * a sample can carry some of them without the others.
     */
    Double locationLatitude;
    Double locationLongitude;
    Double locationSpeed;
    Double locationAccuracy;
    QSLocationProvider locationProvider;
    /**
     * networkTechno and networkType hold enum objects, while networkTechnoEnum and networkTypeEnum
     * hold plain Integers. No setter updates its partner, so both must be set if each pair is to
     * agree.
     */
    QSNetworkTechno networkTechno;
    QSNetworkFamily networkType;
    Integer networkTechnoEnum;
    Integer networkTypeEnum;
    /**
     * Four running counters as Long, one for each pairing of cellular or wifi with DL or UL.
     */
    Long cellularDLTraffic;
    Long cellularULTraffic;
    Long wifiDLTraffic;
    Long wifiULTraffic;
    /**
     * The deltas are stored as given, not computed from the counters above; for example,
     * cellularDLTraffic 5000 with deltaDLCellularTraffic 200 is kept as is, whatever an earlier
     * sample held.
     */
    Long deltaDLCellularTraffic;
    Long deltaULCellularTraffic;
    Long deltaDLWifiTraffic;
    Long deltaULWifiTraffic;
    /**
     * Kept as a String with no format check.
     */
    String networkInternalIP;
    /**
     * sent is a boxed Boolean, so it can be null as well as true or false; using getSent()
     * directly in an if throws NullPointerException when it is null.
     */
    Boolean sent;
    Boolean networkIsConnected;
    Boolean networkIsAvailable;
    /**
     * Uses the Android NetworkInfo.State enum as is, which ties this class to the android.net
     * package.
     */
    NetworkInfo.State networkState;
    Boolean networkIsRoaming;
    Boolean wifiEnabled;
    /**
     * Wi-Fi identifiers are plain Strings, stored exactly as passed.
     */
    String wifiSSID;
    String wifiBSSID;
    Integer wifiRssi;
    /**
     * batteryLevel is a primitive float, so an unset log reads 0.0, which cannot be told apart
     * from a real reading of 0.
     */
    float batteryLevel;
    QSBatteryStatus batteryStatus;
    QSBatteryPluggedSource batteryPluggedSource;
    /**
     * Primitive flag that reads false unless set, so false covers both event samples and logs
     * where it was never set.
     */
    boolean isFromTimer;
    /**
     * Link to the session as a boxed Long, null when unset. QSMonitoringSession stores its own id
     * as int, so the value widens when copied here.
     */
    Long idMonitoringSession;

    /**
     * Leaves every field at its Java default: null for boxed and reference fields, 0.0 for
     * batteryLevel and false for isFromTimer.
     */
    public QSMonitoringLog() {
    }

    @Override
    public String toString() {
        // Joins every field into one line; null readings print as null, and batteryLevel always
        // prints a number such as 0.0.
        return "QSMonitoringLog{" +
                "id=" + id +
                ", date=" + date +
                ", eventName=" + eventName +
                ", type=" + type +
                ", cellularCid=" + cellularCid +
                ", cellularLac=" + cellularLac +
                ", cellularMccmnc=" + cellularMccmnc +
                ", signalDbm=" + signalDbm +
                ", signalQuality=" + signalQuality +
                ", lteRsrp=" + lteRsrp +
                ", lteRsrq=" + lteRsrq +
                ", lteRssnr=" + lteRssnr +
                ", lteCqi=" + lteCqi +
                ", locationGpsEnabled=" + locationGpsEnabled +
                ", locationLatitude=" + locationLatitude +
                ", locationLongitude=" + locationLongitude +
                ", locationSpeed=" + locationSpeed +
                ", locationAccuracy=" + locationAccuracy +
                ", locationProvider=" + locationProvider +
                ", networkTechno=" + networkTechno +
                ", networkType=" + networkType +
                ", networkTechnoEnum=" + networkTechnoEnum +
                ", networkTypeEnum=" + networkTypeEnum +
                ", cellularDLTraffic=" + cellularDLTraffic +
                ", cellularULTraffic=" + cellularULTraffic +
                ", wifiDLTraffic=" + wifiDLTraffic +
                ", wifiULTraffic=" + wifiULTraffic +
                ", deltaDLCellularTraffic=" + deltaDLCellularTraffic +
                ", deltaULCellularTraffic=" + deltaULCellularTraffic +
                ", deltaDLWifiTraffic=" + deltaDLWifiTraffic +
                ", deltaULWifiTraffic=" + deltaULWifiTraffic +
                ", networkInternalIP=" + networkInternalIP +
                ", sent=" + sent +
                ", networkIsConnected=" + networkIsConnected +
                ", networkIsAvailable=" + networkIsAvailable +
                ", networkState=" + networkState +
                ", networkIsRoaming=" + networkIsRoaming +
                ", wifiEnabled=" + wifiEnabled +
                ", wifiSSID=" + wifiSSID +
                ", wifiBSSID=" + wifiBSSID +
                ", wifiRssi=" + wifiRssi +
                ", batteryLevel=" + batteryLevel +
                ", batteryStatus=" + batteryStatus +
                ", batteryPluggedSource=" + batteryPluggedSource +
                ", isFromTimer=" + isFromTimer +
                ", idMonitoringSession=" + idMonitoringSession +
                '}';
    }

    //region Getter Setter
    public Long getId() {
        // Returns null for a log that has not been given an id.
        return id;
    }

    public void setId(Long id) {
        // Accepts null, which puts the log back in its unassigned state.
        this.id = id;
    }

    public Date getDate() {
        // Returns the stored Date itself, not a copy.
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public QSMonitoringLogType getType() {
        return type;
    }

    public void setType(QSMonitoringLogType type) {
        this.type = type;
    }

    public Long getCellularCid() {
        // Returns a Long that may be null; unboxing a null into long throws NullPointerException.
        return cellularCid;
    }

    public void setCellularCid(Long cellularCid) {
        this.cellularCid = cellularCid;
    }

    public Long getCellularLac() {
        return cellularLac;
    }

    public void setCellularLac(Long cellularLac) {
        this.cellularLac = cellularLac;
    }

    public String getCellularMccmnc() {
        return cellularMccmnc;
    }

    public void setCellularMccmnc(String cellularMccmnc) {
        this.cellularMccmnc = cellularMccmnc;
    }

    public Integer getSignalDbm() {
        return signalDbm;
    }

    public void setSignalDbm(Integer signalDbm) {
        this.signalDbm = signalDbm;
    }

    public Integer getSignalQuality() {
        return signalQuality;
    }

    public void setSignalQuality(Integer signalQuality) {
        this.signalQuality = signalQuality;
    }

    public Integer getLteRsrp() {
        return lteRsrp;
    }

    public void setLteRsrp(Integer lteRsrp) {
        this.lteRsrp = lteRsrp;
    }

    public Integer getLteRsrq() {
        return lteRsrq;
    }

    public void setLteRsrq(Integer lteRsrq) {
        this.lteRsrq = lteRsrq;
    }

    public Integer getLteRssnr() {
        return lteRssnr;
    }

    public void setLteRssnr(Integer lteRssnr) {
        this.lteRssnr = lteRssnr;
    }

    public Integer getLteCqi() {
        return lteCqi;
    }

    public void setLteCqi(Integer lteCqi) {
        this.lteCqi = lteCqi;
    }

    public Boolean getLocationGpsEnabled() {
        return locationGpsEnabled;
    }

    public void setLocationGpsEnabled(Boolean locationGpsEnabled) {
        this.locationGpsEnabled = locationGpsEnabled;
    }

    public Double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public Double getLocationSpeed() {
        return locationSpeed;
    }

    public void setLocationSpeed(Double locationSpeed) {
        this.locationSpeed = locationSpeed;
    }

    public Double getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(Double locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public QSLocationProvider getLocationProvider() {
        return locationProvider;
    }

    public void setLocationProvider(QSLocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    public QSNetworkTechno getNetworkTechno() {
        return networkTechno;
    }

    public void setNetworkTechno(QSNetworkTechno networkTechno) {
        this.networkTechno = networkTechno;
    }

    public QSNetworkFamily getNetworkType() {
        return networkType;
    }

    public void setNetworkType(QSNetworkFamily networkType) {
        this.networkType = networkType;
    }

    public Integer getNetworkTechnoEnum() {
        // Returns the Integer form, which may be null even when networkTechno is set, since the
        // two are stored apart.
        return networkTechnoEnum;
    }

    public void setNetworkTechnoEnum(Integer networkTechnoEnum) {
        this.networkTechnoEnum = networkTechnoEnum;
    }

    public Integer getNetworkTypeEnum() {
        return networkTypeEnum;
    }

    public void setNetworkTypeEnum(Integer networkTypeEnum) {
        this.networkTypeEnum = networkTypeEnum;
    }

    public Long getCellularDLTraffic() {
        return cellularDLTraffic;
    }

    public void setCellularDLTraffic(Long cellularDLTraffic) {
        // Sets the total only; the matching delta field keeps its old value.
        this.cellularDLTraffic = cellularDLTraffic;
    }

    public Long getCellularULTraffic() {
        return cellularULTraffic;
    }

    public void setCellularULTraffic(Long cellularULTraffic) {
        this.cellularULTraffic = cellularULTraffic;
    }

    public Long getWifiDLTraffic() {
        return wifiDLTraffic;
    }

    public void setWifiDLTraffic(Long wifiDLTraffic) {
        this.wifiDLTraffic = wifiDLTraffic;
    }

    public Long getWifiULTraffic() {
        return wifiULTraffic;
    }

    public void setWifiULTraffic(Long wifiULTraffic) {
        this.wifiULTraffic = wifiULTraffic;
    }

    public Long getDeltaDLCellularTraffic() {
        return deltaDLCellularTraffic;
    }

    public void setDeltaDLCellularTraffic(Long deltaDLCellularTraffic) {
        this.deltaDLCellularTraffic = deltaDLCellularTraffic;
    }

    public Long getDeltaULCellularTraffic() {
        return deltaULCellularTraffic;
    }

    public void setDeltaULCellularTraffic(Long deltaULCellularTraffic) {
        this.deltaULCellularTraffic = deltaULCellularTraffic;
    }

    public Long getDeltaDLWifiTraffic() {
        return deltaDLWifiTraffic;
    }

    public void setDeltaDLWifiTraffic(Long deltaDLWifiTraffic) {
        this.deltaDLWifiTraffic = deltaDLWifiTraffic;
    }

    public Long getDeltaULWifiTraffic() {
        return deltaULWifiTraffic;
    }

    public void setDeltaULWifiTraffic(Long deltaULWifiTraffic) {
        this.deltaULWifiTraffic = deltaULWifiTraffic;
    }

    public String getNetworkInternalIP() {
        return networkInternalIP;
    }

    public void setNetworkInternalIP(String networkInternalIP) {
        this.networkInternalIP = networkInternalIP;
    }

    public Boolean getSent() {
        // May return null, so check it before unboxing into boolean.
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    public Boolean getNetworkIsConnected() {
        // The connectivity flags are boxed, and each may be null regardless of networkState.
        return networkIsConnected;
    }

    public void setNetworkIsConnected(Boolean networkIsConnected) {
        this.networkIsConnected = networkIsConnected;
    }

    public Boolean getNetworkIsAvailable() {
        return networkIsAvailable;
    }

    public void setNetworkIsAvailable(Boolean networkIsAvailable) {
        this.networkIsAvailable = networkIsAvailable;
    }

    public NetworkInfo.State getNetworkState() {
        return networkState;
    }

    public void setNetworkState(NetworkInfo.State networkState) {
        this.networkState = networkState;
    }

    public Boolean getNetworkIsRoaming() {
        return networkIsRoaming;
    }

    public void setNetworkIsRoaming(Boolean networkIsRoaming) {
        this.networkIsRoaming = networkIsRoaming;
    }

    public Boolean getWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(Boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiBSSID() {
        return wifiBSSID;
    }

    public void setWifiBSSID(String wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    public Integer getWifiRssi() {
        return wifiRssi;
    }

    public void setWifiRssi(Integer wifiRssi) {
        this.wifiRssi = wifiRssi;
    }

    public float getBatteryLevel() {
        // Returns 0.0 for a log whose level was never set.
        return batteryLevel;
    }

    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public QSBatteryStatus getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(QSBatteryStatus batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public QSBatteryPluggedSource getBatteryPluggedSource() {
        return batteryPluggedSource;
    }

    public void setBatteryPluggedSource(QSBatteryPluggedSource batteryPluggedSource) {
        this.batteryPluggedSource = batteryPluggedSource;
    }

    public boolean getIsFromTimer() {
        // Never null, since the field is primitive.
        return isFromTimer;
    }

    public void setIsFromTimer(boolean isFromTimer) {
        this.isFromTimer = isFromTimer;
    }

    public Long getIdMonitoringSession() {
        // May be null when the log is not tied to a session.
        return idMonitoringSession;
    }

    public void setIdMonitoringSession(Long idMonitoringSession) {
        this.idMonitoringSession = idMonitoringSession;
    }
    //endregion
}
