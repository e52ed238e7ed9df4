/*
 * Runs the multi-thread upload inside the tester lifecycle. initialize resets progress and
 * succeeds at once. doTest stamps the launch time and hands the completion handler to a new upload
 * handler, built with the Android context; that handler reports the test's end. Running totals
 * come back through onTransferred and go to HttpTransferTesters.update with the planned test
 * length. handleTimeout and abort act on the handler that doTest created.
 */
package melnenix.TestModule.Engine.Testers;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;

import melnenix.TestModule.Engine.Testers.helper.DataTransferListener;
import melnenix.TestModule.Engine.Testers.helper.HttpMultiThreadUploadHandler;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;

/**
 * HTTP multipart upload of a generated file on several threads (HttpMultiThreadUploadHandler).
 * The handler's running totals feed the live metrics; its final figures are the test result.
 */
public class QSMultiThreadUploadTester extends QSGenericTester implements DataTransferListener {

    private final Context context;
    private HttpMultiThreadUploadHandler uploadHandler;

    public QSMultiThreadUploadTester(QSAction action, Context context) {
        super(action);
        // The context is kept only to pass it to the upload handler that doTest builds.
        this.context = context;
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
        // A new handler is built for every doTest call; the field keeps it for handleTimeout and
        // abort.
        uploadHandler = new HttpMultiThreadUploadHandler(action, context, this);
        uploadHandler.start(testCompletionHandler);
    }

    @Override
    public HashMap handleTimeout() {
        return HttpTransferTesters.timeoutResult(uploadHandler, action);
    }

    @Override
    public void abort() {
        // Before doTest runs there is no handler to stop.
        if (uploadHandler != null) uploadHandler.stop();
    }

    @Override
    public void doAfterTest(QSTestStatus status, QSTestMetrics precTestData, ICompletionHandler testCompletionHandler) {
        testCompletionHandler.onSuccess(null);
    }

    @Override
    public void onTransferred(long data, long elapsedTime) {
        QSExtraConfigurationUploadGenerated configuration = action.getExtra() instanceof QSExtraConfigurationUploadGenerated ? (QSExtraConfigurationUploadGenerated) action.getExtra() : null;
        // The warm-up and transfer budgets are in seconds: 3 s plus 8 s gives 11000 ms. Without a
        // generated-upload configuration, the 11000 ms default is used.
        long plannedMs = configuration != null ? (configuration.getWarmupMaxTime() + configuration.getTransferMaxTime()) * 1000L : 11000L;
        HttpTransferTesters.update(this, data, elapsedTime, plannedMs);
    }
}
