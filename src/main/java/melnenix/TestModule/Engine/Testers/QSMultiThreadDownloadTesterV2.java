/*
 * Runs the multi-thread download inside the tester lifecycle. initialize resets progress and
 * succeeds at once. doTest stamps the launch time and passes the completion handler to a new
 * handler, which reports the test's end itself. While bytes move, the handler calls onTransferred,
 * which forwards the totals with the planned test length to HttpTransferTesters.update.
 * handleTimeout and abort both act on the handler that doTest created.
 */
package melnenix.TestModule.Engine.Testers;

import java.util.Date;
import java.util.HashMap;

import melnenix.TestModule.Engine.Testers.helper.DataTransferListener;
import melnenix.TestModule.Engine.Testers.helper.HttpMultiThreadDownloadHandler;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;

/**
 * HTTPS download on several threads (HttpMultiThreadDownloadHandler). The handler's running
 * totals feed the live metrics; its final figures are the test result.
 */
public class QSMultiThreadDownloadTesterV2 extends QSGenericTester implements DataTransferListener {

    private HttpMultiThreadDownloadHandler downloadHandler;

    public QSMultiThreadDownloadTesterV2(QSAction action) {
        super(action);
    }

    @Override
    public void initialize(ICompletionHandler initCompletionHandler) {
        setProgress(0f);
        initCompletionHandler.onSuccess(null);
    }

    @Override
    public void doTest(ICompletionHandler testCompletionHandler) {
        launchDate = new Date();
        nanoLaunchTime = System.nanoTime();
        // Each doTest builds a new handler with this tester as its listener; the field keeps it
        // for handleTimeout and abort.
        downloadHandler = new HttpMultiThreadDownloadHandler(action, this);
        downloadHandler.start(testCompletionHandler);
    }

    @Override
    public HashMap handleTimeout() {
        return HttpTransferTesters.timeoutResult(downloadHandler, action);
    }

    @Override
    public void abort() {
        // Before doTest runs there is no handler to stop.
        if (downloadHandler != null) downloadHandler.stop();
    }

    @Override
    public void doAfterTest(QSTestStatus status, QSTestMetrics precTestData, ICompletionHandler testCompletionHandler) {
        testCompletionHandler.onSuccess(null);
    }

    @Override
    public void onTransferred(long data, long elapsedTime) {
        QSExtraConfigurationDownload configuration = action.getExtra() instanceof QSExtraConfigurationDownload ? (QSExtraConfigurationDownload) action.getExtra() : null;
        // The configuration gives the budgets in seconds, so a 2 s warm-up and a 10 s transfer
        // give 12000 ms; without a download configuration 8000 ms is used.
        long plannedMs = configuration != null ? (configuration.getWarmupMaxTime() + configuration.getTransferMaxTime()) * 1000L : 8000L;
        HttpTransferTesters.update(this, data, elapsedTime, plannedMs);
    }
}
