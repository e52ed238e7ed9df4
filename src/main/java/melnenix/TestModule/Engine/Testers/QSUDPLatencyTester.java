/*
 * Measures latency over UDP by delegating to a UDPParallelLatencyTestHandler built from the
 * action. doTest creates and starts the handler, and the timeout, abort and RTT methods all act on
 * that same handler. They fall back to defaults while it is still null because doTest has not run.
 */
package melnenix.TestModule.Engine.Testers;

import java.util.Date;
import java.util.HashMap;

import melnenix.Collector.QSDataCollectorDefaults;
import melnenix.Database.room.Entities.QSTestTimeUtil;
import melnenix.TestModule.Engine.Testers.helper.UDPLatencyBase;
import melnenix.TestModule.Engine.Testers.helper.UDPLatencyBaseKt;
import melnenix.TestModule.Engine.Testers.helper.UDPParallelLatencyTestHandler;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;

import timber.log.Timber;

public class QSUDPLatencyTester extends QSGenericTester {

    private UDPLatencyBase udpLatencyTest;
    static final String TAG = "QSUDPLatencyTester";
    private ICompletionHandler testCompletionHandler;

    /**
     * Completes synchronously: progress is reset and the handler is told of success, with no
     * result value, before this method returns.
     */
    public void initialize(ICompletionHandler initCompletionHandler){
        setProgress(0f);
        initCompletionHandler.onSuccess(null);
    }

    @Override
    public void doTest(ICompletionHandler testCompletionHandler) {

        // Records the formatted start time of the latency test in the shared QSTestTimeUtil before
        // the handler is built.
        QSTestTimeUtil.INSTANCE.setTestLatencyTime(QSDataCollectorDefaults.Companion.formattedDate(new Date()));
        this.testCompletionHandler = testCompletionHandler;

        // A fresh handler is made on each call, so a second doTest replaces the one that abort and
        // handleTimeout act on.
        udpLatencyTest = new UDPParallelLatencyTestHandler(action);

        udpLatencyTest.init();
        udpLatencyTest.setICompletionHandler(testCompletionHandler);

        UDPLatencyBaseKt.doUDPLatencyTesting(udpLatencyTest);
    }

    @Override
    public void doAfterTest(QSTestStatus status, QSTestMetrics precTestData, ICompletionHandler testCompletionHandler) {

    }

    @Override
    public HashMap handleTimeout() {

        // With no handler yet, the returned map holds only a status: ok in endless mode, timeout
        // otherwise.
        if (udpLatencyTest != null) {
            udpLatencyTest.timedOut();
            HashMap hm = udpLatencyTest.getResultData();
            return hm;
        }
        Timber.d("udpLatencyTest is null");
        HashMap hm = new HashMap(2);
        hm.put("status", getAction().isEndlessMode() ? QSTestStatus.ok : QSTestStatus.timeout);
        return hm;
    }

    public void abort() {
        if (udpLatencyTest == null)
            return;

        udpLatencyTest.stop();
    }


    public QSUDPLatencyTester(QSAction action) {
        super(action);
    }

    @Override
    public float getAverageRtt() {
        // Overrides the stored field so that callers see the handler's live value, or 0 before
        // doTest.
        return udpLatencyTest == null ? 0 : udpLatencyTest.getCurrentAverageRtt();
    }

    @Override
    public float getLastRtt() {
        return udpLatencyTest == null ? 0 : udpLatencyTest.getLatestRtt();
    }
}
