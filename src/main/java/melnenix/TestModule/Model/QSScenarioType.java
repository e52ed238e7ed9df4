package melnenix.TestModule.Model;

/**
 * Kind of scenario, stored and received by constant name.
 */
public enum QSScenarioType {
    FULLTEST, SPEEDTEST, CUSTOM
}
