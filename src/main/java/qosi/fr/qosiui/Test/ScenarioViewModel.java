package qosi.fr.qosiui.Test;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import qosi.fr.qosiui.R;

import melnenix.Database.room.Entities.QSActionFactory;
import melnenix.Database.room.Entities.QSScenario;
import melnenix.QOSI;
import melnenix.TestModule.Model.QSActionType;
import melnenix.TestModule.Model.QSBitrateUnit;
import melnenix.TestModule.Model.QSScenarioType;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;
import melnenix.Webservices.Managers.QSScenarioManager;

/**
 * Class to provide data adapted to QSScenario
 */
public class ScenarioViewModel extends AndroidViewModel
{

    private static final String TAG = "QSScenarioViewModel";

    private Application mApplication;

    /**
     * The Mutable version of the QSScenario LiveData
     */
    private MutableLiveData<QSScenario> scenarioMutableLiveData;

    /**
     * The bitrate unit used by the scenario on display
     */
    private QSBitrateUnit bitrateUnit = QSBitrateUnit.mbps;

    /**
     * True is the viewModel was initialized
     * meaning it was initialized the step index, the distinct actions, etc
     */
    private boolean isInitialised = false;

    /**
     * The index (between 0 and the overall number of actions)
     */
    private int currentStep = 0;

    /**
     * The index (between 0 and the overall number of actions)
     * to determine the current action to execute
     */
    private int currentActionIndex = 0;

    /**
     * The overall number of actions over all the scenario
     */
    private int actionCount;

    /**
     * The distinct actions present in the scenario
     */
    private ArrayList<QSActionType> distinctActions = new ArrayList<>(0);

    /**
     * The distinct actions icons present in the scenario
     */
    private ArrayList<Drawable> distinctIcons = new ArrayList<>(0);

    /**
     * The actions to hide from the timeline
     */
    private ArrayList<QSActionType> timelineHiddenActions = new ArrayList<>(0);

    /**
     * Default constructor
     * @param application The app context
     */
    public ScenarioViewModel(@NonNull Application application)
    {
        super(application);
        mApplication = application;
    }

    /**
     * Called from activities to get scenario based on its type
     * @param type The QSScenarioType fro which a scenario / webservice must be retrieved
     * @return The live data scenario
     */
    public LiveData<QSScenario> getScenarioMutableLiveData(QSScenarioType type)
    {
        // Only the first call creates and loads the LiveData. Later calls return the same instance
        // even with another type, so one view model serves a single scenario.
        if(scenarioMutableLiveData == null)
        {
            scenarioMutableLiveData = new MutableLiveData<>();
            loadScenarios(type);
        }
        return scenarioMutableLiveData;
    }

    /**
     * Called from activities to get a specific scenario based on its server id
     * @param idObjectScenario The QSScenario idObject, where object type is scenario and id according to it
     * @return The searched scenario
     */
    public LiveData<QSScenario> getScenarioMutableLiveData(long idObjectScenario)
    {
        // As with the type overload, only the first call loads, and a different id passed later is
        // ignored.
        if(scenarioMutableLiveData == null)
        {
            scenarioMutableLiveData = new MutableLiveData<>();
            loadScenarios(idObjectScenario);
        }
        return scenarioMutableLiveData;
    }

    /**
     * method called when the scenario object is instantiated
     * here we get the scenario according to this type
     * @param type The QSScenarioType for whic to find a scenario / webservice
     */
    private void loadScenarios(QSScenarioType type)
    {
        // Get context from QOSI static method
        Context context = QOSI.getApplicationContext();
        // Falls back to this view model's own Application when the framework context is not yet
        // available.
        if(context == null)
        {
            // Get context through Application
            Log.w("ScenarioViewModel", "QOSI application context is null!");
            context = mApplication.getApplicationContext();
        }

        QSScenarioManager scenarioManager = QSScenarioManager.newInstance(context);

        ArrayList<QSScenario> scenarios = scenarioManager.getScenariosByType(type);

        // Only the first matching scenario is used. A null or empty result posts null, so
        // observers must handle a null scenario.
        if(scenarios != null && scenarios.size() > 0)
        {
            scenarioMutableLiveData.postValue(scenarios.get(0));
        }
        else
        {
            scenarioMutableLiveData.postValue(null);
        }
    }

