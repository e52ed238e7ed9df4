/*
 * Downloads test scenarios through the SDK, stores them by name in a sorted map and notifies one
 * listener when they arrive. loadScenarios is asynchronous: the map fills and
 * ScenariosListener.dataLoaded runs only when the download succeeds, so the listener must be set
 * beforehand. Separately, loadScenario reads a scenario of a given type through the SDK's scenario
 * manager, and getScenarioType turns an extra string into the scenario type to request.
 */
package qosi.fr.usingqosiframework.data.manager;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import qosi.fr.usingqosiframework.data.BaseConstants;

import melnenix.Database.room.Entities.QSScenario;
import melnenix.QOSI;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Model.Exceptions.QSTestError;
import melnenix.TestModule.Model.QSScenarioType;
import melnenix.Webservices.Managers.QSScenarioManager;

public class ScenarioManager {

    private static ScenarioManager scenarioManager;
    /**
     * Keyed and sorted by scenario name; entries from earlier downloads are kept and a repeated
     * name replaces the older scenario.
     */
    private final TreeMap<String, QSScenario> mQsSenarios = new TreeMap<>();
    private ScenariosListener scenariosListener;

    public void setScenariosListener(ScenariosListener scenariosListener) {
        this.scenariosListener = scenariosListener;
    }

    public interface ScenariosListener {
        void dataLoaded(TreeMap<String, QSScenario> scenarios);
    }


    public static ScenarioManager getInstance() {
        if (scenarioManager == null) {
            synchronized (ScenarioManager.class) {
                if (scenarioManager == null) {
                    scenarioManager = new ScenarioManager();
                }
            }
        }
        return scenarioManager;
    }

    public void loadScenarios(Application context) {
        // A download error is ignored, leaving the map unchanged and the listener not called.
        QOSI.downloadScenarios(new ICompletionHandler<ArrayList<QSScenario>>() {
            @Override
            public void onSuccess(ArrayList<QSScenario> data) {
                setQsSenarios(data);
            }

            @Override
            public void onError(QSTestError error, String description, Object extra) {
            }
        });
    }

    public QSScenario loadScenario(QSScenarioType scenarioType) {
        // Returns the first scenario of that type; an empty result list makes get(0) throw
        // IndexOutOfBoundsException.
        return QSScenarioManager.newInstance().getScenariosByType(scenarioType).get(0);
    }

    private void setQsSenarios(ArrayList<QSScenario> qSScenario) {
        for (QSScenario scenario : qSScenario) {
            mQsSenarios.put(scenario.getName(), scenario);


        }
        // Called without a null check, so a listener must be set before a download succeeds.
        scenariosListener.dataLoaded(mQsSenarios);
    }

    public TreeMap<String, QSScenario> getQsSenarios() {
        // Hands out the live map, so callers see later downloads and any change they make affects
        // this manager.
        return mQsSenarios;
    }

    /**
     * Null or empty text and the full-test key give FULLTEST; every other text, including the
     * speed and drive keys, ends at SPEEDTEST.
     */
    public QSScenarioType getScenarioType(String text) {

        if (TextUtils.isEmpty(text)) {
            return QSScenarioType.FULLTEST;
        }

        if (text.contentEquals(BaseConstants.EXTRA_FULL_TEST))
            return QSScenarioType.FULLTEST;

        if (text.contentEquals(BaseConstants.EXTRA_SPEED_TEST) && text.contentEquals(BaseConstants.EXTRA_DRIVE_TEST))
            return QSScenarioType.SPEEDTEST;

        return QSScenarioType.SPEEDTEST;
    }
}
