package melnenix.Database.room.Entities;

import java.util.Date;

/**
 * A group of consecutive tests of a scenario that share one time budget: it covers the test
 * indices [from, from + length) and times out `timeout` seconds after its first test started.
 */
public class QSTimeoutGroup {

    int id;
    int from;
    int length;
    int timeout;
    long idScenario;

    /**
     * Set when the group's first test starts; not stored.
     */
    Date startDate;

    public QSTimeoutGroup() {
    }

    /**
     * True once the group has started and its timeout has elapsed.
     */
    public boolean didTimeout() {
        return startDate != null && new Date().getTime() - startDate.getTime() >= timeout * 1000L;
    }

    @Override
    public String toString() {
        return "QSTimeoutGroup{" +
                "id=" + id +
                ", from=" + from +
                ", length=" + length +
                ", timeout=" + timeout +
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

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long getIdScenario() {
        return idScenario;
    }

    public void setIdScenario(long idScenario) {
        this.idScenario = idScenario;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    //endregion
}
