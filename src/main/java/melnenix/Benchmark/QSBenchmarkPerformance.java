package melnenix.Benchmark;

/**
 * A community performance for one protocol, as listed by GET /community/benchmarks.
 */
public class QSBenchmarkPerformance {

    private String protocol;
    private Double value;

    public String getProtocol() {
        return protocol;
    }

    public Double getValue() {
        return value;
    }
}
