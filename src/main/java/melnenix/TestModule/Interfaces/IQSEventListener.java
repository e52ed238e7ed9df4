package melnenix.TestModule.Interfaces;

/**
 * Receives the named events (network change, location change...) that the system metrics managers
 * report while a test runs.
 */
public interface IQSEventListener {

    void traceEvent(String eventName);
}
