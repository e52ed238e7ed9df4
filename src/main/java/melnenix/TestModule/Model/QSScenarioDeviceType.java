package melnenix.TestModule.Model;

/**
 * Role of the device in a scenario, stored and received by constant name.
 */
public enum QSScenarioDeviceType {
    master, slave, specific
}
