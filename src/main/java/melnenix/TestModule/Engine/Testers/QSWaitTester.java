/*
 * doTest only stamps the launch time and never calls its completion handler. The test therefore
 * ends only when the runner calls handleTimeout, which returns the elapsed time and status ok.
 */
package melnenix.TestModule.Engine.Testers;

import java.util.Date;
import java.util.HashMap;

import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;

/**
 * A pause in the scenario: nothing is measured, the test lasts until the runner's timeout (the
 * action's timeout) ends it, with status ok.
 */
public class QSWaitTester extends QSGenericTester {

    public QSWaitTester(QSAction action) {
        super(action);
    }

    @Override
    public void initialize(ICompletionHandler initCompletionHandler) {
        setProgress(0f);
        initCompletionHandler.onSuccess(null);
    }

    @Override
    public void doTest(ICompletionHandler testCompletionHandler) {
        // The completion handler is left uncalled on purpose, so the runner's timeout is what ends
        // the test.
        launchDate = new Date();
        nanoLaunchTime = System.nanoTime();
    }

    @Override
    public HashMap handleTimeout() {
        HashMap result = new HashMap(4);
        long now = System.nanoTime();
        // If handleTimeout comes before doTest has stamped a launch, no elapsedTime is put.
        if (nanoLaunchTime != null && nanoLaunchTime > 0) {
            // Nanoseconds are turned into milliseconds: 2,500,000,000 ns gives 2500.
            result.put("elapsedTime", (now - nanoLaunchTime) / 1000000);
        }
        result.put("nanoEndTime", now);
        result.put("status", QSTestStatus.ok);
        return result;
    }

    @Override
    public void abort() {
    }

    @Override
    public void doAfterTest(QSTestStatus status, QSTestMetrics precTestData, ICompletionHandler testCompletionHandler) {
        testCompletionHandler.onSuccess(null);
    }
}
