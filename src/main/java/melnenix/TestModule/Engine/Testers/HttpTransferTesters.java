package melnenix.TestModule.Engine.Testers;

import java.util.HashMap;

import melnenix.TestModule.Engine.Testers.helper.HttpMultiThreadBase;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestStatus;

/**
 * What the download and upload testers share.
 */
final class HttpTransferTesters {

    private HttpTransferTesters() {
    }

    /**
     * Running totals of the handler: bytes moved and the time they took (ms), so the runner's
     * live bitrate is data / elapsedTime. Progress is the share of the planned warm-up plus
     * transfer time already spent.
     */
    static void update(QSGenericTester tester, long data, long elapsedTime, long plannedMs) {
        tester.setDataTransfered(data);
        tester.setTestElapseTime(elapsedTime);
        if (elapsedTime > 0) tester.setThroughput(data / (float) elapsedTime);
        if (plannedMs > 0 && tester.nanoLaunchTime != null && tester.nanoLaunchTime > 0) {
            float spent = (System.nanoTime() - tester.nanoLaunchTime) / 1000000f;
            tester.setProgress(Math.min(100f, 100f * spent / plannedMs));
        }
    }

    /**
     * The action's time is over: the threads are stopped and what they moved is the result; with
     * nothing measured the test timed out (ok in endless mode).
     */
    static HashMap timeoutResult(HttpMultiThreadBase handler, QSAction action) {
        HashMap result = null;
        if (handler != null) {
            handler.stop();
            result = handler.getResult();
        }
        if (result == null) {
            result = new HashMap(2);
            result.put("status", action.isEndlessMode() ? QSTestStatus.ok : QSTestStatus.timeout);
        }
        return result;
    }
}
