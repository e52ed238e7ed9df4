/*
 * Mutable description of one step of a test scenario, with plain getters and setters and no
 * validation. It holds the step's type (which buildTester uses to choose a tester), the resource
 * it targets, timeout and wait durations, endless mode and an extra configuration.
 */
package melnenix.TestModule.Model;

import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfiguration;

public class QSAction {

    private long   idConfig;
    private QSActionType              type;
    private String   resource;
    private long              timeout;
    private long         waitDuration;
    private boolean          endlessMode;
    /**
     * Not set by the constructor and left out of toString, so it stays null until setScreenshoot
     * is called.
     */
    private String screenshoot = null;
    private QSExtraConfiguration         extra;

    /**
     * Stores every argument as given, nulls included; a null type would throw NullPointerException
     * later, in the switch of buildTester.
     */
    public QSAction(long idConfig, QSActionType type, String resource, long timeout, long waitDuration, boolean endlessMode, QSExtraConfiguration extra) {
        this.idConfig = idConfig;
        this.extra = extra;
        this.endlessMode = endlessMode;
        this.resource = resource;
        this.timeout = timeout;
        this.waitDuration = waitDuration;
        this.type = type;
    }

    @Override
    public String toString() {
        // String concatenation prints unset references as "null", so this does not throw on
        // missing fields; extra is rendered through its own toString.
        return
                "QSAction{" +
                        "idConfig=" + idConfig +
                        ", type=" + type +
                        ", resource='" + resource + '\'' +
                        ", timeout=" + timeout +
                        ", waitDuration=" + waitDuration +
                        ", endlessMode=" + endlessMode +
                        ", extra=" + extra +
                '}';
    }

    public long getIdConfig() {
        return idConfig;
    }

    public void setIdConfig(long idConfig) {
        this.idConfig = idConfig;
    }

    public QSActionType getType() {
        return type;
    }

    public void setType(QSActionType type) {
        this.type = type;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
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

    public void setWaitDuration(long waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Read by the UDP latency tester's timeout path: in endless mode, a timeout before that test
     * has started is reported as ok rather than timeout.
     */
    public boolean isEndlessMode() {
        return endlessMode;
    }

    public void setEndlessMode(boolean endlessMode) {
        this.endlessMode = endlessMode;
    }

    public QSExtraConfiguration getExtra() {
        return extra;
    }

    public void setExtra(QSExtraConfiguration extra) {
        this.extra = extra;
    }

    public String getScreenshoot() {
        return screenshoot;
    }

    public void setScreenshoot(String screenshoot) {
        this.screenshoot = screenshoot;
    }

}