    /**
     * method called when the scenario object is instantiated
     * here we get the scenario according to the passed id
     * @param idObject The QSScenario idObject, where object type is scenario and id according to it
     */
    private void loadScenarios(long idObject)
    {
        // Get context from QOSI static method
        Context context = QOSI.getApplicationContext();
        if(context == null)
        {
            // Get context through Application
            Log.w("ScenarioViewModel", "QOSI application context is null!");
            context = mApplication.getApplicationContext();
        }

        QSScenarioManager scenarioManager = QSScenarioManager.newInstance(context);

        // Posts whatever local storage returns, which may be null.
        scenarioMutableLiveData.postValue(scenarioManager.getScenarioFromLocalStorage(idObject));
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        Log.d("QSScenarioViewModel","ScenarioViewModel on cleared called");
    }

    /**
     * Init the distinct actions used on the QSActionViewHolder
     */
    private void setDistinctActions()
    {
        // getValue() is filled asynchronously by postValue on the main thread. Called before the
        // scenario has been delivered, this adds nothing.
        if(scenarioMutableLiveData.getValue() != null && scenarioMutableLiveData.getValue().getActions() != null)
        {
            for(int i = 0; i < scenarioMutableLiveData.getValue().getActions().size(); i++)
            {
                QSActionFactory action = scenarioMutableLiveData.getValue().getActions().get(i);
                QSActionType type = action.getType();

                // force ul and embedded ul type to be the same
                // if we consider we have 2 different icons for ul and embedded ul
                switch (type)
                {
                    // Both upload variants collapse to uploadGenerated, so they share one timeline
                    // entry and one icon. The block then falls into default's break.
                    case uploadEmbedded:
                    case uploadGenerated:
                    {
                        type = QSActionType.uploadGenerated;
                    }
                    default: break;
                }


                // Hidden types are compared after merging, so hiding uploads needs uploadGenerated
                // in the list. distinctActions and distinctIcons are appended together and must
                // stay index-aligned. They are never cleared, and contains() keeps repeated calls
                // from adding duplicates.
                if(!distinctActions.contains(type) && !timelineHiddenActions.contains(type))
                {
                    distinctActions.add(type);
                    distinctIcons.add(getDrawable(type));
                }
            }
        }
    }

    /**
     * Get the distinct actions used on the QSActionViewHolder
     */
    public ArrayList<QSActionType> getDistinctActions()
    {
        // Built lazily. An empty result, from no scenario yet or every type hidden, makes the next
        // call try again.
        if(distinctActions.isEmpty())
        {
            setDistinctActions();
            return distinctActions;
        }
        else
        {
            return distinctActions;
        }
    }

