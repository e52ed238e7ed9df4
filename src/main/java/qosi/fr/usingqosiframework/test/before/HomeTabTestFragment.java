/*
 * Drives the home screen's test-setup tab. It binds the test-type radio buttons, the count and
 * interval steppers and three picker fields, shows a map centred on the device, and records the
 * chosen test in the inherited mChoice and scenarioType fields. Every radio click funnels into
 * onTestClick, which resets one button group, checks the clicked button and works out mChoice and
 * scenarioType from what is checked. Picker changes make a round trip over the default EventBus,
 * using ids 2, 3 and 4 for duration, traffic and test type, so they only land while the fragment
 * is registered between onStart and onStop. onCreateView must run before initDatas, because it
 * fills the titles and views that initDatas and setDriveTestOptions read.
 */
package qosi.fr.usingqosiframework.test.before;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.bus.ShowNumberPickerDialogEvent;
import qosi.fr.usingqosiframework.data.manager.DataManager;
import qosi.fr.usingqosiframework.data.model.test.UpdateNumberPickerUserChoiceEvent;
import qosi.fr.usingqosiframework.dialog.NumberPickerDialog;
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener;
import qosi.fr.usingqosiframework.home.BottomHomeActivity;
import qosi.fr.usingqosiframework.ui.info.InfoActivity;
import qosi.fr.usingqosiframework.util.CustomLocationListener;
import qosi.fr.usingqosiframework.util.GMapUtil;
import qosi.fr.usingqosiframework.util.LocationUtil;
import qosi.fr.usingqosiframework.util.PermissionUtil;
import qosi.fr.usingqosiframework.util.ViewExtensionKt;

import melnenix.Collector.QSDataCollector;
import melnenix.SystemMetrics.Interfaces.IProgressResult;
import melnenix.Utils.MyUtils;
import melnenix.Utils.NetworkUtil;

import timber.log.Timber;

/**
 * The fragment is its own map callback, permission-result callback, dialog button listener and
 * picker value listener, so all of these results arrive in the methods below.
 */
public class HomeTabTestFragment extends BaseHomeTabTestFragment implements OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, TwoButtonDialogListener, NumberPicker.OnValueChangeListener {

    FrameLayout googleMapTestFrameLayout;
    Group mDriveOptionsGroup;
    RadioButton mFullScenar, mSpeedScenar, mDriveScenar;
    TextView mCountNb, mIntervalBtwTest, mDurationResultTv, mTrafficResultTv;
    TextView mTestTypeTv;
    /**
     * Labels offered by the test-type picker. It is built in initDatas from the two titles below
     * and stays null until then.
     */
    public String[] mTestTypeArray;
    private GoogleMap googleMap;
    /**
     * Set when the fine-location request is refused. onResume shows the permission dialog once and
     * then clears it.
     */
    private boolean mPermissionDenied = false;
    private boolean isExpanded = false;
    RadioButton quickCheckBtn, singleTestBtn, rb_challenge, rb_crowdsource, rb_repeated_test;
    LinearLayout subTestTypeGroup;
    /**
     * Filled from string resources in onCreateView, before initDatas copies them into
     * mTestTypeArray.
     */
    public String challengeTestTitle;
    public String crowdSourceTestTitle;
    /**
     * Zero-based position last scrolled to in the open picker dialog. onValueChange sets it, and
     * onValidButtonClick sends it with the dialog id and then resets it to -1.
     */
    private int mPickerResultPos;
    RelativeLayout mContainerRadioGroup;
    View testButtonsLayoutWithReminder;

