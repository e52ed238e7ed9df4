/*
 * Holds one monitoring session as mutable fields: built empty, filled through setters, read
 * through getters and printed whole by toString. The int fields such as serverId, duration and
 * scenarioId read 0 and the flags read false until set, while the String and Date fields read
 * null.
 */
package melnenix.Database.room.Entities;

import java.util.Date;

/**
 * A monitoring session: the SIM and user context under which monitoring logs are collected, and
 * whether it was sent. A stand-alone session is not run along a scenario.
 */
public class QSMonitoringSession {

    /**
     * id and serverId are separate ints, both 0 until set, and nothing here keeps them related.
     */
    int id;
    int serverId;
    /**
     * Stored by reference, so later changes to the caller's Date show here.
     */
    Date date;
    /**
     * Primitive int with no unit fixed by this class.
     */
    int duration;
    String imsi;
    String simIsoCountryCode;
    String simMccmnc;
    String simServiceProviderName;
    String apn;
    String voiceMail;
    String userReference;
    String userComment;
    /**
     * Nullable Integer, so a session can have none; unboxing it into int throws
     * NullPointerException when it is null.
     */
    Integer userIncidentIdTicket;
    boolean isSent;
    /**
     * scenarioId is a primitive int, so a session without a scenario still reads 0, not null.
     * isStandAlone is a separate flag, and the class does not tie the two together.
     */
    int scenarioId;
    String token;
    boolean isStandAlone;

    /**
     * Leaves reference fields null, ints at 0 and both flags false.
     */
    public QSMonitoringSession() {
    }

    @Override
    public String toString() {
        // Joins every field, the token included, into one line, with nulls printed as null.
        return "QSMonitoringSession{" +
                "id=" + id +
                ", serverId=" + serverId +
                ", date=" + date +
                ", duration=" + duration +
                ", imsi=" + imsi +
                ", simIsoCountryCode=" + simIsoCountryCode +
                ", simMccmnc=" + simMccmnc +
                ", simServiceProviderName=" + simServiceProviderName +
                ", apn=" + apn +
                ", voiceMail=" + voiceMail +
                ", userReference=" + userReference +
                ", userComment=" + userComment +
                ", userIncidentIdTicket=" + userIncidentIdTicket +
                ", isSent=" + isSent +
                ", scenarioId=" + scenarioId +
                ", token=" + token +
                ", isStandAlone=" + isStandAlone +
                '}';
    }

    //region Getter Setter
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public Date getDate() {
        // Returns the stored Date itself, not a copy.
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getSimIsoCountryCode() {
        return simIsoCountryCode;
    }

    public void setSimIsoCountryCode(String simIsoCountryCode) {
        this.simIsoCountryCode = simIsoCountryCode;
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

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getVoiceMail() {
        return voiceMail;
    }

    public void setVoiceMail(String voiceMail) {
        this.voiceMail = voiceMail;
    }

    public String getUserReference() {
        return userReference;
    }

    public void setUserReference(String userReference) {
        this.userReference = userReference;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public Integer getUserIncidentIdTicket() {
        // May return null when no value was set.
        return userIncidentIdTicket;
    }

    public void setUserIncidentIdTicket(Integer userIncidentIdTicket) {
        this.userIncidentIdTicket = userIncidentIdTicket;
    }

    public boolean getIsSent() {
        // Reads false until setIsSent(true) is called; nothing in this class sets it.
        return isSent;
    }

    public void setIsSent(boolean isSent) {
        this.isSent = isSent;
    }

    public int getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(int scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getIsStandAlone() {
        // Reads false for a new session unless setIsStandAlone(true) is called.
        return isStandAlone;
    }

    public void setIsStandAlone(boolean isStandAlone) {
        this.isStandAlone = isStandAlone;
    }
    //endregion
}