    /**
     * Get the overall number of actions over all the scenario
     */
    public int getActionCount()
    {
        if(scenarioMutableLiveData.getValue() != null && scenarioMutableLiveData.getValue().getActions() != null)
        {
            return scenarioMutableLiveData.getValue().getActions().size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Get the distinct number of actions over all the scenario
     */
    public int getDistinctActionCount()
    {
        return getDistinctActions().size();
    }

    /**
     * The index (between 0 and the actions count for the type)
     * of the current action
     */
    private int getStepFromActionIndex()
    {
        // Maps currentActionIndex to the slot of its merged type in distinctActions. Actions
        // [latency, download, uploadEmbedded] give distinct [latency, download, uploadGenerated],
        // so index 2 yields step 2. An index past the end, no scenario, or a hidden type all yield
        // 0, the same as the first step.
        if(scenarioMutableLiveData.getValue() != null &&
           scenarioMutableLiveData.getValue().getActions() != null &&
           scenarioMutableLiveData.getValue().getActions().size() > currentActionIndex)
        {
            QSActionType type = scenarioMutableLiveData.getValue().getActions().get(currentActionIndex).getType();
            type = getGenericType(type);

            for(int i = 0; i < distinctActions.size(); i++)
            {
                if(distinctActions.get(i) == type)
                {
                    return i;
                }
            }
        }

         return 0;
    }

    /**
     * Get a generic type matching
     * common ones
     * @param type The input type (uploadEmbedded())
     * @return The result type (uploadGenerated())
     */
    private QSActionType getGenericType(QSActionType type)
    {
        // force ul and embedded ul type to be the same
        // if we consider we have 2 different icons for ul and embedded ul
        QSActionType result = type;

        switch (result)
        {
            case uploadEmbedded:
            case uploadGenerated:
            {
                result = QSActionType.uploadGenerated;
            }
            default: break;
        }

        return result;
    }

    /**
     * True if the action must be used to increment timeline
     * false otherwise
     * @param actionType The action type to check
     */
    public boolean shouldIncrementTimeline(QSActionType actionType)
    {
        // Compares the raw type, not the merged one used when building the distinct actions.
        return !timelineHiddenActions.contains(actionType);
    }

    public void setActionCount(int actionCount)
    {
        this.actionCount = actionCount;
    }

    public int getCurrentStep()
    {
        return getStepFromActionIndex();
    }

    /**
     * Call it when an action finishes in order to
     * make the connection between the DirectorActivity
     * and the QSActionViewHolder
     */
    public void finishedAction()
    {
        // Has no upper bound. Once past the last action, getCurrentStep returns 0.
        currentActionIndex++;
    }

    /**
     * Get the label of an action
     * used to give feedback to user on displayed actions
     * @param action The action type executed
     * @param status The status of the action
     * @param metrics The action result metrics
     * @return The string
     */
    public String getLabel(QSActionType action, QSTestStatus status, QSTestMetrics metrics)
    {
        // Switching on a null status or action throws NullPointerException.
        switch (status)
        {
            case ok:
            {
                switch (action)
                {
                    case download:
                    case request:
                    case uploadEmbedded:
                    case uploadGenerated:
                    {
                        // String.format uses the default locale, so 12.3456 shows as "12.35" or
                        // "12,35" depending on the device.
                        return String.format("%.2f %s",
                                metrics.getAverageBitrate().intoUnit(bitrateUnit),
                                bitrateUnit.getLocalizedShortName(mApplication.getApplicationContext()));
                    }
                    case latency:
                    {
                        // %d needs getRtt to return an integer type. A floating value throws
                        // IllegalFormatConversionException.
                        return String.format("%d ms", metrics.getRtt());
                    }
                    default:
                    {
                        return "-";
                    }
                }
            }
            case timeout:
            {
                return "- ms";
            }
            default:
            {
                if(action == QSActionType.latency)
                {
                    return "0 ms";
                }
                return "0.0 " + bitrateUnit.getLocalizedShortName(mApplication.getApplicationContext());
            }
        }
    }

    private Drawable getDrawable(QSActionType actionType)
    {
        Drawable drawable;
        switch (actionType)
        {
            case uploadEmbedded:
            case uploadGenerated:
            {
                drawable = getDrawableDefault(R.drawable.action_ul_icon);
                break;
            }
            case download:
            case request:
            {
                drawable = getDrawableDefault(R.drawable.action_dl_icon);
                break;
            }
            // Latency and any type not listed above share the latency icon.
            case latency:
            default:
            {
                drawable = getDrawableDefault(R.drawable.action_latency_icon);
                break;
            }
        }

        return drawable;
    }

    public Drawable getDrawableDefault(int actionDrawable)
    {
        return getApplication().getDrawable(actionDrawable);
    }

    /**
     * Call it when the activity was created
     * performs the start state of the viewModel:
     * set the 0 index and the actions, etc
     */
    public void init()
    {
        // Call after the scenario has been delivered, since the distinct actions are read from its
        // current value. Existing distinct entries are kept.
        this.currentActionIndex = 0;
        setDistinctActions();
        isInitialised = true;
    }

    public QSBitrateUnit getBitrateUnit()
    {
        return bitrateUnit;
    }

    public void setBitrateUnit(QSBitrateUnit bitrateUnit)
    {
        this.bitrateUnit = bitrateUnit;
    }

    public ArrayList<QSActionType> getTimelineHiddenActions()
    {
        return timelineHiddenActions;
    }

    /**
     * Keeps the passed list itself. Set it before distinct actions are built, because types
     * already added are not removed.
     */
    public void setTimelineHiddenActions(ArrayList<QSActionType> timelineHiddenActions)
    {
        this.timelineHiddenActions = timelineHiddenActions;
    }

    public void reset()
    {
        // Only rewinds the action index. Distinct actions and icons stay as built.
        this.currentActionIndex = 0;
    }
}
