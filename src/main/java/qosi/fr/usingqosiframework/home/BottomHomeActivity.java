/*
 * Hosts the bottom-navigation home screen: each tab swaps one fragment into the shared container,
 * and the toolbar's back arrow, title, logo, divider and header background are toggled to match
 * the screen shown. Lifecycle callbacks drive side work. onCreate reads stored flags to show
 * version and first-run dialogs, starts the data-usage fetch and registers a connectivity
 * receiver; onStart starts location updates and may jump to a tab or launch an autolaunch test.
 * onResume uploads pending cycles, onStop may start a queued background test, and onDestroy undoes
 * the foreground flag and the receiver. Back handling routes by matching text in the toolbar title
 * rather than by the back stack, and data-usage results come back through fetchDataUsage and
 * onDataUsageReceived and are kept in shared preferences.
 */
package qosi.fr.usingqosiframework.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationBarView;

import extention.ChallengeIndoorTestDismissListener;
import extention.ViewExtentionKt;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.manager.ScenarioManager;
import qosi.fr.usingqosiframework.history.FCCHomeTabHistoryFragmentV2;
import qosi.fr.usingqosiframework.model.DataUsage;
import qosi.fr.usingqosiframework.test.before.HomeTabTestFragment;
import qosi.fr.usingqosiframework.ui.setting.BackgroundTestSettingFragment;
import qosi.fr.usingqosiframework.ui.setting.BackgroundTestSettingViewModel;
import qosi.fr.usingqosiframework.ui.setting.DataUsageCallback;
import qosi.fr.usingqosiframework.ui.setting.MobileDataUsageViewModel;
import qosi.fr.usingqosiframework.ui.setting.SettingFragment;
import qosi.fr.usingqosiframework.util.CustomLocationListener;
import qosi.fr.usingqosiframework.util.FragmentUtil;
import qosi.fr.usingqosiframework.util.LocationUtil;
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil;
import qosi.fr.usingqosiframework.util.UiUtil;
import qosi.fr.usingqosiframework.util.network.NetworkChangeReceiver;

import melnenix.Collector.QSDataCollector;
import melnenix.QOSI;
import melnenix.Receivers.AlarmReceiverForBackgroundTest;
import melnenix.Services.QSBackgroundTestForegroundService;
import melnenix.SystemMetrics.Interfaces.IProgressResult;
import melnenix.TestModule.Model.QSUserObservations;
import melnenix.Utils.MyUtils;

import timber.log.Timber;

public class BottomHomeActivity extends BaseBottomHomeActivity implements NavigationBarView.OnItemSelectedListener, DataUsageCallback, NetworkChangeReceiver.NetworkChangeListener, QSDataCollector.UpdateServerID {

    /**
     * Starts true so the centred logo is visible until a non-home tab is chosen; tab handlers set
     * it and checkIfHomeFragmentClicked reads it to show or hide the logo.
     */
    private boolean isHomeFragmentClicked = true;

