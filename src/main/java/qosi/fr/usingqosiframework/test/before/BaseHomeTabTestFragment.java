/*
 * Runs a chain of checks when the launch button is pressed and starts a test by posting an
 * EventBus event. A click is refused while a background scenario runner is initializing; otherwise
 * lunchTest chooses the checks from mChoice and scenarioType: a confirmation dialog for quick
 * tests, Wi-Fi, airplane mode and location for challenge tests, location alone for the rest.
 * fetchLocation waits for a fused or GPS fix, hands it to QOSI and calls onLaunchTestClick, which
 * compares stored data usage with the user's limit before posting. The progress views' visibility
 * is the state shared by the location callback and the timeouts.
 */
package qosi.fr.usingqosiframework.test.before;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import extention.ChallengeIndoorTestDismissListener;
import extention.ViewExtentionKt;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.manager.DataManager;
import qosi.fr.usingqosiframework.data.model.test.DriveTestOptions;
import qosi.fr.usingqosiframework.data.model.test.LaunchTestActivityEvent;
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener;
import qosi.fr.usingqosiframework.ui.setting.SettingFragment;
import qosi.fr.usingqosiframework.util.DismissListener;
import qosi.fr.usingqosiframework.util.FragmentUtil;
import qosi.fr.usingqosiframework.util.LocationUtil;
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil;
import qosi.fr.usingqosiframework.util.ViewExtensionKt;

import melnenix.QOSI;
import melnenix.Services.QSBackgroundTestWorkManager;
import melnenix.TestModule.Engine.QSScenarioRunner;
import melnenix.Utils.NetworkUtil;

public class BaseHomeTabTestFragment extends Fragment {

    /**
     * The default matches none of lunchTest's named cases, so it goes straight to the location
     * check, and onLaunchTestClick then posts an event with no options.
     */
    protected String mChoice = "extra_full_test";
    private static final boolean DBG = false;
    public String[] mTestTypeArray;
    protected Context mContext;

    public AppCompatButton mLaunchTestBtn;
    public LinearLayout progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;

    /**
     * Indexes into the count, interval, duration and traffic arrays loaded in onCreateView; count
     * starts at index 1, the others at 0.
     */
    protected int mCurrentCount = 1;
    protected int mCurrentInterval = 0;
    protected int mCurrentDuration = 0;
    protected int mCurrentTaffic = 0;
    protected int mCurrentTestType = 0;
    public String[] mCountTestArr;
    public String[] mIntervalTestArr;
    public String[] mDurationArray;
    public String[] mTrafficArray;
    DriveTestOptions driveTestOptions = null;
    /**
     * Read only together with the drive test choice, where it is matched by substring against
     * "Quick Test" or "extra_full_test".
     */
    String scenarioType = "extra_full_test";
    public String fullTestTitle;
    public String speedTestTitle;
    int traffic, count, interval, duration;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * The no-argument constructor binds it to the Looper of the thread that creates the fragment;
     * it carries only the location timeouts.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, and with it these fields, survives configuration changes.
        setRetainInstance(true);
        mContext = getContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreTestViewHandler lunchTestView = new PreTestViewHandlerImpl();
        View fragmentView;
        // Reuses a view still attached to this fragment; otherwise PreTestViewHandlerImpl builds
        // the layout.
        if (getView() != null) {
            fragmentView = getView();
        } else {
            fragmentView = lunchTestView.createView(getContext(), container);
        }

        this.mLaunchTestBtn = fragmentView.findViewById(R.id.id_launch_test_btn);
        this.progressLayout = fragmentView.findViewById(R.id.progress_layout);
        this.progressBar = fragmentView.findViewById(R.id.progressBar);
        this.progressText = fragmentView.findViewById(R.id.progressText);

        mLaunchTestBtn.setOnClickListener(view -> {

            // A background runner blocks a launch only in the INITIALIZING state; with no runner,
            // or any other state, lunchTest runs.
            if(QSBackgroundTestWorkManager.Companion.getQsScenarioRunner() != null) {
                // we cannot launch a test while there is a scenario test running in background
                if (QSBackgroundTestWorkManager.Companion.getQsScenarioRunner().getRunningState() == QSScenarioRunner.QSRunningState.INITIALIZING) {
                    ViewExtensionKt.showMessageDialog(requireContext(), getString(R.string.background_test_is_running_in_background), () -> {
                        // we don't do nothing;
                    });

                } else {
                    lunchTest();
                }
            }
            else {
                lunchTest();
            }

        });

        // onLaunchTestClick reads these arrays through the mCurrent* indexes.
        mCountTestArr = getResources().getStringArray(R.array.test_count);
        mIntervalTestArr = getResources().getStringArray(R.array.test_interval);
        mDurationArray = getResources().getStringArray(R.array.max_duration_str);
        mTrafficArray = getResources().getStringArray(R.array.max_traffic_str);
        fullTestTitle = getString(R.string.button_test_full);
        speedTestTitle = getString(R.string.button_test_speed);
        mTestTypeArray = new String[]{fullTestTitle, speedTestTitle};

