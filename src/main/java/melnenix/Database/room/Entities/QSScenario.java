/*
 * Describes a test scenario: its identity, name, type, device type, an ordered list of
 * QSActionFactory steps, timeout groups, a scenario configuration, an active flag and a tag. Apart
 * from plain accessors, getTimeoutGroups(int) selects the timeout groups that start at a given
 * position. A new instance defaults to type CUSTOM, device type master and active.
 */
package melnenix.Database.room.Entities;

import java.util.ArrayList;

import melnenix.TestModule.Model.QSScenarioDeviceType;
import melnenix.TestModule.Model.QSScenarioType;

public class QSScenario {

    long id;
    long objectId;
    String name;
    String details = null;

    QSScenarioType type = QSScenarioType.CUSTOM;

    QSScenarioDeviceType deviceType = QSScenarioDeviceType.master;

    /**
     * The factories are kept in list order; each produces a QSAction through bestConfiguration and
     * generateAction.
     */
    ArrayList<QSActionFactory> actions;

    /**
     * Stays null unless the full constructor or setTimeoutGroups supplies a list.
     * getTimeoutGroups(int) iterates it, so it throws NullPointerException while this is null.
     */
    ArrayList<QSTimeoutGroup> timeoutGroups;

    QSScenarioConfiguration configuration;

    /**
     * The no-arg constructor keeps this initializer's true, and the full constructor sets true
     * again, so a scenario is inactive only after setActive(false).
     */
    private boolean active = true;
    String tag;

    public QSScenario() {
    }

    public QSScenario(ArrayList<QSActionFactory> actions, ArrayList<QSTimeoutGroup> timeoutGroups, long objectId, String name, QSScenarioType type, QSScenarioDeviceType deviceType, String details, QSScenarioConfiguration scenarioConfiguration, String tag) {
        this.actions = actions;
        this.timeoutGroups = timeoutGroups;
        this.objectId = objectId;
        this.name = name;
        this.type = type;
        this.deviceType = deviceType;
        this.details = details;
        this.configuration = scenarioConfiguration;
        this.active = true;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "QSScenario{" +
                "id=" + id +
                ", objectId=" + objectId +
                ", name='" + name + '\'' +
                ", details='" + details + '\'' +
                ", type=" + type +
                ", deviceType=" + deviceType +
                ", actions=" + actions +
                ", timeoutGroups=" + timeoutGroups +
                ", configuration=" + configuration +
                ", active=" + active +
                ", tag=" + tag +
                '}';
    }

    //region Getter Setter
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceType(QSScenarioDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public QSScenarioDeviceType getDeviceType() {
        return deviceType;
    }

    public QSScenarioType getType() {
        return type;
    }

    public void setType(QSScenarioType type) {
        this.type = type;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public ArrayList<QSActionFactory> getActions() {
        return actions;
    }

    public void setActions(ArrayList<QSActionFactory> actions) {
        this.actions = actions;
    }

    public ArrayList<QSTimeoutGroup> getTimeoutGroups() {
        return timeoutGroups;
    }

    /**
     * A null argument is ignored and the previous list kept, so this setter cannot clear the
     * groups back to null.
     */
    public void setTimeoutGroups(ArrayList<QSTimeoutGroup> timeoutGroups) {
        if (timeoutGroups != null)
            this.timeoutGroups = timeoutGroups;
    }

    public QSScenarioConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(QSScenarioConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Keeps the groups whose getFrom() equals startingIndex, in their stored order. For example,
     * groups with from 0, 2, 2 and startingIndex 2 give the two latter groups. With no match it
     * returns an empty list, never null.
     */
    public ArrayList<QSTimeoutGroup> getTimeoutGroups(int startingIndex) {
        ArrayList<QSTimeoutGroup> groups = new ArrayList<>(0);
        for (QSTimeoutGroup timeoutGroup : timeoutGroups)
            if (timeoutGroup.getFrom() == startingIndex)
                groups.add(timeoutGroup);
        return groups;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    //endregion


}
