/*
 * Holds the number of connections a TCP ping test times and exposes it through the getKeyValues
 * override of QSExtraConfiguration as a one-entry ordered map.
 */
package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

/**
 * Parameters of a TCP ping test: the number of connections to time.
 */
public class QSExtraConfigurationPingTCP extends QSExtraConfiguration {

    int count;

    @Override
    public String toString() {
        return "QSExtraConfigurationPingTCP{" +
                "count=" + count +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        // Capacity 0 is only a starting size; the map grows on the put below. Example: count 5
        // gives {count=5}.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("count", count);
        return map;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public QSExtraConfigurationPingTCP() {
    }

    public QSExtraConfigurationPingTCP(int count) {
        this.count = count;
    }
}
