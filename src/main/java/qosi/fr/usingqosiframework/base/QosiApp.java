/*
 * Sets up the SDK, the session manager and activity tracking when the process starts, and relays
 * system-metric updates to whichever activity is on screen. The app observes the SDK's metrics
 * manager, registering through SystemMetricHelper each time an activity resumes and unregistering
 * on pause. A private Observable keeps the resumed activities that implement Observer, and update
 * forwards each metrics payload to them. The helper calls are skipped until the metrics manager
 * exists, so location listening starts only after it has been created elsewhere.
 */
package qosi.fr.usingqosiframework.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import java.util.Observable;
import java.util.Observer;

import qosi.fr.usingqosiframework.BuildConfig;
import qosi.fr.usingqosiframework.data.helper.SystemMetricHelper;

import melnenix.QOSI;
import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Model.Exceptions.QSGenericException;

import timber.log.Timber;

/**
 * Main Application class using multidex support and
 * implementing lifecycle callbacks needed for location updates
 */
public class QosiApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, Observer {

    private static QosiApp app;
    private SystemMetricsObservable systemMetricsObservable;
    private Activity currentActivity = null;

    public static SessionManager sessionManager;

    private class SystemMetricsObservable extends Observable {
        public void notify(final Object aData) {
            setChanged();
            notifyObservers(aData);
        }
    }

    /**
     * Fails fast when called before onCreate has stored the instance.
     */
    public static QosiApp get() {
        if (app == null) {
            throw new IllegalStateException("App is not initialized");
        }
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        // An init failure is only printed, so startup continues without the SDK ready.
        try {
            QOSI.init(this);
        } catch (QSGenericException e) {
            e.printStackTrace();
        }

        systemMetricsObservable = new SystemMetricsObservable();
        registerActivityLifecycleCallbacks(this);
        sessionManager = SessionManager.getInstance(this);

        // Reports a combined name and code, "5.0.19-121" with the values in BuildConfig.
        QOSI.setAppVersionName(BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Only activities implementing Observer are tracked and receive metric updates; others still
     * restart location listening.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof Observer) {
            currentActivity = activity;
            systemMetricsObservable.addObserver((Observer) activity);
        }
        // The metrics manager is null until SystemMetricHelper.init succeeds, and calling the
        // helper before then would throw.
        if (SystemMetricHelper.isSystmMetricNotNull())
            SystemMetricHelper.resumeLocationListener(QosiApp.this);
    }

    /**
     * Leaves currentActivity pointing at the paused activity; it is cleared only when that same
     * activity is destroyed.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof Observer) {
            currentActivity = activity;
            systemMetricsObservable.deleteObserver((Observer) activity);
        }
        if (SystemMetricHelper.isSystmMetricNotNull())
            SystemMetricHelper.pauseLocationListener(QosiApp.this);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof Observer) {
            systemMetricsObservable.deleteObserver((Observer) activity);
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

    }

    @Override
    public void update(Observable observable, Object data) {

        // Only payloads from the metrics manager are relayed, and only while a tracked Observer
        // activity is current.
        if (observable instanceof QSSystemMetricsManager) {
            if (currentActivity != null && currentActivity instanceof Observer) {
                systemMetricsObservable.notify(data);
            } else if (currentActivity != null) {
                Timber.d("error : currentActivity is %s", currentActivity.getClass().getCanonicalName());
            }
        }
    }
}
