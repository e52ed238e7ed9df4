package melnenix.TestModule.Model;

/**
 * Whether a QSSwitchable value was read as is (value) or hidden (hashed) before being stored.
 */
public enum QSSwitchableType {
    value, hashed
}
