package melnenix.Benchmark;

import java.util.List;

/**
 * Content of the score explanation answer: the relative performance of each measured protocol.
 * The list is read by BenchmarkRelativePerfApiResponseDeserialiser.
 */
public class QSBenchmarkRelativePerfScore {

    private List<QSBenchmarkRelativePerf> explanations;

    public List<QSBenchmarkRelativePerf> getExplanations() {
        return explanations;
    }
}
