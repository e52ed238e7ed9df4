/*
 * Exposes the scenario map held by the shared ScenarioManager as LiveData. The first call to
 * getScenarioMutableLiveData creates the LiveData, registers a listener with the manager and
 * starts loading; later calls return the same object without loading again. When the manager
 * reports scenarios, the listener posts the manager's current map rather than the value it was
 * handed.
 */
package qosi.fr.usingqosiframework.splashscreen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.TreeMap;

import qosi.fr.usingqosiframework.data.manager.ScenarioManager;

import melnenix.Database.room.Entities.QSScenario;

import timber.log.Timber;

public class ScenariosListViewModel extends AndroidViewModel {
    private MutableLiveData<TreeMap<String, QSScenario>> scenarioMutableLiveData;
    private Application mApplication;

    public ScenariosListViewModel(Application application) {
        super(application);
        mApplication = application;
    }

    public LiveData<TreeMap<String, QSScenario>> getScenarioMutableLiveData() {
        if (scenarioMutableLiveData == null) {
            scenarioMutableLiveData = new MutableLiveData<>();
            // Held weakly so the listener stored in the manager does not keep this LiveData alive;
            // once it is collected, updates are dropped.
            final WeakReference<MutableLiveData<TreeMap<String, QSScenario>>> liveDataRef = new WeakReference<>(scenarioMutableLiveData);
            ScenarioManager.getInstance().setScenariosListener(scenarios -> {
                MutableLiveData<TreeMap<String, QSScenario>> liveData = liveDataRef.get();
                if (liveData != null) {
                    // postValue can be called from any thread; observers receive the value on the
                    // main thread.
                    liveData.postValue(ScenarioManager.getInstance().getQsSenarios());
                }
            });
            loadScenarios();
        }
        return scenarioMutableLiveData;
    }

    private void loadScenarios() {
        ScenarioManager.getInstance().loadScenarios(mApplication);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("ScenariosListViewModel on cleared called");
    }
}
