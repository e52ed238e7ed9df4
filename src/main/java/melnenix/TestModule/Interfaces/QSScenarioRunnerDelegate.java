package melnenix.TestModule.Interfaces;

import android.content.Context;
import android.view.ViewGroup;

import melnenix.TestModule.Engine.QSScenarioRunner;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSTestInstantMetrics;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;
import melnenix.TestModule.Model.QSUserObservations;

/**
 * Steps of a scenario as QSScenarioRunner reports them to the screen or service running it.
 */
public interface QSScenarioRunnerDelegate {

    Context getActivityContext();

    void beforeTest(QSScenarioRunner runner, ICompletionHandler<QSUserObservations> completionHandler);

    /**
     * Called while the runner waits, with the time left in milliseconds.
     */
    void runner(QSScenarioRunner runner, long remainingDuration);

    ViewGroup embeddingLayoutFor(QSAction action, QSScenarioRunner runner);

    void testWillInitialize(QSAction action, QSScenarioRunner runner);

    void cycleWillStart(QSScenarioRunner runner);

    void testDidStart(QSAction action, QSScenarioRunner runner);

    void testDidFailToStart(QSAction action, QSScenarioRunner runner);

    void testDidFinishMeasuring(QSAction action, QSScenarioRunner runner);

    void testDidUpdate(QSTestInstantMetrics metrics, QSAction action, QSScenarioRunner runner);

    /**
     * Progress in percent of the running test and of the whole cycle.
     */
    void testDidUpdate(float testCompletion, float globalCompletion, QSScenarioRunner runner);

    void testDidFinish(QSTestStatus status, QSAction action, QSTestMetrics metrics, QSScenarioRunner runner);

    void scriptDidFinish(QSScenarioRunner runner);
}
