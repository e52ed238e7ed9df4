/*
 * Carries one incident ticket as plain data. The all-argument constructor sets every field at
 * once, and the getters and setters then read or replace single fields; toString joins them all
 * into one line. No method checks a value or ties two fields together, so any rule between fields,
 * such as a submit time coming after the incident time, is left to the code that fills the ticket.
 */
package melnenix.Database.room.Entities;

import java.util.Date;

import melnenix.TestModule.Model.LocationType;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.TestModule.Model.QSNetworkTechno;

/**
 * An incident reported by the user: when and where it happened, the SIM, cell and network at
 * that time, and the cycle it is linked to. isSent tells whether it reached the backend.
 */
public class QSIncidentTicket {

    /**
     * id and objectId are primitive ints, so a ticket has no unset state for them; an unknown
     * value reads as 0.
     */
    int id;
    int objectId;
    /**
     * The incident time and the submit time are kept as two separate Dates, and nothing here
     * orders them.
     */
    Date dateTime;
    Date submitDatetime;
    /**
     * Primitive flags that read false unless the constructor or a setter passes true.
     */
    boolean delayedTicket;
    boolean thisDevice;
    /**
     * Location uses boxed Doubles so it can be null when no position is known; latitude comes
     * before longitude here and in the constructor.
     */
    Double locationLatitude;
    Double locationLongitude;
    String locationCountryCode;
    /**
     * Like every reference field here, this may be null; the constructor stores whatever it is
     * given.
     */
    LocationType userLocationType;
    String userAddress;
    String userComment;
    /**
     * SIM fields are plain Strings, stored exactly as passed, with no format check.
     */
    String simCountryCode;
    String simMccmnc;
    String simServiceProviderName;
    String simImsi;
    String cellularApn;
    String cellularLac;
    String cellularCid;
    /**
     * This field is named networkTechno and typed QSNetworkTechno, while the next one is named
     * networkType but typed QSNetworkFamily, so its setter takes a family value.
     */
    QSNetworkTechno networkTechno;
    QSNetworkFamily networkType;
    String networkExternalIp;
    String networkIspIp;
    String appVersion;
    /**
     * idQSIncident and idQSCycle are nullable Integer links, so a ticket can exist without either;
     * unboxing a null one into int throws NullPointerException.
     */
    Integer idQSIncident;
    /**
     * Primitive flag that reads false unless passed true; nothing in this class changes it on its
     * own.
     */
    boolean isSent;
    Integer idQSCycle;

    /**
     * This is the only constructor, and it takes all 27 fields in declaration order with no
     * defaults, so callers must pass every value, nulls included. Parameters match by position
     * only, so neighbours of the same type, such as the two coordinates or the runs of Strings,
     * are told apart only by their place in the list.
     */
    public QSIncidentTicket(int id, int objectId, Date dateTime, Date submitDatetime, boolean delayedTicket, boolean thisDevice, Double locationLatitude, Double locationLongitude, String locationCountryCode, LocationType userLocationType, String userAddress, String userComment, String simCountryCode, String simMccmnc, String simServiceProviderName, String simImsi, String cellularApn, String cellularLac, String cellularCid, QSNetworkTechno networkTechno, QSNetworkFamily networkType, String networkExternalIp, String networkIspIp, String appVersion, Integer idQSIncident, boolean isSent, Integer idQSCycle) {
        this.id = id;
        this.objectId = objectId;
        // Dates are stored by reference, not copied, so later changes to the caller's Date objects
        // show in this ticket.
        this.dateTime = dateTime;
        this.submitDatetime = submitDatetime;
        this.delayedTicket = delayedTicket;
        this.thisDevice = thisDevice;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.locationCountryCode = locationCountryCode;
        this.userLocationType = userLocationType;
        this.userAddress = userAddress;
        this.userComment = userComment;
        this.simCountryCode = simCountryCode;
        this.simMccmnc = simMccmnc;
        this.simServiceProviderName = simServiceProviderName;
        this.simImsi = simImsi;
        this.cellularApn = cellularApn;
        this.cellularLac = cellularLac;
        this.cellularCid = cellularCid;
        this.networkTechno = networkTechno;
        this.networkType = networkType;
        this.networkExternalIp = networkExternalIp;
        this.networkIspIp = networkIspIp;
        this.appVersion = appVersion;
        this.idQSIncident = idQSIncident;
        this.isSent = isSent;
        this.idQSCycle = idQSCycle;
    }

