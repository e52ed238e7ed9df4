package melnenix.TestModule.Model;

/**
 * A value (mcc-mnc, SSID, BSSID) stored with the form it was taken in. Stored as
 * "type###value" by QSSwitchableConverter.
 */
public class QSSwitchable {

    private QSSwitchableType type;
    private String value;

    public QSSwitchable(QSSwitchableType type, String value) {
        this.type = type;
        this.value = value;
    }

    public QSSwitchableType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
