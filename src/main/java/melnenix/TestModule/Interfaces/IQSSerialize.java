package melnenix.TestModule.Interfaces;

import java.util.HashMap;

/**
 * Objects sent to the collector give their JSON form as a map.
 */
public interface IQSSerialize {

    HashMap<String, Object> getSerialized();
}