    @Override
    public String toString() {
        // Joins every field into one line, with Dates in their Date.toString form and nulls as the
        // word null.
        return "QSIncidentTicket{" +
                "id=" + id +
                ", objectId=" + objectId +
                ", dateTime=" + dateTime +
                ", submitDatetime=" + submitDatetime +
                ", delayedTicket=" + delayedTicket +
                ", thisDevice=" + thisDevice +
                ", locationLatitude=" + locationLatitude +
                ", locationLongitude=" + locationLongitude +
                ", locationCountryCode=" + locationCountryCode +
                ", userLocationType=" + userLocationType +
                ", userAddress=" + userAddress +
                ", userComment=" + userComment +
                ", simCountryCode=" + simCountryCode +
                ", simMccmnc=" + simMccmnc +
                ", simServiceProviderName=" + simServiceProviderName +
                ", simImsi=" + simImsi +
                ", cellularApn=" + cellularApn +
                ", cellularLac=" + cellularLac +
                ", cellularCid=" + cellularCid +
                ", networkTechno=" + networkTechno +
                ", networkType=" + networkType +
                ", networkExternalIp=" + networkExternalIp +
                ", networkIspIp=" + networkIspIp +
                ", appVersion=" + appVersion +
                ", idQSIncident=" + idQSIncident +
                ", isSent=" + isSent +
                ", idQSCycle=" + idQSCycle +
                '}';
    }

    //region Getter Setter
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public Date getDateTime() {
        // Returns the stored Date itself, so a caller that mutates it changes this ticket too.
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        // Replaces the incident time alone; submitDatetime keeps its value.
        this.dateTime = dateTime;
    }

    public Date getSubmitDatetime() {
        return submitDatetime;
    }

    public void setSubmitDatetime(Date submitDatetime) {
        this.submitDatetime = submitDatetime;
    }

    public boolean getDelayedTicket() {
        // Boolean getters here use a get prefix, such as getDelayedTicket and getIsSent, not an is
        // prefix.
        return delayedTicket;
    }

    public void setDelayedTicket(boolean delayedTicket) {
        this.delayedTicket = delayedTicket;
    }

    public boolean getThisDevice() {
        return thisDevice;
    }

    public void setThisDevice(boolean thisDevice) {
        this.thisDevice = thisDevice;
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

    public String getLocationCountryCode() {
        return locationCountryCode;
    }

    public void setLocationCountryCode(String locationCountryCode) {
        this.locationCountryCode = locationCountryCode;
    }

    public LocationType getUserLocationType() {
        return userLocationType;
    }

    public void setUserLocationType(LocationType userLocationType) {
        this.userLocationType = userLocationType;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public String getSimCountryCode() {
        return simCountryCode;
    }

    public void setSimCountryCode(String simCountryCode) {
        this.simCountryCode = simCountryCode;
    }

    public String getSimMccmnc() {
        return simMccmnc;
    }

    public void setSimMccmnc(String simMccmnc) {
        this.simMccmnc = simMccmnc;
    }

    public String getSimServiceProviderName() {
        return simServiceProviderName;
    }

    public void setSimServiceProviderName(String simServiceProviderName) {
        this.simServiceProviderName = simServiceProviderName;
    }

    public String getSimImsi() {
        return simImsi;
    }

    public void setSimImsi(String simImsi) {
        this.simImsi = simImsi;
    }

    public String getCellularApn() {
        return cellularApn;
    }

    public void setCellularApn(String cellularApn) {
        this.cellularApn = cellularApn;
    }

    public String getCellularLac() {
        return cellularLac;
    }

    public void setCellularLac(String cellularLac) {
        this.cellularLac = cellularLac;
    }

    public String getCellularCid() {
        return cellularCid;
    }

    public void setCellularCid(String cellularCid) {
        this.cellularCid = cellularCid;
    }

    public QSNetworkTechno getNetworkTechno() {
        return networkTechno;
    }

    public void setNetworkTechno(QSNetworkTechno networkTechno) {
        this.networkTechno = networkTechno;
    }

    public QSNetworkFamily getNetworkType() {
        // Returns the family value held in networkType, not a QSNetworkTechno.
        return networkType;
    }

    public void setNetworkType(QSNetworkFamily networkType) {
        this.networkType = networkType;
    }

    public String getNetworkExternalIp() {
        return networkExternalIp;
    }

    public void setNetworkExternalIp(String networkExternalIp) {
        this.networkExternalIp = networkExternalIp;
    }

    public String getNetworkIspIp() {
        return networkIspIp;
    }

    public void setNetworkIspIp(String networkIspIp) {
        this.networkIspIp = networkIspIp;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Integer getIdQSIncident() {
        // May return null when no incident is linked; check for null before unboxing.
        return idQSIncident;
    }

    public void setIdQSIncident(Integer idQSIncident) {
        this.idQSIncident = idQSIncident;
    }

    public boolean getIsSent() {
        return isSent;
    }

    public void setIsSent(boolean isSent) {
        // Sets the flag only; no other field changes with it.
        this.isSent = isSent;
    }

    public Integer getIdQSCycle() {
        // Like idQSIncident, this may be null, so assigning the result to an int fails when it is
        // null.
        return idQSCycle;
    }

    public void setIdQSCycle(Integer idQSCycle) {
        this.idQSCycle = idQSCycle;
    }
    //endregion
}
