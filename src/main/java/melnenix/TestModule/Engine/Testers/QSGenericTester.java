/*
 * Abstract base for the network testers that the test engine runs. buildTester picks a concrete
 * subclass from the action's type, and each subclass implements the initialize, doTest,
 * doAfterTest, handleTimeout and abort steps, reporting through the ICompletionHandler it is
 * given. The base class holds the action being run and plain measurement fields (progress, RTTs,
 * throughput, elapsed time, bytes transferred) that callers read through getters. A subclass may
 * override those getters to report live values instead, as the UDP latency tester does for its
 * RTTs. The timing fields and the event listener are protected so that subclasses can fill them
 * in.
 */
package melnenix.TestModule.Engine.Testers;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;

import melnenix.Database.room.Entities.QSScenarioConfiguration;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Interfaces.IQSEventListener;
import melnenix.TestModule.Model.Exceptions.QSTestException;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;

public abstract class QSGenericTester {

    public QSAction action;
    private float _progress;
    private float progress;
    private float lastRtt;
    private float averageRtt;
    private float throughput;
    private long testElapseTime;
    private long dataTransfered;

    protected String comment = null;
    protected Date launchDate = null, endDate = null;
    /**
     * These boxed fields start at 0L rather than null, so unboxing them before a test has set them
     * yields zero instead of throwing.
     */
    protected Long nanoLaunchTime = 0l, nanoEndTime = 0l;
    protected IQSEventListener eventListener;

    /**
     * Package-private, so only testers in this package can subclass it; the action is stored as
     * given and can later be replaced with setAction.
     */
    QSGenericTester(QSAction action){
        this.action = action;
    }





    ///// TEST DELEGATION: each tester will implement the same testing process
    public abstract void initialize(ICompletionHandler testCompletionHandler);

    public abstract void doTest(ICompletionHandler testCompletionHandler) throws QSTestException;

    /**
     * Called when the test runs past its limit and returns the result entries as a map; the UDP
     * latency tester, when its test never started, returns a map holding only a "status" entry.
     */
    public abstract HashMap handleTimeout();

    public abstract void abort();

    public abstract void doAfterTest(QSTestStatus status, QSTestMetrics precTestData, ICompletionHandler testCompletionHandler);


    /**
     * Maps the action type to a new tester. Both upload types share the multi-thread upload
     * tester, and that is the only tester given the Context. Any other type returns null, so
     * callers must check the result before using it.
     */
    public static QSGenericTester buildTester(QSAction action, Context context, QSScenarioConfiguration curConfig){

        switch(action.getType()){
            case latency:
                return new QSUDPLatencyTester(action);
            case download:
                return new QSMultiThreadDownloadTesterV2(action);
            case uploadEmbedded:
            case uploadGenerated: {
                return new QSMultiThreadUploadTester(action, context);
            }

            case wait:
                return new QSWaitTester(action);
            default:
                return null;
        }
    }



    public QSAction getAction() {
        return action;
    }

    public void setAction(QSAction action) {
        this.action = action;
    }

    public float get_progress() {
        return _progress;
    }

    public void set_progress(float _progress) {
        this._progress = _progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getDataTransfered() {
        return dataTransfered;
    }

    public void setDataTransfered(long dataTransfered) {
        this.dataTransfered = dataTransfered;
    }

    public void setEventListener(IQSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getLastRtt() {
        return lastRtt;
    }

    public void setLastRtt(float lastRtt) {
        this.lastRtt = lastRtt;
    }

    public float getThroughput() {
        return throughput;
    }

    public void setThroughput(float throughput) {
        this.throughput = throughput;
    }

    public float getAverageRtt() {
        return averageRtt;
    }

    public void setAverageRtt(float averageRtt) {
        this.averageRtt = averageRtt;
    }

    public long getTestElapseTime() {
        return testElapseTime;
    }

    public void setTestElapseTime(long testElapseTime) {
        this.testElapseTime = testElapseTime;
    }
}
