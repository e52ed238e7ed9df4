package melnenix.Benchmark;

/**
 * Area the community benchmark figures are computed over.
 */
public enum RequestScope {
    region("region");

    private final String stringValue;

    RequestScope(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
