package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

/**
 * Parameters of an ICMP ping test: number of echo requests and their payload size in bytes.
 */
public class QSExtraConfigurationPing extends QSExtraConfiguration {

    /**
     * Payload size kept when the configuration gives none: the usual ping payload of 56 bytes.
     */
    static final int DEFAULT_POCKET_SIZE = 56;

    int count;
    int pocketSize = DEFAULT_POCKET_SIZE;

    @Override
    public String toString() {
        return "QSExtraConfigurationPing{" +
                "count=" + count +
                ", pocketSize=" + pocketSize +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("count", count);
        map.put("pocket_size", pocketSize);
        return map;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPocketSize() {
        return pocketSize;
    }

    public void setPocketSize(int pocketSize) {
        this.pocketSize = pocketSize;
    }

    public QSExtraConfigurationPing() {
    }

    public QSExtraConfigurationPing(int count) {
        this.count = count;
    }

    public QSExtraConfigurationPing(int count, int pocketSize) {
        this.count = count;
        this.pocketSize = pocketSize;
    }
}
