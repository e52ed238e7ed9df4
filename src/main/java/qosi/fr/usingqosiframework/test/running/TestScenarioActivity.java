/*
 * Runs one network test scenario on screen, from choosing the usage location to opening the
 * results. It reads the scenario type and options from saved state or the launch intent, then gets
 * a location choice either from autolaunch or from the usage bottom sheet. Outdoor challenge runs
 * first pass airplane-mode, location and Wi-Fi checks; then a ScenarioViewModel supplies the
 * scenario and a QSScenarioRunner is started. The runner calls back into the delegate methods,
 * which post gauge, timeline, graph and countdown updates to the UI thread through the views. The
 * flag canStopAfterCompleteCycle and the deadline maxDuration are the state that ends a run early;
 * each cycle pins the orientation and holds a wake lock until scriptDidFinish or onDestroy.
 */
package qosi.fr.usingqosiframework.test.running;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import qosi.fr.qosiui.Test.ScenarioViewModel;
import qosi.fr.qosiui.Test.View.QSBitrateView;
import qosi.fr.qosiui.Test.View.QSRadialBitrateView;
import qosi.fr.qosiui.Test.View.QSScenarioTimelineView;
import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.base.QosiApp;
import qosi.fr.usingqosiframework.data.manager.ScenarioManager;
import qosi.fr.usingqosiframework.data.model.test.DriveTestOptions;
import qosi.fr.usingqosiframework.data.model.test.UserObservationsOptions;
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener;
import qosi.fr.usingqosiframework.home.Navigator;
import qosi.fr.usingqosiframework.usage.UsageListener;
import qosi.fr.usingqosiframework.usage.UsageUtil;
import qosi.fr.usingqosiframework.util.DismissListener;
import qosi.fr.usingqosiframework.util.LocationUtil;
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil;
import qosi.fr.usingqosiframework.util.ViewExtensionKt;

import melnenix.Collector.QSDataCollector;
import melnenix.Database.room.Entities.QSScenario;
import melnenix.QOSI;
import melnenix.SystemMetrics.Managers.QSNetworkManager;
import melnenix.TestModule.Engine.QSScenarioRunner;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Interfaces.QSScenarioRunnerDelegate;
import melnenix.TestModule.Model.LocationType;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSActionType;
import melnenix.TestModule.Model.QSBitrate;
import melnenix.TestModule.Model.QSBitrateUnit;
import melnenix.TestModule.Model.QSTestInstantMetrics;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;
import melnenix.TestModule.Model.QSUserObservations;
import melnenix.Utils.MyUtils;
import melnenix.Utils.NetworkUtil;

import timber.log.Timber;

/**
 * Serves as the usage listener for chosenUsage, the scenario runner's delegate, the two-button
 * dialog contract and the data collector's server id listener, all at once.
 */
