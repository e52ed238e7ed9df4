package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

/**
 * Type-specific parameters of an action configuration. QSActionConfiguration.getKeyValues adds
 * the subclass's key/values to its own.
 */
public abstract class QSExtraConfiguration {

    public abstract LinkedHashMap<String, Object> getKeyValues();
}
