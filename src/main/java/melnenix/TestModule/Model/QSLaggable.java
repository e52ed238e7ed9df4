package melnenix.TestModule.Model;

/**
 * A tester that counts stream lags (stalls): how many, and their total duration in nanoseconds.
 */
public interface QSLaggable {

    int getLagCount();

    long getLagDuration();
}