public class TestScenarioActivity
        extends AppCompatActivity
        implements UsageListener, QSScenarioRunnerDelegate, TwoButtonDialogListener, QSDataCollector.UpdateServerID {

    private static final boolean DBG = false;

    TextView mTitle;

    ImageView mBackButton;

    ProgressBar mProgressBar;
    TextView mAverageMbps;

    TextView mAverageBitrateUnit;

    TextView mPleaseWait;

    TextView mElapsedTime;

    TextView mCurrentMbps;

    ImageView mCurrentActionIcon;

    QSScenarioTimelineView mTimelineView;

    QSRadialBitrateView mGaugeView;

    protected QSBitrateView mInstantBitrateView;

    RelativeLayout mEmbeddedLayout;

    TextView testNameOptional;

    AppCompatImageView toolbarLogo;

    AppCompatButton stopButton;

    /**
     * Scenario type key from the launch intent or saved state. It must be non-null, as onCreate
     * calls contains on it right away; the value "extra_drive_test" hands the title, test name and
     * scenario lookup over to mDriveScenarioType.
     */
    String mScenarioType;
    String mDriveScenarioType;
    /**
     * Drive test options; when present they give the runner its repeat count and interval and set
     * the deadline kept in maxDuration.
     */
    DriveTestOptions mDRiveTestParams;
    /**
     * Reference and comment entered by the user; onCreate replaces a missing value with empty
     * strings so startTest can read them.
     */
    UserObservationsOptions mUserObservationParams;
    // ScenarioRun parameters

    private boolean mTestIsRunning = false;

    /**
     * Created anew in getAndRunScenario and null until a scenario has been delivered, which is why
     * each stop path checks it first.
     */
    protected QSScenarioRunner mQsScenarioRunner;
    /**
     * Activity-scoped view model that supplies the scenario, the display unit, the step count and
     * the timeline labels. It stays null until startTest, and the delegate callbacks read it
     * without a check, so they rely on the run having started.
     */
    protected ScenarioViewModel scenarioViewModel;
    /**
     * Passed to the runner: startTest builds it with the chosen location and user params, then
     * getAndRunScenario sets the test name.
     */
    protected QSUserObservations userObservations = null;
    /**
     * Set in chosenUsage and carried into the observations by startTest.
     */
    private LocationType mLocationType;

    // Bitrate animated drawer

    double currentBitrate = 0.0;
    private boolean shouldHideJauge = false;
    /**
     * Absolute deadline in epoch milliseconds, or null when no drive options were given; the
     * runner callback compares it with the clock.
     */
    private Long maxDuration;

    // Power manager

    PowerManager pm;
    /**
     * Non-null only between acquireWakeLock and releaseWakeLock.
     */
    PowerManager.WakeLock wakeLock = null;

    QSNetworkManager networkManager;

    /**
     * True while the run may keep cycling. Dismissing the cancel dialog or passing the monthly
     * data limit in fetchDataUsage sets it to false, after which the runner callback or
     * testDidFinish stops the run; nothing in this class sets it back to true.
     */
    private boolean canStopAfterCompleteCycle = true;

    // Activity Lifecycle

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only these four values survive recreation. The rest are rebuilt from them in onCreate.
        savedInstanceState.putString("param_scenario_type", mScenarioType);
        savedInstanceState.putString("param_drive_scenario_type", mDriveScenarioType);
        savedInstanceState.putSerializable("param_drive_test", mDRiveTestParams);
        savedInstanceState.putSerializable("param_user_observation_test", mUserObservationParams);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_scenario);

        // Registers this activity with the collector singleton for server id updates before any
        // test can start.
        QSDataCollector.INSTANCE.setListenerForServerId(this);
        networkManager = new QSNetworkManager();

        mEmbeddedLayout = findViewById(R.id.embedded_layout_for_test);
        mProgressBar = findViewById(R.id.id_video_progressbar);
        mAverageMbps = findViewById(R.id.id_average_mbps);
        mAverageBitrateUnit = findViewById(R.id.id_average_bitrate_unit);
        mPleaseWait = findViewById(R.id.id_wait_between_test_tv);
        mElapsedTime = findViewById(R.id.id_elapsed_time);
        mCurrentMbps = findViewById(R.id.id_current_mbps);
        mCurrentActionIcon = findViewById(R.id.id_current_icon);
        mTimelineView = findViewById(R.id.id_timelineview);
        mGaugeView = findViewById(R.id.id_bitrate_gauge_view);
        mInstantBitrateView = findViewById(R.id.instant_bitrate);
        testNameOptional = findViewById(R.id.id_testname_optional);
        mTitle = findViewById(R.id.tv_title);
        mBackButton = findViewById(R.id.iv_back_button);
        toolbarLogo = findViewById(R.id.inc_toolbar_with_center_logo_image);
        stopButton = findViewById(R.id.stop_button);

        mCurrentMbps = findViewById(R.id.id_current_mbps);
        // Saved state wins over the intent; both paths read the same four keys that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            mScenarioType = savedInstanceState.getString("param_scenario_type");
            mDriveScenarioType = savedInstanceState.getString("param_drive_scenario_type");
            mDRiveTestParams = (DriveTestOptions) savedInstanceState.getSerializable("param_drive_test");

            mUserObservationParams = (UserObservationsOptions) savedInstanceState.getSerializable("param_user_observation_test");
            if (mUserObservationParams == null) mUserObservationParams = new UserObservationsOptions("", "");
        } else {
            mScenarioType = getIntent().getStringExtra("param_scenario_type");
            mDriveScenarioType = getIntent().getStringExtra("param_drive_scenario_type");
            mDRiveTestParams = (DriveTestOptions) getIntent().getSerializableExtra("param_drive_test");
            mUserObservationParams = (UserObservationsOptions) getIntent().getSerializableExtra("param_user_observation_test");
            if (mUserObservationParams == null) mUserObservationParams = new UserObservationsOptions("", "");

        }

        if (mDRiveTestParams != null) {
            // Turns the maximum duration into an absolute deadline: the option times 1000 plus the
            // current clock, so 600 gives a moment 600,000 ms (ten minutes) from now.
            maxDuration = (mDRiveTestParams.getmMaxDurationPos() * 1000) + (System.currentTimeMillis());
        }

        mTitle.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);
        toolbarLogo.setVisibility(View.GONE);

        // Picks the title by substring, checked in this order, so a type containing both "speed"
        // and "full" is titled as a speed test and an unmatched type is shown as is. chosenUsage
        // later matches this title text, so it also decides which runs get the airplane and
        // network checks.
        if (mScenarioType.contains("speed")) {
            mTitle.setText(getString(R.string.speed_test));
        } else if (mScenarioType.contains("full")) {
            mTitle.setText(getString(R.string.full_test));
        } else if (mScenarioType.contains("Challenge")) {
            mTitle.setText(R.string.challenge_test_text);
        } else if (mScenarioType.contains("Crowd")) {
            mTitle.setText(R.string.crowd_source_test_text);
        } else if (mScenarioType.contains("Quick")) {
            mTitle.setText(R.string.quick_check_test);
        } else {
            mTitle.setText(mScenarioType);

        }

        toolbarLogo.setVisibility(View.GONE);

        // Any exception from the preference read, the bottom sheet or the drive-test branch is
        // ignored, so the back-button listener below is still set.
        try {
            // With the autolaunch preference on, the sheet is skipped and an indoor run starts at
            // once; otherwise the sheet is shown with this activity as its listener. onStop and
            // testDidFinish turn the preference off when a run is cut short.
            if ((Boolean) MyUtils.getPreference(this, "autolaunch", false)) {
                chosenUsage(LocationType.indoor);

            } else {
                UsageUtil.showBottomSheetUsage(this, UsageUtil.USAGE_G_FCC, UsageUtil.USAGE_G_STR_FCC, mScenarioType, mDriveScenarioType, mDRiveTestParams);
            }
            // Drive tests override the title set above according to their inner type and show the
            // stop button; every other type hides it.
            if (mScenarioType.equals("extra_drive_test")) {
                if (mDriveScenarioType.equals("extra_full_test")) {
                    mTitle.setText(R.string.challenge_test_text);
                } else if (mDriveScenarioType.equals("extra_speed_test")) {
                    mTitle.setText(R.string.crowd_source_test_text);
                } else if (mDriveScenarioType.equals("Quick Test")) {
                    mTitle.setText(R.string.quick_check_test);
                }

                if (stopButton != null) {
                    stopButton.setVisibility(View.VISIBLE);
                    stopButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setStopButton();
                        }
                    });
                }
            } else {
                if (stopButton != null) {
                    stopButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }

        // Goes through onBackPressed so the toolbar arrow and the system back key share the
        // running-test check.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        QOSI.setActivityContext(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen during a run ends it: autolaunch is turned off so the next opening
        // shows the usage sheet, the runner is stopped and the activity finishes. A run whose
        // runner has not been created yet is left alone.
        if (mTestIsRunning) {
            if (mQsScenarioRunner != null) {
                MyUtils.savePreference(this, "autolaunch", false);
                mQsScenarioRunner.stop();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also frees the wake lock for runs where scriptDidFinish saw a stopped runner and kept
        // it.
        networkManager.stopTracking();
        releaseWakeLock();
    }

    @Override
    public void onBackPressed() {
        // While a run is active, back opens the stop dialog instead of leaving; otherwise any idle
        // runner is stopped before the normal back handling.
        if (mTestIsRunning) {
            onCancelButtonClick(1);
        } else {
            if (mQsScenarioRunner != null) mQsScenarioRunner.stop();
            super.onBackPressed();
        }
    }

    /**
     * Click handler of the stop button, which only drive tests show; it takes the same path as
     * back during a run.
     */
    private void setStopButton() {
        onCancelButtonClick(1);
    }

    // Scenario Run Setting

    protected void getAndRunScenario(QSScenario scenario) {

        LocationUtil.INSTANCE.onNoLocationAvailable();

        // Posted so it runs on the UI thread; the step count is the number of distinct actions the
        // view model found in the scenario.
        if (mTimelineView != null) {
            mTimelineView.post(() -> {
                mTimelineView.setVisibility(View.VISIBLE);
                mTimelineView.setStepCount(scenarioViewModel.getDistinctActionCount());
                mTimelineView.setStep(0);
            });

        }

        // startTest normally creates the observations first; this default keeps the name
        // assignment below working without it.
        if (userObservations == null) {
            userObservations = new QSUserObservations("", "");
        }

        // Drive tests name the run by their inner type, and an inner type outside the three known
        // values leaves the name unchanged. Other scenarios use the scenario type itself as the
        // name.
        if (mScenarioType.equals("extra_drive_test")) {
            if (mDriveScenarioType.equals("extra_full_test")) {
                userObservations.setTestName(getString(R.string.challenge_test_text));
            } else if (mDriveScenarioType.equals("extra_speed_test")) {
                userObservations.setTestName(getString(R.string.crowd_source_test_text));
            } else if (mDriveScenarioType.equals("Quick Test")) {
                userObservations.setTestName(getString(R.string.quick_check_test));
            }
        } else {
            userObservations.setTestName(mScenarioType);
        }
        // Only drive tests that have options pass the repeat count and interval; every other case
        // uses the runner's three-argument constructor.
        if (!TextUtils.isEmpty(mScenarioType) && mScenarioType.contentEquals("extra_drive_test")) {
            if (mDRiveTestParams != null) {
                mQsScenarioRunner = new QSScenarioRunner(scenario, userObservations, this, mDRiveTestParams.getmTestCount(), mDRiveTestParams.getmTestInterval());
            } else {
                mQsScenarioRunner = new QSScenarioRunner(scenario, userObservations, this);
            }
        } else {
            mQsScenarioRunner = new QSScenarioRunner(scenario, userObservations, this);
        }
        // From here the runner reports back through the delegate methods of this class.
        mQsScenarioRunner.start();
    }


    /**
     * If the setting is missing, locationMode stays 0, which is LOCATION_MODE_OFF, so the method
     * reports location as off.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException ignored) {

        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * First link of the check chain for outdoor challenge runs: with airplane mode on, a message
     * is shown and the screen closes when it is dismissed; otherwise location is checked next.
     */
    private void verifyAirplaneMode() {
        if (NetworkUtil.INSTANCE.isAirplaneModeOn()) {
            ViewExtensionKt.showMessageDialog(this, getString(R.string.turn_off_airplane_mode), new DismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        } else {
            verifyLocationEnabled();
        }
    }

    /**
     * Location off closes the screen after a message. With location on, a run with no network
     * available starts directly, and one with a network goes on to the Wi-Fi check.
     */
    private void verifyLocationEnabled() {
        if (!isLocationEnabled(this)) {
            ViewExtensionKt.showMessageDialog(this, getString(R.string.turn_on_location_text), () -> finish());
        } else {
            if (NetworkUtil.INSTANCE.isNetworkAvailable()) {
                verifyNetworkEnabled();
            } else {
                startTest();
            }
        }
    }

    /**
     * A run while Wi-Fi is available is refused with a message and the screen closes; otherwise
     * the test starts.
     */
    private void verifyNetworkEnabled() {
        if (NetworkUtil.INSTANCE.isWifiNetworkAvailable()) {
            ViewExtensionKt.showMessageDialog(this, getString(R.string.restriction_msg_for_wifi), () -> finish());
        } else {
            startTest();
        }
    }

    /**
     * Reached after a usage is picked, either from the bottom sheet or from onCreate with indoor
     * when autolaunch is on.
     */
    @Override
    public void chosenUsage(LocationType locationType) {

        // Airplane mode check

        if (NetworkUtil.INSTANCE.isAirplaneModeOn()) {
            // With airplane mode on, the cached service state, cell info and state text are
            // cleared before any test starts.
            NetworkUtil.INSTANCE.setServiceState(null);
            NetworkUtil.INSTANCE.setAllCellInfo(null);
            NetworkUtil.INSTANCE.setServiceStateStr("");
        }

        mLocationType = locationType;

        // Only non-indoor runs whose title contains the challenge test text go through the
        // airplane, location and Wi-Fi checks; everything else starts at once.
        if (locationType != LocationType.indoor && mTitle.getText().toString().contains(getString(R.string.challenge_test_text))) {
            verifyAirplaneMode();
        } else {
            startTest();
        }
    }

    /**
     * Builds the observations from the chosen location and the user params, then observes the
     * scenario for the selected type. Each emission re-initialises the view model, applies the
     * session's bitrate unit, prepares the timeline, marks the run as running and starts it; a
     * null scenario recreates the activity, which runs onCreate again with the saved parameters.
     */
    public void startTest() {
        userObservations = new QSUserObservations(mLocationType, mUserObservationParams != null ? mUserObservationParams.getmUserReference() : "", mUserObservationParams != null ? mUserObservationParams.getmUserComment() : "", "", "");
        scenarioViewModel = ViewModelProviders.of(this).get(ScenarioViewModel.class);

        // Drive tests look the scenario up by their inner drive type; apart from that key the two
        // observer branches are identical.
        if (mScenarioType.equals("extra_drive_test")) {
            scenarioViewModel
                    .getScenarioMutableLiveData(ScenarioManager.getInstance().getScenarioType(mDriveScenarioType))
                    .observe(this, scenario -> {
                        scenarioViewModel.init();

                        // BITRATE UNIT

                        scenarioViewModel.setBitrateUnit(QosiApp.sessionManager.getUnit());

                        // TimeLine

                        if (mTimelineView != null) {
                            mTimelineView.setStepCount(scenarioViewModel.getDistinctActionCount());
                            mTimelineView.setStep(0);
                            mTimelineView.setActionTypes(scenarioViewModel.getDistinctActions());
                        }

                        // Set even when the scenario is null, just before recreate replaces the
                        // activity.
                        mTestIsRunning = true;

                        if (scenario != null) {
                            getAndRunScenario(scenario);
                        } else {
                            recreate();
                        }
                    });
        } else {
            scenarioViewModel
                    .getScenarioMutableLiveData(ScenarioManager.getInstance().getScenarioType(mScenarioType))
                    .observe(this, scenario -> {
                        scenarioViewModel.init();

                        // BITRATE UNIT

                        scenarioViewModel.setBitrateUnit(QosiApp.sessionManager.getUnit());

                        // TimeLine

                        if (mTimelineView != null) {
                            mTimelineView.setStepCount(scenarioViewModel.getDistinctActionCount());
                            mTimelineView.setStep(0);
                            mTimelineView.setActionTypes(scenarioViewModel.getDistinctActions());
                        }

                        mTestIsRunning = true;

                        if (scenario != null) {
                            getAndRunScenario(scenario);
                        } else {
                            recreate();
                        }
                    });

        }

    }

    @Override
    public void onValidButtonClick(int requestCode) {

    }

    /**
     * Shows a message instead of stopping at once: dismissing it clears canStopAfterCompleteCycle,
     * and the run then ends at the next runner callback or after the next action whose type name
     * contains UPLOAD. Drive tests and the "Challenge Test" type get the repeated-test wording;
     * other types get the single-test wording with the type filled in.
     */
    @Override
    public void onCancelButtonClick(int requestCode) {
        if (mScenarioType.equals("extra_drive_test") || "Challenge Test".equalsIgnoreCase(mScenarioType)) {
            ViewExtensionKt.showMessageDialog(this, getString(R.string.once_cycle_completed_repeated_stop_txt), () -> {
                canStopAfterCompleteCycle = false;
            });
        } else {
            ViewExtensionKt.showMessageDialog(this, getString(R.string.once_cycle_completed_test_stop_txt, mScenarioType), () -> {
                canStopAfterCompleteCycle = false;
            });
        }
    }

    // Test callbacks

    @Override
    public void beforeTest(QSScenarioRunner scenarioRunner, ICompletionHandler<QSUserObservations> completionHandler) {

        // Only logs, and only when the log_mode preference is on.
        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("beforeTest method executed");
        }
    }

    @Override
    public void testDidStart(QSAction action, QSScenarioRunner scenarioRunner) {

        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("testDidStart method executed");
        }

        // Once an action actually starts, hides the waiting countdown that the runner callback
        // shows between runs.
        if (mPleaseWait != null) {
            mPleaseWait.post(this::hidePleaseWait);
        }

    }

    @Override
    public void testDidFailToStart(QSAction action, QSScenarioRunner scenarioRunner) {
        Timber.d("test failed to start");
    }


    @Override
    public void testDidUpdate(float consumed, float total, QSScenarioRunner scenarioRunner) {
        // consumed drives both the current timeline step and the progress bar; the bar gets it
        // cast to int, so 42.7 shows as 42.
        if (mTimelineView != null) {
            mTimelineView.post(() -> mTimelineView.setStepProgress(consumed));
        }


        if (mProgressBar != null) {
            mProgressBar.post(() -> mProgressBar.setProgress((int) consumed, true));
        }
    }

    @Override
    public void testDidUpdate(QSTestInstantMetrics instantMetrics, QSAction action, QSScenarioRunner scenarioRunner) {

        // Stored in the display unit chosen in startTest; testDidFinishMeasuring sets it back to
        // zero.
        currentBitrate = instantMetrics.getCurrentBitrate().intoUnit(scenarioViewModel.getBitrateUnit());

        // Latency actions show raw values in their own unit on the UI thread: the average is
        // truncated to an integer or shown as "-" when it is zero, so 12.7 shows "12", and the
        // unit label comes from the current bitrate.
        if (action.getType() == QSActionType.latency) {
            runOnUiThread(() -> {
                QSBitrate instantF = instantMetrics.getCurrentBitrate();
                QSBitrate averageF = instantMetrics.getAverageBitrate();

                if (mAverageMbps != null) {
                    if (averageF.getValue() == 0.0) {
                        mAverageMbps.setText("-");
                    } else {
                        mAverageMbps.setText((int) averageF.getValue() + "");
                    }

                }

                if (mAverageBitrateUnit != null) {
                    mAverageBitrateUnit.setText(instantF.getUnit().getStringValue());
                }
                if (mGaugeView != null) {
                    mGaugeView.setBitrate(averageF.getValue());
                }

                if (mInstantBitrateView != null) {
                    mInstantBitrateView.add(instantF.getValue(), (int) instantMetrics.getElapsedTime());
                }
            });

        } else {
            // Other actions convert each value into the session unit and format it with that
            // unit's decimals; elapsed time is shown in whole seconds, so 4,900 ms shows " 4 s".
            if (mAverageMbps != null) {
                mAverageMbps.post(() ->
                        mAverageMbps.setText(String.format(
                                Locale.getDefault(),
                                getFormatFromUnit(scenarioViewModel.getBitrateUnit()),
                                instantMetrics.getAverageBitrate().intoUnit(scenarioViewModel.getBitrateUnit()))));
            }

            if (mElapsedTime != null) {
                mElapsedTime.post(() -> mElapsedTime.setText(String.format(" %s s", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(instantMetrics.getElapsedTime())))));
            }

            if (mGaugeView != null) {
                mGaugeView.post(() -> mGaugeView.setBitrate(instantMetrics.getAverageBitrate().intoUnit(scenarioViewModel.getBitrateUnit())));
            }

            if (mInstantBitrateView != null) {
                mInstantBitrateView.add(
                        instantMetrics.getCurrentBitrate().intoUnit(scenarioViewModel.getBitrateUnit()),
                        (int) instantMetrics.getElapsedTime());
            }
        }
    }

    @Override
    public void testDidFinishMeasuring(QSAction action, QSScenarioRunner scenarioRunner) {

        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("testDidFinishMeasuring method executed");
        }

        // Zeroes the stored bitrate and fills the current timeline step to 100 once measuring
        // ends.
        currentBitrate = 0.0;

        // TimeLine

        if (mTimelineView != null) {
            mTimelineView.post(() -> mTimelineView.setStepProgress(100.f));
        }

    }

    @Override
    public void testDidFinish(QSTestStatus status, QSAction action, QSTestMetrics metrics, QSScenarioRunner scenarioRunner) {

        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("testDidFinish method executed");
        }

        // Clears the graph, gauge and embedded views, adds the result label for the finished
        // action and tells the view model the action is done.
        if (mInstantBitrateView != null) {
            mInstantBitrateView.post(() -> mInstantBitrateView.reset());
        }

        if (mGaugeView != null) {
            mGaugeView.post(() -> mGaugeView.clear());

        }


        // Timeline

        if (mTimelineView != null) {
            mTimelineView.post(() -> mTimelineView.addLabel(scenarioViewModel.getLabel(action.getType(), status, metrics)));
        }

        // Embedded layout

        if (mEmbeddedLayout != null) {
            mEmbeddedLayout.post(() -> mEmbeddedLayout.removeAllViews());
        }

        // testWillInitialize later reads the current step from the view model to move the
        // timeline.
        scenarioViewModel.finishedAction();

        // A pending stop takes effect here only after an action whose type string contains UPLOAD;
        // any other action lets the run continue to the runner callback or a later upload.
        // scriptDidFinish is called before stop(), and autolaunch is turned off either way.
        if (!canStopAfterCompleteCycle && action.getType().getStringValue().contains("UPLOAD")) {
            if (mQsScenarioRunner != null) {
                scriptDidFinish(mQsScenarioRunner);
                mQsScenarioRunner.stop();
            }
            MyUtils.savePreference(this, "autolaunch", false);
        }
    }

    /**
     * Receives the time left before the runner's next run, treated as milliseconds by the
     * conversions below. It first ends the run when the deadline has passed or a stop is pending,
     * then, while the runner is WAITING, zeroes the readouts and shows a countdown.
     */
    @Override
    public void runner(QSScenarioRunner scenarioRunner, long beforeSeconds) {
        if ((maxDuration != null && System.currentTimeMillis() > maxDuration) || !canStopAfterCompleteCycle) {
            if (mQsScenarioRunner != null) {
                scriptDidFinish(mQsScenarioRunner);
                mQsScenarioRunner.stop();
            }
        }

        if (scenarioRunner.getRunningState() == QSScenarioRunner.QSRunningState.WAITING) {
            if (mGaugeView != null) {
                mGaugeView.post(() -> mGaugeView.clear());
            }

            if (mAverageMbps != null) {
                mAverageMbps.post(() -> mAverageMbps.setText(String.format(Locale.getDefault(), getFormatFromUnit(scenarioViewModel.getBitrateUnit()), 0.f)));
            }

            if (mElapsedTime != null) {
                mElapsedTime.post(() -> mElapsedTime.setText(String.format(" %s s", 0)));
            }

            if (mCurrentMbps != null) {
                mCurrentMbps.post(() -> mCurrentMbps.setText(String.format("%s Mbps", 0)));
            }

            if (mPleaseWait != null) {

                // Switches the readout to waiting mode: the gauge, average and unit are hidden,
                // the current reading shows the waiting text and the countdown appears.
                mPleaseWait.post(() -> {
                    mGaugeView.setVisibility(View.GONE);
                    mAverageMbps.setVisibility(View.GONE);
                    if (mAverageBitrateUnit != null)
                        mAverageBitrateUnit.setVisibility(View.GONE);
                    mCurrentMbps.setText(getResources().getString(R.string.test_waiting));
                    mPleaseWait.setVisibility(View.VISIBLE);
                    mElapsedTime.setText(String.format(" %s s", TimeUnit.MILLISECONDS.toSeconds(beforeSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(beforeSeconds))));
                    // Splits the remaining time into minutes within the hour, seconds within the
                    // minute and tenths: 125,300 ms gives 2, 5 and 3, shown as "02:05.3", while
                    // the elapsed text above shows " 5 s".
                    mPleaseWait.setText(String.format(Locale.getDefault(), "%02d:%02d.%01d",
                            TimeUnit.MILLISECONDS.toMinutes(beforeSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(beforeSeconds)),
                            TimeUnit.MILLISECONDS.toSeconds(beforeSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(beforeSeconds)),
                            (TimeUnit.MILLISECONDS.toMillis(beforeSeconds) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(beforeSeconds))) / 100
                    ));
                });
            }
        }
    }

    /**
     * Ends the run on the screen: clears the running flag, lets the screen rotate again and packs
     * the four launch parameters into a bundle for the results screen.
     */
    @Override
    public void scriptDidFinish(QSScenarioRunner scenarioRunner) {

        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("scriptDidFinish method executed");
        }

        mTestIsRunning = false;
        allowDeviceOrientationChanges();

        Bundle bundle = new Bundle();

        bundle.putSerializable("param_scenario_type", mScenarioType);
        bundle.putString("param_drive_scenario_type", mDriveScenarioType);
        bundle.putSerializable("param_drive_test", mDRiveTestParams);
        bundle.putSerializable("param_user_observation_test", mUserObservationParams);

        // The results screen opens and the wake lock is released here only when the runner reports
        // it was not stopped; otherwise onDestroy releases it.
        if (!scenarioRunner.hasBeenStopped()) {
            releaseWakeLock();
            Navigator.startResultProcess(this, bundle);
        }
    }

    /**
     * Gives actions that need their own view the embedded container; testDidFinish empties it
     * after each action.
     */
    @Override
    public ViewGroup embeddingLayoutFor(QSAction action, QSScenarioRunner scenarioRunner) {
        return mEmbeddedLayout;
    }

    /**
     * At the start of each cycle, keeps the screen in its current portrait or landscape family,
     * resets the view model and timeline, and holds the wake lock until scriptDidFinish or
     * onDestroy releases it.
     */
    @Override
    public void cycleWillStart(QSScenarioRunner scenarioRunner) {

        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("cycleWillStart method executed");
        }

        blockDeviceOrientationChanges();
        scenarioViewModel.reset();

        if (mTimelineView != null) {
            mTimelineView.reset();
        }
        acquireWakeLock();
    }

    /**
     * Prepares the views for the coming action in one post to the UI thread: it moves the timeline
     * to the view model's current step, resets the bitrate graph, adds the action's short name as
     * both label and result label, and sets up the gauge by action type.
     */
    @Override
    public void testWillInitialize(QSAction action, QSScenarioRunner scenarioRunner) {

        if ((Boolean) MyUtils.getPreference(this, "log_mode", false)) {
            Timber.d("testWillInitialize method executed");
        }

        if (mTimelineView != null) {
            mTimelineView.post(() -> {
                // TimeLine
                mTimelineView.setStep(scenarioViewModel.getCurrentStep());

                // BITRATE VIEW

                if (mInstantBitrateView != null) {
                    mInstantBitrateView.post(() -> mInstantBitrateView.reset());
                }

                if (action != null && action.getType() != null) {
                    mTimelineView.addLabel(action.getType().getLocalizedShortName(getApplicationContext()));
                    mTimelineView.addResultLabel(action.getType().getLocalizedShortName(getApplicationContext()));

                    if (mGaugeView != null) {
                        // Latency, download and both upload types show the average readout and the
                        // gauge; any other type hides them.
                        switch (action.getType()) {
                            case latency:
                            case download:
                                shouldHideJauge = false;
                                // Bitrate
                                if (mAverageMbps != null) {
                                    mAverageMbps.post(this::showAverageMbps);
                                }
                                if (mAverageBitrateUnit != null) {
                                    mAverageBitrateUnit.post(() -> {
                                        mAverageBitrateUnit.setText(scenarioViewModel.getBitrateUnit().getLocalizedShortName(getApplicationContext()));
                                        mAverageBitrateUnit.setVisibility(View.VISIBLE);
                                    });
                                }
                                int labels[];
                                // The scale follows the display unit: kbps and kops get a 30,000
                                // maximum with marks up to 20,000, and every other unit a 300
                                // maximum whose marks are the same ones divided by 100 plus a 300
                                // mark.
                                switch (scenarioViewModel.getBitrateUnit()) {
                                    case kbps:
                                        labels = new int[]{300, 1000, 2500, 4500, 7000, 10000, 20000};
                                        mGaugeView.setMaximumBitrate(30000.0);
                                        break;
                                    case kops:
                                        labels = new int[]{300, 1000, 2500, 4500, 7000, 10000, 20000};
                                        mGaugeView.setMaximumBitrate(30000.0);
                                        break;
                                    default:
                                        labels = new int[]{3, 10, 25, 45, 70, 100, 200, 300};
                                        mGaugeView.setMaximumBitrate(300.0);
                                        break;
                                }

                                mGaugeView.addLabels(labels);
                                mGaugeView.setVisibility(View.VISIBLE);
                                mPleaseWait.setVisibility(View.GONE);
                                break;
                            case uploadEmbedded:
                            case uploadGenerated:
                                shouldHideJauge = false;

                                // Bitrate
                                if (mAverageMbps != null) {
                                    mAverageMbps.post(this::showAverageMbps);
                                }

                                if (mAverageBitrateUnit != null) {
                                    mAverageBitrateUnit.post(() -> {
                                        mAverageBitrateUnit.setText(scenarioViewModel.getBitrateUnit().getLocalizedShortName(getApplicationContext()));
                                        mAverageBitrateUnit.setVisibility(View.VISIBLE);
                                    });
                                }

                                // Same scale choice as for download; labels, declared in the case
                                // above, is assigned again here.
                                switch (scenarioViewModel.getBitrateUnit()) {
                                    case kbps:
                                        labels = new int[]{300, 1000, 2500, 4500, 7000, 10000, 20000};
                                        mGaugeView.setMaximumBitrate(30000.0);
                                        break;
                                    case kops:
                                        labels = new int[]{300, 1000, 2500, 4500, 7000, 10000, 20000};
                                        mGaugeView.setMaximumBitrate(30000.0);
                                        break;
                                    default:
                                        labels = new int[]{3, 10, 25, 45, 70, 100, 200, 300};
                                        mGaugeView.setMaximumBitrate(300.0);
                                        break;

                                }

                                mGaugeView.addLabels(labels);
                                mGaugeView.setVisibility(View.VISIBLE);
                                mPleaseWait.setVisibility(View.GONE);
                                break;

                            // Other action types hide the average, the unit and the gauge, and
                            // leave the waiting text as it is.
                            default:

                                if (mAverageMbps != null) {
                                    mAverageMbps.post(this::hideAverageMbps);
                                }

                                if (mAverageBitrateUnit != null) {
                                    mAverageBitrateUnit.post(this::hideAverageBitrateUnit);
                                }

                                mGaugeView.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            });

        }
    }

    private void showAverageMbps() {
        mAverageMbps.setVisibility(View.VISIBLE);
    }

    private void hideAverageMbps() {
        mAverageMbps.setVisibility(View.GONE);
    }

    private void hideAverageBitrateUnit() {
        mAverageBitrateUnit.setVisibility(View.GONE);
    }


    // Utils

    private String getFormatFromUnit(QSBitrateUnit unit) {
        // Decimal places by unit: none for bps, ops and kbps, one for kops, two for any other
        // unit; 1234.56 kops shows "1234.6" and 12.346 in another unit shows "12.35".
        switch (unit) {
            case bps: return "%.0f";
            case ops: return "%.0f";
            case kops: return "%.1f";
            case kbps: return "%.0f";
            default: return "%.2f";
        }
    }

    /**
     * Landscape locks to sensor landscape, so either way up is allowed; any other value, including
     * undefined, locks to sensor portrait.
     */
    private void blockDeviceOrientationChanges() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Called from scriptDidFinish so the screen follows the sensor again.
     */
    private void allowDeviceOrientationChanges() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * A lock is created only when none is held and is not reference counted, so a single release
     * frees it however many cycles acquired it; the keep-screen-on flag is set on each call too.
     */
    private void acquireWakeLock() {
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (wakeLock == null) {
            //noinspection deprecation
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "5gmarkCrowd:wakelockTag");
            wakeLock.setReferenceCounted(false);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wakeLock.acquire();
    }

    /**
     * Nulling the field makes a second call do nothing and lets acquireWakeLock build a fresh lock
     * next time.
     */
    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void hidePleaseWait() {
        mPleaseWait.setVisibility(View.GONE);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Adds the downloaded amount to a monthly total kept as a string preference, then compares it
     * with the user's limit. The total is divided by 1,000,000 and the limit multiplied by 1,000,
     * so a limit of "2" gives 2,000 and a total of 2,500,000,000 gives 2,500, which is over and
     * clears canStopAfterCompleteCycle; a missing or zero limit never clears it.
     */
    @Override
    public void fetchDataUsage(String totalDownloaded) {

        String monthlyUsageUserStr = SharedPreferencesUtil.getString(getActivityContext(), "user_data_usage", "");

        String monthlyUsageCurrentStr;
        monthlyUsageCurrentStr = SharedPreferencesUtil.getString(getBaseContext(), "monthly_data_usage", "");

        double monthlyUsageCurrent = 0.0;
        // A stored total that cannot be parsed is logged and counted as zero.
        if (monthlyUsageCurrentStr != null && !monthlyUsageCurrentStr.isEmpty()) {
            try {
                monthlyUsageCurrent = Double.parseDouble(monthlyUsageCurrentStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An empty download adds nothing, and the converted total then stays 0, so no stop is
        // queued even when the old total is over the limit.
        if (!totalDownloaded.isEmpty()) {
            monthlyUsageCurrent += Double.parseDouble(totalDownloaded);
        }

        SharedPreferencesUtil.saveString(getBaseContext(), "monthly_data_usage", Double.toString(monthlyUsageCurrent));
        double monthlyUsageUserCurrentInMb = 0.0;
        if (!totalDownloaded.isEmpty()) {
            monthlyUsageUserCurrentInMb = monthlyUsageCurrent / 1000000L;
        }
        double monthlyUsageUser = 0.0;
        if (monthlyUsageUserStr != null && !monthlyUsageUserStr.isEmpty()) {
            monthlyUsageUser = Double.parseDouble(monthlyUsageUserStr);
            monthlyUsageUser = monthlyUsageUser * 1000;
        }

        if (monthlyUsageUser != 0.f) {
            if (monthlyUsageUserCurrentInMb > monthlyUsageUser) {
                canStopAfterCompleteCycle = false;
            }
        }
    }

    @Override
    public void updateServerId(long serverId) {

    }
}
