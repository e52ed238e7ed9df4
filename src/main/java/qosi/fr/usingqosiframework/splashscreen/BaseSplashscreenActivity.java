/*
 * Reads launch options from the starting intent, stores them in preferences, then authenticates
 * with the QOSI SDK and moves to the home screen once scenarios arrive. onRequestPermissionsResult
 * calls doAuthentication whatever the result. Every authentication outcome calls
 * initScenarioViewModel, whose observer opens home and finishes this activity when the scenario
 * map is emitted. Subclasses share the protected option fields and can call these steps
 * themselves.
 */
package qosi.fr.usingqosiframework.splashscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import qosi.fr.usingqosiframework.home.Navigator;
import qosi.fr.usingqosiframework.util.PermissionUtil;

import melnenix.QOSI;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.Utils.KeyFetcher;
import melnenix.Utils.MyUtils;
import melnenix.Webservices.APIServices.IApiCompletionHandler;
import melnenix.Webservices.QSApiError;

import timber.log.Timber;

public abstract class BaseSplashscreenActivity extends AppCompatActivity {

    /**
     * Filled in onCreate from intent extras; these initial values remain only when there is no
     * intent.
     */
    protected boolean autolaunch = false;
    protected boolean autokill = false;
    protected String locationType = null;
    /**
     * -1 holds only without an intent; an intent lacking the extra yields 0 instead.
     */
    protected long autokillDelay = - 1;
    protected boolean logMode = false;
    protected String testType = "";
    protected ScenariosListViewModel scenariosListViewModel;
    private static final boolean DBG = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            autolaunch = intent.getBooleanExtra("autolaunch", false);
            autokill = intent.getBooleanExtra("autokill", false);
            locationType = intent.getStringExtra("location_type");
            autokillDelay = intent.getLongExtra("autokill_delay", 0);
            logMode = intent.getBooleanExtra("log_mode", false);
            // getStringExtra returns null when the extra is absent, so testType becomes null
            // rather than keeping its "" default.
            testType = intent.getStringExtra("test_type");

            // Every launch with an intent overwrites these flags, so a launch without the extras
            // stores false for each of them.
            MyUtils.savePreference(this, "autolaunch", autolaunch);
            MyUtils.savePreference(this, "autokill", autokill);
            MyUtils.savePreference(this, "log_mode", logMode);
            MyUtils.savePreference(this, "test_type", testType);
            // Only a present location type is stored, so an earlier stored value survives launches
            // that omit it.
            if(locationType != null)
                MyUtils.savePreference(this, "location_type", locationType);

            if (logMode) {
                Log.d("autolaunch", autolaunch + "");
                Log.d("autokill", autokill + "");
                Log.d("autokill_delay", autokillDelay + "");
                // In log mode the autokill delay is also shown on screen as a toast.
                Toast.makeText(this, autokillDelay + "", Toast.LENGTH_SHORT).show();
                Log.d("location_type", locationType + "");
                Log.d("test_type", testType + "");
            }
        } else {
            Log.d("QOSI5GMARK", "We are in standalone mode");
        }
    }


    protected void initScenarioViewModel() {
        // The null check keeps a single observer; this method is reached from several outcomes,
        // and duplicate observers would each navigate and finish.
        if (scenariosListViewModel == null) {
            scenariosListViewModel = new ViewModelProvider(this).get(ScenariosListViewModel.class);
            // The map's contents are not inspected: the first emission, empty or not, opens home
            // and finishes the splash.
            scenariosListViewModel.getScenarioMutableLiveData().observe(this, scenarioMap -> {
                Navigator.startSplashToHome(this);
                finish();
            });
        }
    }

    /**
     * Authenticates with the QOSI SDK; then the scenarios are loaded
     * and the history database size is stored.
     */
    protected void doAuthentication() {
        try {
            // Scenario loading and saving the database size happen on every outcome, success,
            // error or a caught exception, as in SplashscreenActivity.
            QOSI.authenticate(getApplicationContext(), KeyFetcher.INSTANCE.getApiKey(), KeyFetcher.INSTANCE.getSecretKey(), new IApiCompletionHandler<String>() {
                @Override
                public void onSuccess(String value) {
                    Timber.d("authentication successful ! ");
                    initScenarioViewModel();
                    saveHistoryDatabaseSize();
                }

                @Override
                public void onError(QSApiError error, String value, Object clazz) {
                    initScenarioViewModel();
                    saveHistoryDatabaseSize();
                }
            });
        } catch (IncompatibleClassChangeError | QSGenericException e) {
            initScenarioViewModel();
            saveHistoryDatabaseSize();
        }
    }


    protected void saveHistoryDatabaseSize() {
        // The size is read from the SDK at call time, which on every path is after the
        // authentication attempt has returned.
        MyUtils.savePreference(this, "history_db_size", QOSI.getHistoryDatabaseSize());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two location request codes are logged; any other code skips the switch but
        // still reaches authentication.
        switch (requestCode) {
            case PermissionUtil.PERMISSION_REQUEST_COARSE_LOCATION: // coarse location request
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as not granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.d("coarse location permission granted");
                } else {
                    Timber.d("coarse location permission NOT granted");
                }
                break;
            case PermissionUtil.PERMISSION_REQUEST_FINE_LOCATION: // fine location request
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.d("Fine location permission granted");

                } else {
                    Timber.d("Fine location permission NOT granted");
                }
                break;
        }

        // Runs for every request code and whether or not permission was granted, so authentication
        // proceeds even when location is denied.
        doAuthentication();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the store calls onCleared on this activity's view models, including
        // ScenariosListViewModel.
        getViewModelStore().clear();
    }
}
