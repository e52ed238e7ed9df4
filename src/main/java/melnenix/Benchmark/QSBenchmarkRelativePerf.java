package melnenix.Benchmark;

import melnenix.TestModule.Model.QSActionType;

/**
 * How one measured protocol compares with the community: its value and the gap to the others.
 */
public class QSBenchmarkRelativePerf {

    private final QSActionType protocol;
    private final Double value;
    private final Double gap;

    public QSBenchmarkRelativePerf(QSActionType protocol, Double value, Double gap) {
        this.protocol = protocol;
        this.value = value;
        this.gap = gap;
    }

    public QSActionType getProtocol() {
        return protocol;
    }

    public Double getValue() {
        return value;
    }

    public Double getGap() {
        return gap;
    }
}
