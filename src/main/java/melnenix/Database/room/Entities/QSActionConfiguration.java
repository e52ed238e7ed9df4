/*
 * Holds one set of run parameters for an action: object id, endless flag, default flag, network
 * family, timeout, wait duration and optional extra settings. getKeyValues flattens them into an
 * ordered map. QSActionFactory picks one of these per network family and falls back to the entry
 * whose default flag is set.
 */
package melnenix.Database.room.Entities;

import java.util.LinkedHashMap;

import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfiguration;
import melnenix.TestModule.Model.QSNetworkFamily;

public class QSActionConfiguration {

    /**
     * Starts at 0 and changes only through setId; toString prints it, but getKeyValues leaves it
     * out.
     */
    int id = 0;
    /**
     * Neither constructor assigns this link to the owning factory; only setIdQSActionFactory sets
     * it.
     */
    long idQSActionFactory;
    long objectId;
    boolean endlessMode;
    boolean isDefault;
    /**
     * QSActionFactory.bestConfiguration compares this with == against the requested family.
     * getKeyValues calls name() on it, so a null techno throws NullPointerException there.
     */
    QSNetworkFamily techno;
    long timeout;
    long waitDuration;

    public void setWaitDuration(long waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * May be null: getKeyValues then emits only the five base keys. For download actions
     * QSActionFactory casts it to QSExtraConfigurationDownload.
     */
    QSExtraConfiguration extra;

    public QSActionConfiguration(long objectId, boolean endlessMode, boolean isDefault, QSNetworkFamily techno, long timeout, long waitDuration, QSExtraConfiguration extraConfiguration) {
        this.objectId = objectId;
        this.endlessMode = endlessMode;
        this.isDefault = isDefault;
        this.techno = techno;
        this.timeout = timeout;
        this.waitDuration = waitDuration;
        this.extra = extraConfiguration;
    }

    public QSActionConfiguration() {
    }

    @Override
    public String toString() {
        return "QSActionConfiguration{" +
                "id=" + id +
                ", objectId=" + objectId +
                ", endlessMode=" + endlessMode +
                ", isDefault=" + isDefault +
                ", techno=" + techno +
                ", timeout=" + timeout +
                ", waitDuration=" + waitDuration +
                ", extra=" + extra +
                ", idQSActionFactory=" + idQSActionFactory +
                '}';
    }

    //region Getter Setter
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getIdQSActionFactory() {
        return idQSActionFactory;
    }

    public void setIdQSActionFactory(long idQSActionFactory) {
        this.idQSActionFactory = idQSActionFactory;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public boolean isEndlessMode() {
        return endlessMode;
    }

    public void setEndlessMode(boolean endlessMode) {
        this.endlessMode = endlessMode;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public QSNetworkFamily getTechno() {
        // Returns the stored techno as configured.
        return techno;
    }

    public void setTechno(QSNetworkFamily techno) {
        this.techno = techno;

    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getWaitDuration() {
        return waitDuration;
    }

    public QSExtraConfiguration getExtra() {
        return extra;
    }

    public void setExtra(QSExtraConfiguration extra) {
        this.extra = extra;
    }

    /**
     * Keys come out in insertion order: default, timeout, waitDuration, techno, endlessMode, then
     * the extra keys. An extra key with one of these names replaces the base value but keeps the
     * base key's position. For example, timeout 5000 with extra {"timeout":1} yields timeout=1 as
     * the second entry.
     */
    public LinkedHashMap<String, Object> getKeyValues() {
        LinkedHashMap<String, Object> keyValues = new LinkedHashMap<>(0);
        keyValues.put("default", this.isDefault);
        keyValues.put("timeout", this.timeout);
        keyValues.put("waitDuration", this.waitDuration);
        keyValues.put("techno", this.techno.name());
        keyValues.put("endlessMode", this.endlessMode);

        if (this.extra != null)
            keyValues.putAll(this.extra.getKeyValues());
        return keyValues;
    }
    //endregion


}
