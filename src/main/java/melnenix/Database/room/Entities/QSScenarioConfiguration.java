/*
 * Holds one scenario configuration as mutable fields, set through setters and read through
 * getters, with toString printing them all. Each flag is a primitive boolean that reads false
 * until set, and loopCount reads 0. The delay, frequency and size values are boxed Integers that
 * stay null until set, so a missing setting can be told apart from 0.
 */
package melnenix.Database.room.Entities;

import melnenix.TestModule.Model.QSLaunchMode;

/**
 * Run settings of a scenario: launch mode and loops, monitoring, and what happens to the cycle
 * when it ends. Delays are in seconds.
 */
public class QSScenarioConfiguration {

    /**
     * id is a primitive int and reads 0 until set, while objectId is a nullable Integer.
     */
    int id;
    Integer objectId;
    String name;
    boolean askUserInput;
    /**
     * launchModeRaw keeps the mode as a String and launchMode keeps it as a QSLaunchMode. Neither
     * setter updates the other, so both must be set if they are to agree.
     */
    String launchModeRaw;
    /**
     * Primitive int, 0 for a new configuration; no range check is done here, so a negative count
     * is stored as given.
     */
    int loopCount;
    /**
     * The three delays are nullable Integers; unboxing a null one into int throws
     * NullPointerException, so check them before use.
     */
    Integer loopDelay;
    Integer autoLaunchFirstDelay;
    Integer autoLaunchNextDelay;
    /**
     * Primitive flag stored apart from monitoringFrequency and monitoringBatchSize, so those can
     * hold values while it is false.
     */
    boolean monitoringEnabled;
    Integer monitoringFrequency;
    Integer monitoringBatchSize;
    boolean clockMode;
    boolean sendCycleOnFinish;
    boolean keepTraces;
    boolean reverseGeocoding;
    boolean ipGeocoding;
    QSLaunchMode launchMode;
    /**
     * Link to a scenario as a boxed Long, null when unset, while QSMonitoringSession holds its
     * scenarioId as int.
     */
    Long idScenario;

    /**
     * Leaves every field at its Java default.
     */
    public QSScenarioConfiguration() {
    }

    @Override
    public String toString() {
        // Prints both launchModeRaw and launchMode, so any difference between them shows in the
        // output.
        return "QSScenarioConfiguration{" +
                "id=" + id +
                ", objectId=" + objectId +
                ", name=" + name +
                ", askUserInput=" + askUserInput +
                ", launchModeRaw=" + launchModeRaw +
                ", loopCount=" + loopCount +
                ", loopDelay=" + loopDelay +
                ", autoLaunchFirstDelay=" + autoLaunchFirstDelay +
                ", autoLaunchNextDelay=" + autoLaunchNextDelay +
                ", monitoringEnabled=" + monitoringEnabled +
                ", monitoringFrequency=" + monitoringFrequency +
                ", monitoringBatchSize=" + monitoringBatchSize +
                ", clockMode=" + clockMode +
                ", sendCycleOnFinish=" + sendCycleOnFinish +
                ", keepTraces=" + keepTraces +
                ", reverseGeocoding=" + reverseGeocoding +
                ", ipGeocoding=" + ipGeocoding +
                ", launchMode=" + launchMode +
                ", idScenario=" + idScenario +
                '}';
    }

    //region Getter Setter
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getAskUserInput() {
        return askUserInput;
    }

    public void setAskUserInput(boolean askUserInput) {
        this.askUserInput = askUserInput;
    }

    public String getLaunchModeRaw() {
        // Returns the String form, which may differ from getLaunchMode() if only one of them was
        // set.
        return launchModeRaw;
    }

    public void setLaunchModeRaw(String launchModeRaw) {
        this.launchModeRaw = launchModeRaw;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public Integer getLoopDelay() {
        // May return null, which is not the same as a delay of 0.
        return loopDelay;
    }

    public void setLoopDelay(Integer loopDelay) {
        this.loopDelay = loopDelay;
    }

    public Integer getAutoLaunchFirstDelay() {
        return autoLaunchFirstDelay;
    }

    public void setAutoLaunchFirstDelay(Integer autoLaunchFirstDelay) {
        this.autoLaunchFirstDelay = autoLaunchFirstDelay;
    }

    public Integer getAutoLaunchNextDelay() {
        return autoLaunchNextDelay;
    }

    public void setAutoLaunchNextDelay(Integer autoLaunchNextDelay) {
        this.autoLaunchNextDelay = autoLaunchNextDelay;
    }

    public boolean getMonitoringEnabled() {
        return monitoringEnabled;
    }

    public void setMonitoringEnabled(boolean monitoringEnabled) {
        this.monitoringEnabled = monitoringEnabled;
    }

    public Integer getMonitoringFrequency() {
        return monitoringFrequency;
    }

    public void setMonitoringFrequency(Integer monitoringFrequency) {
        this.monitoringFrequency = monitoringFrequency;
    }

    public Integer getMonitoringBatchSize() {
        return monitoringBatchSize;
    }

    public void setMonitoringBatchSize(Integer monitoringBatchSize) {
        this.monitoringBatchSize = monitoringBatchSize;
    }

    public boolean getClockMode() {
        return clockMode;
    }

    public void setClockMode(boolean clockMode) {
        this.clockMode = clockMode;
    }

    public boolean getSendCycleOnFinish() {
        return sendCycleOnFinish;
    }

    public void setSendCycleOnFinish(boolean sendCycleOnFinish) {
        this.sendCycleOnFinish = sendCycleOnFinish;
    }

    public boolean getKeepTraces() {
        return keepTraces;
    }

    public void setKeepTraces(boolean keepTraces) {
        this.keepTraces = keepTraces;
    }

    public boolean getReverseGeocoding() {
        return reverseGeocoding;
    }

    public void setReverseGeocoding(boolean reverseGeocoding) {
        this.reverseGeocoding = reverseGeocoding;
    }

    public boolean getIpGeocoding() {
        return ipGeocoding;
    }

    public void setIpGeocoding(boolean ipGeocoding) {
        this.ipGeocoding = ipGeocoding;
    }

    public QSLaunchMode getLaunchMode() {
        // May return null for a configuration whose enum mode was never set, even if launchModeRaw
        // was.
        return launchMode;
    }

    public void setLaunchMode(QSLaunchMode launchMode) {
        this.launchMode = launchMode;
    }

    public Long getIdScenario() {
        return idScenario;
    }

    public void setIdScenario(Long idScenario) {
        this.idScenario = idScenario;
    }
    //endregion
}
