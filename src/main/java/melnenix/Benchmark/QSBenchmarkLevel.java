package melnenix.Benchmark;

/**
 * A community level for one protocol, as listed by GET /community/levels.
 */
public class QSBenchmarkLevel {

    private String protocol;
    private String level;
    private Double value;

    public String getProtocol() {
        return protocol;
    }

    public String getLevel() {
        return level;
    }

    public Double getValue() {
        return value;
    }
}
