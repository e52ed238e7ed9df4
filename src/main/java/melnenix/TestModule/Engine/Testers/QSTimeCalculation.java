package melnenix.TestModule.Engine.Testers;

/**
 * How a tester's "time" result is read: defaultTime takes it (or the runner's own stamps) as
 * System.nanoTime() values and derives the duration, specificTime takes it as a duration already
 * in milliseconds.
 */
public enum QSTimeCalculation {
    defaultTime,
    specificTime
}
