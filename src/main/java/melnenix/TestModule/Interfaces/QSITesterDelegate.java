/*
 * Callbacks through which a QSTestRunner reports one test's course to its delegate:
 * initialization, start, metric updates, end of measuring, a wait and the end. Each call carries
 * the runner, so one delegate can follow several runners.
 */
package melnenix.TestModule.Interfaces;

import melnenix.TestModule.Engine.QSTestRunner;
import melnenix.TestModule.Model.Exceptions.QSTestError;
import melnenix.TestModule.Model.QSTestInstantMetrics;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;

/**
 * Steps of one test as QSTestRunner reports them.
 */
public interface QSITesterDelegate {

    void willInitialize(QSTestRunner testRunner);

    void didTraceEvent(String eventName);

    void didFailInitializing(QSTestError error, QSTestRunner testRunner);

    void willStart(QSTestRunner testRunner);

    /**
     * This overload also carries the test's progress.
     */
    void didUpdate(QSTestInstantMetrics metrics, float progress, QSTestRunner testRunner);

    void didUpdate(QSTestInstantMetrics metrics, QSTestRunner testRunner);

    void didFinishedMeasuring(QSTestStatus state, QSTestMetrics metrics, QSTestError error, QSTestRunner testRunner);

    void willWait(long waitingTime, QSTestRunner testRunner);

    void didFinish(QSTestStatus state, QSTestMetrics metrics, QSTestError error, QSTestRunner testRunner);
}
