package melnenix.TestModule.Model;

/**
 * Outcome of one test. Stored by constant name (TestStatusConverter).
 */
public enum QSTestStatus {
    ok, timeout, failed, offline
}