    /**
     * Runs from onViewCreated after every view and title is bound. The array must exist before
     * setDriveTestOptions indexes it with mCurrentTestType.
     */
    @Override
    protected void initDatas() {
        mTestTypeArray = new String[]{challengeTestTitle, crowdSourceTestTitle};
        initMap();
        setDriveTestOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and every view below is looked up in the view it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        googleMapTestFrameLayout = view.findViewById(R.id.id_google_map_container);
        mDriveOptionsGroup = view.findViewById(R.id.id_drive_options_group);
        mContainerRadioGroup = view.findViewById(R.id.container_radio_group);
        mFullScenar = view.findViewById(R.id.id_test_scenario_full);
        mSpeedScenar = view.findViewById(R.id.id_test_scenario_speed);
        mDriveScenar = view.findViewById(R.id.id_test_scenario_drive);

        testButtonsLayoutWithReminder = view.findViewById(R.id.test_buttons_layout_with_reminder);

        mCountNb = view.findViewById(R.id.id_rel_count_number);
        mIntervalBtwTest = view.findViewById(R.id.id_rel_interval_number);
        mDurationResultTv = view.findViewById(R.id.id_test_max_duraction_result_tv);
        mTrafficResultTv = view.findViewById(R.id.id_test_max_traffic_result_tv);
        mTestTypeTv = view.findViewById(R.id.id_test_type_tv);
        subTestTypeGroup = view.findViewById(R.id.rb_button_test_type);
        // The three picker fields share onPickerClick, which tells them apart by view id.
        mDurationResultTv.setOnClickListener((clickedView) -> {
            onPickerClick(clickedView);
        });
        mTrafficResultTv.setOnClickListener((clickedView) -> {
            onPickerClick(clickedView);
        });
        mTestTypeTv.setOnClickListener((clickedView) -> {
            onPickerClick(clickedView);
        });

        rb_challenge = view.findViewById(R.id.rb_challenge);
        rb_crowdsource = view.findViewById(R.id.rb_crowdsource);
        singleTestBtn = view.findViewById(R.id.single_test);
        quickCheckBtn = view.findViewById(R.id.quick_check);
        rb_repeated_test = view.findViewById(R.id.rb_repeated_test);

        // These titles must be read here, before onViewCreated calls initDatas, because initDatas
        // builds the test-type picker list from them.
        challengeTestTitle = getString(R.string.challenge);
        crowdSourceTestTitle = getString(R.string.crowdsource);

        // The steppers move an index into the inherited count and interval arrays, not the number
        // itself.
        view.findViewById(R.id.id_test_count_btn_add).setOnClickListener((clickedView) -> {
            onCountAddClick();
        });
        view.findViewById(R.id.id_test_count_btn_remove).setOnClickListener((clickedView) -> {
            onCountRemoveClick();
        });
        view.findViewById(R.id.id_test_interval_btn_add).setOnClickListener((clickedView) -> {
            onIntervalAddClick();
        });
        view.findViewById(R.id.id_test_interval_btn_remove).setOnClickListener((clickedView) -> {
            onIntervalRemoveClick();
        });

        // The scenario buttons, the sub-type buttons, the repeated-test button and the reminder
        // view all route to onTestClick, which casts the clicked view to RadioButton.
        mFullScenar.setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });
        mSpeedScenar.setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });
        mDriveScenar.setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });

        rb_challenge.setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });
        rb_crowdsource.setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });
        singleTestBtn.setOnClickListener((clickedView) -> {
            onTestClick(clickedView);
        });
        quickCheckBtn.setOnClickListener((clickedView) -> {
            onTestClick(clickedView);
        });
        rb_repeated_test.setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });
        view.findViewById(R.id.id_test_reminder).setOnClickListener((clickedView) -> {
            onTestBtnClick(clickedView);
        });

        view.findViewById(R.id.iv_home_info).setOnClickListener((clickedView) -> {
            onOpenInfoClick(clickedView);
        });
        // Acts as a click on the challenge button, so the tab starts with it checked. Because
        // rb_repeated_test is not yet checked, mChoice becomes Challenge Test.
        onTestBtnClick(rb_challenge);// initial selection
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and dropped in onStop, so picker events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
        // An upload of stored cycles starts only when a network is available and the collector
        // reports no send in progress, so repeated starts don't stack uploads. The callbacks only
        // log.
        if (NetworkUtil.INSTANCE.isNetworkAvailable() && !QSDataCollector.INSTANCE.getSendingCycle()) {
            QSDataCollector.INSTANCE.sendCyclesToServer(true, new IProgressResult<Integer>() {
                @Override
                public void didFinishedWithError(String error) {
                    Timber.d("cycle didFinishedWithError" + error);
                }

                @Override
                public void didUploadResults(Integer i) {
                    Timber.d("cycle didUploadResults " + i);
                }

                @Override
                public void didFinished() {
                    Timber.d("cycle didFinished");
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag after showing the dialog makes it appear once per refusal. Without a
        // refusal, location updates restart on each resume once the map exists.
        if (mPermissionDenied) {
            ViewExtensionKt.showLocationPermissionDialog(requireActivity(), new TwoButtonDialogListener() {
                @Override
                public void onValidButtonClick(int mDialogIdentificator) {
                    //ignore for now
                }

                @Override
                public void onCancelButtonClick(int mDialogIdentificator) {
                    //ignore for now
                }
            });
            mPermissionDenied = false;
        } else if (googleMap != null) {
            enableMyLocation();
        }
    }

    /**
     * With no map yet, it makes the container visible and attaches a map fragment whose async load
     * calls onMapReady. Otherwise it goes straight to enabling location.
     */
    protected void initMap() {
        if (googleMap == null) {
            googleMapTestFrameLayout.setVisibility(View.VISIBLE);
            GMapUtil.addSupportMapFragment(this, R.id.id_google_map_container).getMapAsync(this);
        } else {
            enableMyLocation();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A map that arrives after the fragment is detached is dropped, so no location work starts
        // for a detached fragment.
        if (isDetached()) return;
        this.googleMap = googleMap;
        enableMyLocation();
    }

    /**
     * Chooses what the map shows. With permission, it starts updates and centres on the last known
     * location at zoom 13 when location is both granted and enabled; in every other case it places
     * the marker at the MyUtils US_CENTER coordinates at zoom 3. Boolean.TRUE.equals treats a null
     * answer as false.
     */
    private void enableMyLocation() {
        if (Boolean.TRUE.equals(LocationUtil.INSTANCE.isLocationPermissionGranted())) {
            LocationUtil.INSTANCE.startLocationUpdates(requireActivity(), granted -> {
                if (granted) {
                    if (Boolean.TRUE.equals(LocationUtil.INSTANCE.isLocationEnabled())) {
                        GMapUtil.setMyLastKnownLocationOnMap(getActivity(), googleMap, false, 13, false);
                    } else {
                        GMapUtil.prepareMapMarker(new LatLng(MyUtils.US_CENTER_LAT, MyUtils.US_CENTER_LAN), googleMap, false, 3, false);
                    }
                } else {
                    GMapUtil.prepareMapMarker(new LatLng(MyUtils.US_CENTER_LAT, MyUtils.US_CENTER_LAN), googleMap, false, 3, false);
                }
                // The callback type requires a return value, so it returns null.
                return null;
            }).setCustomeLocationListener(new CustomLocationListener() {
                @Override
                public void locationAvailable(boolean isAvaiable) {
                    if (isAvaiable) {
                        GMapUtil.setMyLastKnownLocationOnMap(getActivity(), googleMap, false, 13, false);
                    } else {
                        GMapUtil.prepareMapMarker(new LatLng(MyUtils.US_CENTER_LAT, MyUtils.US_CENTER_LAN), googleMap, false, 3, false);
                    }
                }

                @Override
                public void onLocationChanged(Location location) {
                    GMapUtil.prepareMapMarker(new LatLng(location.getLatitude(), location.getLongitude()), googleMap, false, 13, false);
                }
            });
        } else {
            GMapUtil.prepareMapMarker(new LatLng(MyUtils.US_CENTER_LAT, MyUtils.US_CENTER_LAN), googleMap, false, 3, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Results for any other request code stop here without touching location.
        if (requestCode != PermissionUtil.PERMISSION_REQUEST_FINE_LOCATION) {
            Timber.i("Location not granted");
            return;
        }
        Timber.i("Location granted");
        if (PermissionUtil.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
        } else {
            // Permission was denied.
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }

    }

    /**
     * Resets the panel to its defaults: full scenario and single test checked, the sub-type row
     * shown, and each value field showing the array entry at its current index. The drive options
     * follow mDriveScenar's checked state. Nothing happens if any of the listed views is null.
     */
    protected void setDriveTestOptions() {
        if (mContainerRadioGroup != null && mDriveOptionsGroup != null && mDriveScenar != null && mFullScenar != null && mCountNb != null && mIntervalBtwTest != null && mDurationResultTv != null && mTrafficResultTv != null && mTestTypeTv != null) {
            mFullScenar.setChecked(true);
            singleTestBtn.setChecked(true);
            subTestTypeGroup.setVisibility(View.VISIBLE);
            if (mDriveScenar.isChecked()) {
                mDriveOptionsGroup.setVisibility(View.VISIBLE);
            } else {
                mDriveOptionsGroup.setVisibility(View.GONE);
            }
            mCountNb.setText(String.valueOf(mCountTestArr[mCurrentCount]));
            mIntervalBtwTest.setText(String.valueOf(mIntervalTestArr[mCurrentInterval]));
            mDurationResultTv.setText(mDurationArray[mCurrentDuration]);
            mTrafficResultTv.setText(mTrafficArray[mCurrentTaffic]);
            // mTestTypeArray has two entries, built in initDatas just before this runs, so
            // mCurrentTestType must be 0 or 1.
            mTestTypeTv.setText(mTestTypeArray[mCurrentTestType]);
        }
    }

    protected void setCount(boolean isPlus) {
        if (mCountNb != null && mCountTestArr != null && mCountTestArr.length > 0) {
            // DataManager picks the new index from the direction and the current index. The result
            // indexes mCountTestArr directly, so it must lie inside it, and it is stored only
            // after the text is set.
            int checkedItem = DataManager.getInstance().addOrRemoveCount(isPlus, mCountTestArr, mCurrentCount);
            mCountNb.setText(String.valueOf(mCountTestArr[checkedItem]));
            mCurrentCount = checkedItem;
        }
    }

    protected void setInterval(boolean isPlus) {
        if (mIntervalBtwTest != null && mIntervalTestArr != null && mIntervalTestArr.length > 0) {
            // Same stepping as setCount, applied to the interval array and mCurrentInterval.
            int checkedItem = DataManager.getInstance().addOrRemoveInterval(isPlus, mIntervalTestArr, mCurrentInterval);
            mIntervalBtwTest.setText(String.valueOf(mIntervalTestArr[checkedItem]));
            mCurrentInterval = checkedItem;
        }
    }

    public void onCountAddClick() {
        setCount(true);
    }

    public void onCountRemoveClick() {
        setCount(false);
    }

    public void onIntervalAddClick() {
        setInterval(true);
    }

    public void onIntervalRemoveClick() {
        setInterval(false);
    }

    /**
     * Public entry used by the radio buttons; all the logic lives in onTestClick.
     */
    public void onTestBtnClick(View clickedView) {
        onTestClick(clickedView);
    }

    public void onOpenInfoClick(View clickedView) {
        Intent intent = new Intent(getActivity(), InfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("info", "info");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Keeps two button groups: single_test and rb_repeated_test at the top, and challenge,
     * crowdsource and quick check below. Example: with repeated test checked, tapping crowdsource
     * sets mChoice to extra_drive_test and scenarioType to extra_speed_test. Tapping single test
     * after that clears scenarioType and sets mChoice to Crowdsource Test.
     */
    protected void onTestClick(View clickedView) {
        int clickedViewId = clickedView.getId();

        // Does nothing until the views are bound; mDriveOptionsGroup serves as the check.
        if (mDriveOptionsGroup != null) {
            // - reset RadioButton
            if (clickedViewId == R.id.single_test || clickedViewId == R.id.rb_repeated_test) {
                //only reset these two radio buttons
                resetTopRadioButton();
            } else {
                // Any other id, the scenario buttons included, clears the three sub-type buttons
                // before the clicked one is checked.
                resetRadioButton();
            }
            // set visibility for additional options
            if (clickedViewId == R.id.single_test) {
                // Single test hides the drive options and repeated test shows them. Both keep the
                // sub-type row visible.
                mDriveOptionsGroup.setVisibility(View.GONE);
                subTestTypeGroup.setVisibility(View.VISIBLE);
            } else if (clickedViewId == R.id.rb_repeated_test) {
                subTestTypeGroup.setVisibility(View.VISIBLE);
                mDriveOptionsGroup.setVisibility(View.VISIBLE);
            }
            // check RadioButton
            ((RadioButton) clickedView).setChecked(true);

            // set valid values
            if (clickedViewId == R.id.quick_check) {
                // Each sub-type depends on the top group. Under repeated test, mChoice is
                // extra_drive_test and scenarioType names the sub-type. Otherwise mChoice is the
                // plain test name and scenarioType keeps its earlier value.
                if (rb_repeated_test.isChecked()) {
                    // set extra_drive_test from repeated test and Quick Test
                    mChoice = "extra_drive_test";
                    scenarioType = "Quick Test";
                } else {
                    mChoice = "Quick Test";
                }
            } else if (clickedViewId == R.id.rb_crowdsource) {
                if (rb_repeated_test.isChecked()) {
                    mChoice = "extra_drive_test";
                    scenarioType = "extra_speed_test";
                } else {
                    mChoice = "Crowdsource Test";
                }
            } else if (clickedViewId == R.id.rb_challenge) {
                if (rb_repeated_test.isChecked()) {
                    mChoice = "extra_drive_test";
                    scenarioType = "extra_full_test";
                } else {
                    mChoice = "Challenge Test";
                }
            } else if (clickedViewId == R.id.rb_repeated_test) {
                // Reads the sub-type that is already checked. If none of the three is checked,
                // scenarioType keeps its previous value.
                if (rb_challenge.isChecked()) {
                    scenarioType = "extra_full_test";
                }
                if (rb_crowdsource.isChecked()) {
                    scenarioType = "extra_speed_test";
                }
                if (quickCheckBtn.isChecked()) {
                    scenarioType = "Quick Test";
                }
                // mChoice is set whatever the sub-type. The toolbar change below casts the host to
                // BottomHomeActivity, so this fragment must live in that activity.
                mChoice = "extra_drive_test";
                ((BottomHomeActivity) requireActivity()).changeToolbarItems(false, getString(R.string.repeated_test));
            } else if (clickedViewId == R.id.single_test) {
                scenarioType = null; //not a repeated test
                // If no sub-type is checked, mChoice keeps its previous value.
                if (quickCheckBtn.isChecked()) {
                    mChoice = "Quick Test";
                }
                if (rb_challenge.isChecked()) {
                    mChoice = "Challenge Test";
                }
                if (rb_crowdsource.isChecked()) {
                    mChoice = "Crowdsource Test";
                }
            } else if (clickedViewId == R.id.id_test_scenario_drive) {
                // The drive scenario button shows the drive options and sets mChoice, but leaves
                // scenarioType unchanged.
                mDriveOptionsGroup.setVisibility(View.VISIBLE);
                mChoice = "extra_drive_test";
            }
        }
    }

    private void resetTopRadioButton() {
        singleTestBtn.setChecked(false);
        rb_repeated_test.setChecked(false);
    }

    private void resetRadioButton() {
        rb_crowdsource.setChecked(false);
        rb_challenge.setChecked(false);
        quickCheckBtn.setChecked(false);
    }

    /**
     * Maps mChoice onto a scenario button and shows the drive options in the drive case; other
     * values change nothing. mChoice must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void selectTestTabByChoice() {
        switch (mChoice) {
            case "extra_drive_test":
                mDriveScenar.setChecked(true);
                mDriveOptionsGroup.setVisibility(View.VISIBLE);
                break;
            case "extra_speed_test":
                mSpeedScenar.setChecked(true);
                break;
            case "extra_full_test":
                mFullScenar.setChecked(true);
                break;
        }
    }

    /**
     * Posts a request for a picker dialog rather than opening it directly. The id (2 duration, 3
     * traffic, 4 test type) comes back through onValidButtonClick to say which field to update.
     * Any view other than the first two is treated as the test-type field.
     */
    public void onPickerClick(View view) {
        if (view.getId() == R.id.id_test_max_duraction_result_tv) {
            EventBus.getDefault().post(new ShowNumberPickerDialogEvent(mDurationArray, 2));
        } else if (view.getId() == R.id.id_test_max_traffic_result_tv) {
            EventBus.getDefault().post(new ShowNumberPickerDialogEvent(mTrafficArray, 3));
        } else {
            EventBus.getDefault().post(new ShowNumberPickerDialogEvent(mTestTypeArray, 4));
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateNumberPickerUserChoiceEvent event) {
        // Stores the chosen index as the field's current one and shows its label. The guards only
        // check that the array is not empty, so mPickerChoice must be a valid index into it.
        switch (event.mIntDef) {
            case 2:
                if (mDurationResultTv != null && mDurationArray != null && mDurationArray.length > 0) {
                    mCurrentDuration = event.mPickerChoice;
                    mDurationResultTv.setText(mDurationArray[event.mPickerChoice]);
                }
                break;
            case 3:
                if (mTrafficResultTv != null && mTrafficArray != null && mTrafficArray.length > 0) {
                    mCurrentTaffic = event.mPickerChoice;
                    mTrafficResultTv.setText(mTrafficArray[event.mPickerChoice]);
                }
                break;
            case 4:
                if (mTestTypeTv != null && mTestTypeArray != null && mTestTypeArray.length > 0) {
                    mCurrentTestType = event.mPickerChoice;
                    mTestTypeTv.setText(mTestTypeArray[event.mPickerChoice]);
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ShowNumberPickerDialogEvent event) {
        // The fragment is passed as both button listener and value-change listener, so the dialog
        // reports to onValueChange and onValidButtonClick with the same id.
        NumberPickerDialog.newInstance(event.mArray, HomeTabTestFragment.this, this, event.mIntDef).showDialog(getActivity(), NumberPickerDialog.class.getCanonicalName());
    }

    @Override
    public void onCancelButtonClick(int dialogId) {
    }

    /**
     * Posts the stored picker position with the dialog's id, then sets the position to -1. Unknown
     * ids post nothing, and cancel does nothing, so the fields keep their values.
     */
    @Override
    public void onValidButtonClick(int dialogId) {
        switch (dialogId) {
            case 2:
                EventBus.getDefault().post(new UpdateNumberPickerUserChoiceEvent(mPickerResultPos, 2));
                mPickerResultPos = -1;
                break;
            case 3:
                EventBus.getDefault().post(new UpdateNumberPickerUserChoiceEvent(mPickerResultPos, 3));
                mPickerResultPos = -1;
                break;
            case 4:
                EventBus.getDefault().post(new UpdateNumberPickerUserChoiceEvent(mPickerResultPos, 4));
                mPickerResultPos = -1;
                break;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Turns the picker value into a zero-based index by subtracting one; value 3, for example,
        // becomes array index 2. This matches the arrays only if the dialog numbers its entries
        // from 1.
        mPickerResultPos = picker.getValue() - 1;
    }
}
