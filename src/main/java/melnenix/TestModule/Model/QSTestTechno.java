package melnenix.TestModule.Model;

/**
 * A network technology value tagged with its kind. Stored as "type###value" by
 * QSTestTechnoConverter.
 */
public class QSTestTechno {

    private QSNetworkTestTechnoType type;
    private int value;

    public QSTestTechno(QSNetworkTestTechnoType type, int value) {
        this.type = type;
        this.value = value;
    }

    public QSNetworkTestTechnoType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