        // Simulating a click runs whatever listener rb_challenge has each time this view is
        // created.
        View rbChallenge = fragmentView.findViewById(R.id.rb_challenge);
        rbChallenge.performClick();


        return fragmentView;
    }

    private void lunchTest() {
        // Example: mChoice "extra_drive_test" with scenarioType "Quick Test" takes this branch, as
        // does any choice containing "Quick Test".
        if (mChoice.contains("Quick Test") || (mChoice.contains("extra_drive_test") && scenarioType.contains("Quick Test"))) {
            // Confirming dismisses the shared dialog and launches directly, with no Wi-Fi,
            // airplane or location check.
            ViewExtentionKt.showQuickTestDialog(requireContext(), (obj) -> {
                if (ViewExtentionKt.getDialog() != null) {
                    ViewExtentionKt.getDialog().dismiss();
                }
                onLaunchTestClick();
            });

        } else if (mChoice.contains("Challenge Test") || (mChoice.contains("extra_drive_test") && scenarioType.contains("extra_full_test"))) {
            // Challenge tests are refused while Wi-Fi is available; dismissing the message does
            // nothing, so the user has to press launch again.
            if (NetworkUtil.INSTANCE.isWifiNetworkAvailable()) {
                ViewExtensionKt.showMessageDialog(requireContext(), getString(R.string.restriction_msg_for_wifi), () -> {
                    // we don't do nothing;
                });
            } else {
                verifyAirplaneMode();
            }
        } else {
            // Every other choice, including the default "extra_full_test", passes only through the
            // location check.
            verifyLocationEnabled();
        }
    }

    private static boolean isAirplaneModeOn(Context context) {
        // A missing value defaults to 0, which counts as off; any nonzero value counts as on.
        return Settings.System.getInt(
                context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    private void verifyAirplaneMode() {
        // While airplane mode is on the chain stops here with a message; the launch must be
        // started again after it is turned off.
        if (isAirplaneModeOn(getContext())) {

            ViewExtensionKt.showMessageDialog(getContext(), "Turn off airplane mode to start the test.", new DismissListener() {
                @Override
                public void onDismiss() {

                }
            });


        } else {
            verifyLocationEnabled();

        }
    }


    private void verifyLocationEnabled() {
        // Requires both the device location setting to be on and fine location permission to be
        // granted; coarse permission alone fails here.
        boolean check = LocationUtil.INSTANCE.isLocationEnabled(getContext()) && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!check) {
            // Both buttons do nothing here, so the launch ends and has to be started again.
            ViewExtensionKt.showLocationPermissionDialog(requireContext(), new TwoButtonDialogListener() {
                @Override
                public void onValidButtonClick(int mScenarioTestSelected) {

                }

                @Override
                public void onCancelButtonClick(int mScenarioTestSelected) {

                }
            });

        } else {
            fetchLocation();
        }
    }

    private void fetchLocation() {
        // A new attempt ends the previous one: its timeouts and its location updates.
        handler.removeCallbacksAndMessages(null);
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        // Visible progress views mark an open attempt; the callback and every timeout check this
        // before acting and hide the views when they finish it.
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);

        // Check if location permissions are granted
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

        // Define the location request with the interval and priority
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_LOW_POWER, 10000)
                .setMinUpdateIntervalMillis(1000)
                .build();

        // Define the location callback to handle the result
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                // Only a fix from the fused or GPS provider counts, and only while the attempt is
                // open; hiding the progress right after launching closes the attempt, so later
                // results cannot launch a second test.
                if (progressLayout.getVisibility() == View.VISIBLE && locationResult.getLastLocation() != null && (Objects.equals(locationResult.getLastLocation().getProvider(), LocationManager.FUSED_PROVIDER) || Objects.equals(locationResult.getLastLocation().getProvider(), LocationManager.GPS_PROVIDER))) {
                    QOSI.setLocation(locationResult.getLastLocation());
                    onLaunchTestClick();
                    progressLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    return;
                }
                // Each rejected result schedules its own 9 s check. Whichever check or the 10 s
                // timeout first finds the attempt open hides the progress and shows the failure
                // dialog; the rest then do nothing.
                handler.postDelayed(() -> {
                    if (progressLayout.getVisibility() == View.VISIBLE) {
                        progressLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        ViewExtentionKt.createCustomDialog(getString(R.string.access_your_location_data_message), getContext(), getString(R.string.try_again_later), getString(R.string.unable_to_get_location), true);
                    }
                }, 9000);
            }

        };
        // Overall timeout counted from the request: with no accepted fix within 10 s the attempt
        // fails with the same dialog.
        handler.postDelayed(() -> {
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                ViewExtentionKt.createCustomDialog(getString(R.string.access_your_location_data_message), getContext(), getString(R.string.try_again_later), getString(R.string.unable_to_get_location), true);
            }
        }, 10000);

        // Request location updates
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Updates stop once the fragment stops; pending timeouts stay queued until the next
        // attempt or onDestroy.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending timeout must not reach a fragment that is gone.
        handler.removeCallbacksAndMessages(null);
    }

    protected void initDatas() {
    }

    protected void onLaunchTestClick() {
        // Both values are stored as strings; an empty or unparsable value leaves its number at
        // 0.0.
        String monthLimitUsage = SharedPreferencesUtil.getString(getContext(), "monthly_data_usage", "");
        String userLimitUsage = SharedPreferencesUtil.getString(getContext(), "user_data_usage", "");
        double stringToDouble = 0.0;
        double userLimitUsageStringToDouble = 0.0;
        boolean monthUsageExceeded = false;
        if (monthLimitUsage != null && !monthLimitUsage.isEmpty()) {
            try {
                // The stored usage is divided by a million and the user limit multiplied by a
                // thousand before the two are compared.
                stringToDouble = Double.parseDouble(monthLimitUsage) / 1_000_000;
            } catch (NumberFormatException e) {
                // keeps 0.0
            }
        }

        if (userLimitUsage != null && !userLimitUsage.isEmpty()) {
            try {
                userLimitUsageStringToDouble = Double.parseDouble(userLimitUsage) * 1000;
            } catch (Exception e) {
                // keeps 0.0
            }
        }

        // A user limit of 0.0 disables the check. Example: usage "2500000000" gives 2500.0 and
        // limit "2" gives 2000.0, so usage is exceeded and no event is posted.
        if (userLimitUsageStringToDouble != 0.0) {
            monthUsageExceeded = stringToDouble > userLimitUsageStringToDouble;
        }


        if (mChoice.equalsIgnoreCase("extra_drive_test")) {

            // All four option arrays must be non-empty; otherwise no drive test event is posted.
            if (mCountTestArr != null && mCountTestArr.length > 0 && mIntervalTestArr != null && mIntervalTestArr.length > 0 && mDurationArray != null && mDurationArray.length > 0 && mTrafficArray != null && mTrafficArray.length > 0) {


                // "∞" maps to Integer.MAX_VALUE; any other entry must parse as an integer.
                count = Integer.parseInt(mCountTestArr[mCurrentCount].equals("∞") ? String.valueOf(Integer.MAX_VALUE) : mCountTestArr[mCurrentCount]);
                // DataManager turns the interval, duration and traffic labels into the numbers
                // DriveTestOptions takes.
                interval = DataManager.getInstance().getValueInSec(mIntervalTestArr[mCurrentInterval]);
                duration = DataManager.getInstance().getTimeFromValue(mDurationArray[mCurrentDuration]);
                traffic = DataManager.getInstance().getMoFromValue(mTrafficArray[mCurrentTaffic]);

                driveTestOptions = new DriveTestOptions(count, interval, duration, traffic);


                if (!monthUsageExceeded) {

                    // Subscribers receive the choice, the scenario type and the drive options;
                    // other choices post with null options.
                    EventBus.getDefault().post(new LaunchTestActivityEvent(mChoice, scenarioType, driveTestOptions));
                }
            }
        } else if (mChoice.equalsIgnoreCase("extra_full_test")){
            if (!monthUsageExceeded) {
                EventBus.getDefault().post(new LaunchTestActivityEvent(mChoice, null));
            }
        }
        else {
            if (!monthUsageExceeded) {
                EventBus.getDefault().post(new LaunchTestActivityEvent(mChoice, null));
            }
        }


        // Same test as monthUsageExceeded, so this dialog appears whenever a launch was held back
        // for usage.
        if (userLimitUsageStringToDouble != 0.0 && stringToDouble > userLimitUsageStringToDouble) {

            // Only goToMobileDataUsage acts here; dismiss and the contact action do nothing.
            ViewExtentionKt.showExceededSetDataLimitDialog(getContext(), new ChallengeIndoorTestDismissListener() {
                @Override
                public void onDismiss() {

                }

                @Override
                public void goToMobileDataUsage() {

                    mobileDataUsage();
                }

                @Override
                public void goToContactScreen() {

                }

            });
        }


    }

    private void mobileDataUsage() {

        // The flag is written before the swap, so it is already in preferences when
        // SettingFragment is created.
        SharedPreferencesUtil.saveString(getContext(), "go_to_mobile_data_usage", "1");

        FragmentUtil.replaceNavFragment(
                ((AppCompatActivity) requireActivity()).getSupportFragmentManager(),
                new SettingFragment(),
                "BaseHomeTabTestFragment"
        );

    }

}