    private String TAG = BottomHomeActivity.class.getSimpleName();
    private MobileDataUsageViewModel mobileDataUsageViewModel;
    NetworkChangeReceiver networkChangeReceiver;
    /**
     * Scenario id used when onStop queues a background test; it stays 0 until loadScenarios hands
     * back a non-null scenario, and keeps its last value when a later lookup returns null.
     */
    private Long scenarioId = 0L;
    /**
     * Despite its name, this is set false in onCreate and set true by onStart's else branch;
     * onStart only forces the home tab when it is already true.
     */
    private boolean onCreate = true;
    AppBarLayout appBarLayout;
    LinearLayoutCompat topDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared here so the first onStart takes the else branch of its location check (trace:
        // flag false, so the condition is false, the flag becomes true and onNoLocationAvailable
        // runs).
        onCreate = false;
        Intent intent = getIntent();
        if (intent!=null && intent.getExtras()!=null){
            String url = intent.getExtras().getString("download_url");
            if (url != null){
                // A "download_url" extra is turned into a view intent aimed explicitly at this
                // activity, so a new instance of this screen starts with the URL as its data while
                // the current instance carries on with its own setup.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(this, BottomHomeActivity.class);
                startActivity(intent2);
            }
        }
        // Marks the app as in the foreground for the background-test service; onDestroy sets it
        // back to false.
        QSBackgroundTestForegroundService.Companion.setApplicationForeground(true);
        Timber.d("onCreate");
        appBarLayout = findViewById(R.id.activity_bottom_home_toolbar);
        topDivider = findViewById(R.id.view_top);
        boolean autolaunch = (boolean) MyUtils.getPreference(this, "autolaunch",false);

        navigation.setOnItemSelectedListener(this);
        // Selecting the item through the view fires onNavigationItemSelected, which loads the home
        // test fragment as the opening tab.
        navigation.setSelectedItemId(R.id.navigation_3);
        checkIfHomeFragmentClicked();
        initControl();

        boolean first_time = SharedPreferencesUtil.getBoolean(this, "first_time", true);
        boolean new_version = SharedPreferencesUtil.getBoolean(this, "new_version", false);
        boolean deprecated_version = SharedPreferencesUtil.getBoolean(this, "version_deprecated", false);
        boolean notify_new_version = SharedPreferencesUtil.getBoolean(this, "not_display_new_version_popup", false);

        // The update dialog appears only when a new version is flagged and the user has not opted
        // out of the reminder; posting to the main looper defers it until after onCreate returns,
        // and its action opens the app's store page.
        if (new_version && !notify_new_version){
            new Handler(Looper.getMainLooper()).post(() -> ViewExtentionKt.showGetVersionInfosDialog(
                    BottomHomeActivity.this,
                    getString(R.string.new_version_available_title_text),
                    getString(R.string.new_version_available_message_text),
                    true,
                    getString(R.string.update_version_btn),
                    getString(R.string.cancel_text), false, () -> {
                        startActivity(new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.agence3pp.fcc")));
                    }));
        }

        // The deprecated-version dialog is posted the same way but with an empty cancel label, and
        // its action both opens the store page and finishes this activity.
        if (deprecated_version){
            new Handler(Looper.getMainLooper()).post(() -> ViewExtentionKt.showGetVersionInfosDialog(
                    BottomHomeActivity.this,
                    getString(R.string.version_deprecated_title_text),
                    getString(R.string.version_deprecated_message_text),
                    false,
                    getString(R.string.update_version_btn),
                    "", false, () -> {
                        startActivity(new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.agence3pp.fcc")));
                        finish();
                    }));
        }

        // The first-run dialog shows once, because the flag is written false straight after, so
        // later launches skip it.
        if (first_time) {
            ViewExtentionKt.showDialog(this);
            SharedPreferencesUtil.saveBoolean(this, "first_time", false);
        }

        // The view model reports back through the callback methods of this activity, which store
        // the results in shared preferences.
        mobileDataUsageViewModel = new ViewModelProvider(this).get(MobileDataUsageViewModel.class);
        mobileDataUsageViewModel.setDataUsageCallback(this);
        mobileDataUsageViewModel.getDataUsage();

        networkChangeReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Uses CONNECTIVITY_ACTION, so this receiver lives from creation until onDestroy.
        registerReceiver(networkChangeReceiver, intentFilter);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Location updates start on every onStart and are paired with onNoLocationAvailable in
        // onStop; the result lambda and the listener callbacks do nothing here.
        LocationUtil.INSTANCE.startLocationUpdates(this, aBoolean -> {
            return null;
        }).setCustomeLocationListener(new CustomLocationListener() {
            @Override
            public void locationAvailable(boolean fromNetwork) {

            }

            @Override
            public void onLocationChanged(@NonNull Location location) {

            }
        });

        // The home tab is reselected only when both location checks return null and the onCreate
        // flag is already true; otherwise the flag is set true and onNoLocationAvailable is
        // called.
        if (LocationUtil.INSTANCE.isLocationEnabled() == null && LocationUtil.INSTANCE.isLocationPermissionGranted() == null && onCreate) {
            navigation.setSelectedItemId(R.id.navigation_3);
        } else {
            onCreate = true;
            LocationUtil.INSTANCE.onNoLocationAvailable();
        }

        QSDataCollector.INSTANCE.setListenerForServerId(this);

        Timber.d("onStart");
        // A stored "1" under go_to_mobile_data_usage, written from the data-limit dialog in
        // fetchDataUsage, opens the settings tab on start.
        if (SharedPreferencesUtil.getString(getBaseContext(), "go_to_mobile_data_usage", "").equals("1")) {
            navigation.setSelectedItemId(R.id.navigation_5);
        }
        checkIfHomeFragmentClicked();

        boolean autolaunch = (boolean) MyUtils.getPreference(this, "autolaunch",false);
        // With autolaunch on, each start launches the test screen, using the stored test type or
        // "Crowdsource Test" when none is stored; the drive-test keys are put as null explicitly.
        if (autolaunch) {
            Bundle bundle = new Bundle();
            String test_type = String.valueOf(MyUtils.getPreference(this, "test_type", ""));
            if (!test_type.isEmpty()) {
                bundle.putString("param_scenario_type", test_type);
            } else {
                bundle.putString("param_scenario_type", "Crowdsource Test");
            }

            bundle.putString("param_drive_scenario_type", null);
            bundle.putSerializable("param_drive_test", null);

            Navigator.startTestProcess(this, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume tries to upload pending cycles and hands this activity to QOSI as its
        // activity context.
        syncCycle();
        QOSI.setActivityContext(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationUtil.INSTANCE.onNoLocationAvailable();

        // The lookup for the "extra_speed_test" scenario writes scenarioId from its callback; the
        // Data below reads whatever scenarioId holds when it is built.
        BackgroundTestSettingViewModel backgroundTestSettingViewModel = new ViewModelProvider(this).get(BackgroundTestSettingViewModel.class);
        backgroundTestSettingViewModel.loadScenarios(ScenarioManager.getInstance().getScenarioType("extra_speed_test"), qsScenario -> {
            if (qsScenario != null)
                scenarioId = qsScenario.getId();
            return null;
        });

        // Runs only when the service has flagged a pending background test, and the flag is
        // cleared at the end so one request leads to one launch. The service starts with the
        // stored SPREF_BACKGROUND_TEST_TIME (0 if unset), and doTesting gets an ending time of 0,
        // the current time and empty user observations.
        if (QSBackgroundTestForegroundService.Companion.getSyncBackgroundTest()) {
            Data userObservation = new Data.Builder().putBoolean("background_test_should_launch_service", true).putLong("background_test_ending_time", 0)
                    .putLong("scenario_id", scenarioId).putLong("exactTimeForTest", System.currentTimeMillis()).putStringArray("user_observations", new QSUserObservations("", "").serialize()).build();
            BackgroundTestSettingFragment.Companion.launchBackgroundTestService(SharedPreferencesUtil.getInt(this, "SPREF_BACKGROUND_TEST_TIME", 0), this);
            AlarmReceiverForBackgroundTest.Companion.doTesting(userObservation, this, 0);
            QSBackgroundTestForegroundService.Companion.setSyncBackgroundTest(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this call relies on the single registration made in onCreate.
        unregisterReceiver(networkChangeReceiver);
        Timber.d("set application foreground false");
        QSBackgroundTestForegroundService.Companion.setApplicationForeground(false);
    }

    /**
     * Reads the flag as it is at call time; onNavigationItemSelected calls this before updating
     * the flag, so the logo follows the previous tab until the next check, except for the home
     * tab, which re-runs it.
     */
    private void checkIfHomeFragmentClicked() {
        if (isHomeFragmentClicked) {
            showLogo();
        } else {
            hideLogo();
        }
    }

    private void hideLogo() {
        ImageView imageView = findViewById(R.id.inc_toolbar_with_center_logo_image);
        imageView.setVisibility(View.GONE);
    }

    private void showLogo() {
        ImageView imageView = findViewById(R.id.inc_toolbar_with_center_logo_image);
        imageView.setVisibility(View.VISIBLE);
    }


    /**
     * The back arrow routes by toolbar title: the settings, scheduler and history screens return
     * to the home tab, the repeated-test screen only resets the toolbar, and any other title pops
     * the fragment back stack.
     */
    private void initControl() {
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitle.getText().toString().contains("Settings") || mTitle.getText().toString().contains(getString(R.string.background_test_scheduler)) || mTitle.getText().toString().contains("History")) {
                    navigation.setSelectedItemId(R.id.navigation_3);
                    checkIfHomeFragmentClicked();
                } else if (mTitle.getText().toString().contains(getString(R.string.repeated_test))) {
                    changeToolbarItems(false, "");
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        changeToolbarItems(false, "");
        checkIfHomeFragmentClicked();
        if (item.getItemId() == R.id.navigation_1) {
            isHomeFragmentClicked = false;
            FragmentUtil.replaceNavFragment(getSupportFragmentManager(), new BackgroundTestSettingFragment(), BackgroundTestSettingFragment.class.getCanonicalName());
            return true;
        } else if (item.getItemId() == R.id.navigation_2) {
            isHomeFragmentClicked = false;
            FragmentUtil.replaceNavFragment(getSupportFragmentManager(), new FCCHomeTabHistoryFragmentV2(), FCCHomeTabHistoryFragmentV2.class.getCanonicalName());
            return true;
        } else if (item.getItemId() == R.id.navigation_3) {
            isHomeFragmentClicked = true;
            checkIfHomeFragmentClicked();
            FragmentUtil.replaceNavFragment(getSupportFragmentManager(), new HomeTabTestFragment(), HomeTabTestFragment.class.getCanonicalName());
            return true;
        } else if (item.getItemId() == R.id.navigation_5) {
            isHomeFragmentClicked = false;
            FragmentUtil.replaceNavFragment(getSupportFragmentManager(), new SettingFragment(), SettingFragment.class.getCanonicalName());
            return true;
        }
        return false;
    }


    /**
     * Shorthand where the header background follows show: true applies the plain header shape, and
     * false takes the hide branch, which applies the test-result shape.
     */
    public void changeToolbarItems(boolean show, String title) {
        changeToolbarItems(show, title, show);
    }

    /**
     * Example: changeToolbarItems(true, "History") shows the back arrow and the title "History",
     * hides the logo and divider, and sets the header shape. Hiding resets the title text to
     * "Setting" while it is invisible, restores the logo and divider, and applies the test-result
     * header whenever the layout is present; background is ignored in that branch.
     */
    public void changeToolbarItems(boolean show, String title, boolean background) {
        if (show) {
            if (mBackButton != null) {
                mBackButton.setVisibility(View.VISIBLE);
            }
            if (mTitle != null) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(title);
            }
            if (mBackButton != null) {
                toolbarLogo.setVisibility(View.GONE);
            }
            if (topDivider != null) {
                topDivider.setVisibility(View.GONE);
            }
            if (appBarLayout != null && background) {
                appBarLayout.setBackground(UiUtil.getDrawable(this, R.drawable.shape_top_header_view));
            }
        } else {
            if (mBackButton != null) {
                mBackButton.setVisibility(View.GONE);
            }
            if (mTitle != null) {
                mTitle.setVisibility(View.GONE);
                mTitle.setText("Setting");
            }
            if (mBackButton != null) {
                toolbarLogo.setVisibility(View.VISIBLE);
            }
            if (appBarLayout != null) {
                appBarLayout.setBackground(UiUtil.getDrawable(this, R.drawable.shape_top_header_view_test_result));
            }
            if (topDivider != null) {
                topDivider.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Titles are matched in order, so a title containing both "Settings" and "About" goes home
        // rather than to the settings tab. Settings sub-pages such as user information, data
        // usage, export, privacy, about, contact, version and licence return to the settings tab;
        // any other title falls through to the default back behaviour.
        if (mTitle.getText().toString().contains("History") || mTitle.getText().toString().contains("Settings") || mTitle.getText().toString().contains("Background Test Scheduler")) {
            navigation.setSelectedItemId(R.id.navigation_3);
            checkIfHomeFragmentClicked();
        } else if (mTitle.getText().toString().contains("User Information") || mTitle.getText().toString().contains("Mobile Data Usage")
                || mTitle.getText().toString().contains("Data Export") || mTitle.getText().toString().contains("Test Metric Definition")
                || mTitle.getText().toString().contains("Privacy Policy") || mTitle.getText().toString().contains("About")
                || mTitle.getText().toString().contains("Contact Us") || mTitle.getText().toString().contains("Version") || mTitle.getText().toString().contains("License")) {
            navigation.setSelectedItemId(R.id.navigation_5);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDataUsageReceived(DataUsage dataUsage) {
        // Empty strings are not saved, so a blank month total or limit leaves the previously
        // stored value in place; fetchDataUsage reads both keys back.
        if (!dataUsage.getUsageCurrentMonth().isEmpty()) {
            SharedPreferencesUtil.saveString(getBaseContext(), "monthly_data_usage", dataUsage.getUsageCurrentMonth());
        }

        if (!dataUsage.getDataLimit().isEmpty()) {
            SharedPreferencesUtil.saveString(getBaseContext(), "user_data_usage", dataUsage.getDataLimit());
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        Timber.d("Network conntection status " + connected);
    }

    public void syncCycle() {
        // Skips the upload while QSDataCollector's sending flag is set; the progress callbacks
        // only log.
        if (!QSDataCollector.INSTANCE.getSendingCycle())
            QSDataCollector.INSTANCE.sendCyclesToServer(true, new IProgressResult<Integer>() {
                @Override
                public void didUploadResults(@Nullable Integer integer) {
                    Timber.d("cycle didUploadResults " + integer);
                }

                @Override
                public void didFinished() {
                    Timber.d("cycle didFinished");
                }

                @Override
                public void didFinishedWithError(@Nullable String s) {
                    Timber.d("cycle didFinishedWithError" + s);
                }
            });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
        Timber.d("Network onPointerCaptureChanged" + hasCapture);
    }

    @Override
    public void fetchDataUsage(@Nullable String dataUsageInMo) {
        String user_data_usage = SharedPreferencesUtil.getString(getBaseContext(), "user_data_usage", "");
        String monthly_data_usage = SharedPreferencesUtil.getString(getBaseContext(), "monthly_data_usage", "");
        Double convert_bytes_mb = Long.valueOf(1_000_000).doubleValue();
        Double user_data_usage_in_mo;
        Double monthly_data_usage_in_mo;
        Double current_not_saved_usage_in_mo;


        // A missing or empty stored total counts as 0, and a null or empty new amount leaves the
        // total unchanged, though it is still saved back.
        if (monthly_data_usage != null && !monthly_data_usage.isEmpty()) {
            monthly_data_usage_in_mo = Double.parseDouble(monthly_data_usage);
        } else {
            monthly_data_usage_in_mo = Double.valueOf(0);
        }

        if (dataUsageInMo != null && !dataUsageInMo.isEmpty()) {
            current_not_saved_usage_in_mo = Double.parseDouble(dataUsageInMo);
            monthly_data_usage_in_mo = current_not_saved_usage_in_mo + monthly_data_usage_in_mo;
        }

        // The stored total stays in bytes; only the comparison uses megabytes
        Double monthly_data_usage_in_mb = monthly_data_usage_in_mo / convert_bytes_mb.longValue();

        SharedPreferencesUtil.saveString(getBaseContext(), "monthly_data_usage", String.valueOf(monthly_data_usage_in_mo));

        if (user_data_usage != null && !user_data_usage.isEmpty()) {
            user_data_usage_in_mo = Double.parseDouble(user_data_usage) * 1000.0;
        } else {
            user_data_usage_in_mo = Double.valueOf(0);
        }

        // A limit of 0 (unset) turns the check off, and a finishing or destroyed activity gets no
        // dialog.
        if ((user_data_usage_in_mo != 0) && !isFinishing() && !isDestroyed()) {
            if (monthly_data_usage_in_mb > user_data_usage_in_mo) {
                // runOnUiThread posts the dialog to the main thread, or runs it at once if already
                // there.
                runOnUiThread(() -> {
                    ViewExtentionKt.showExceededSetDataLimitDialog(BottomHomeActivity.this, new ChallengeIndoorTestDismissListener() {
                        @Override
                        public void goToMobileDataUsage() {
                            // The stored "1" makes a later onStart open the settings tab as well
                            // as switching to it now.
                            SharedPreferencesUtil.saveString(getBaseContext(), "go_to_mobile_data_usage", "1");
                            navigation.setSelectedItemId(R.id.navigation_5);
                        }

                        @Override
                        public void goToContactScreen() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });

                });

            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void updateServerId(long l) {

    }

}
