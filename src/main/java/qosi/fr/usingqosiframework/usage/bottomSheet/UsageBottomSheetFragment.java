/*
 * Bottom sheet that asks where a test is run and reports the choice to a UsageListener.
 * newInstance packs icons, labels and scenario strings into arguments that onCreate reads.
 * onCreateView fills up to four buttons whose tags carry a LocationType. A click either closes the
 * sheet, opens a challenge dialog for indoor tests, or asks for location. onDismiss is the only
 * place that calls the listener, unless the crowd-test path has turned callbacks off.
 */
package qosi.fr.usingqosiframework.usage.bottomSheet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.model.test.DriveTestOptions;
import qosi.fr.usingqosiframework.data.model.test.UserObservationsOptions;
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener;
import qosi.fr.usingqosiframework.home.Navigator;
import qosi.fr.usingqosiframework.usage.UsageListener;
import qosi.fr.usingqosiframework.util.ChallengeIndoorTestDismissListener;
import qosi.fr.usingqosiframework.util.LocationUtil;
import qosi.fr.usingqosiframework.util.UiUtil;
import qosi.fr.usingqosiframework.util.ViewExtensionKt;

import melnenix.TestModule.Model.LocationType;
import melnenix.Utils.MyUtils;

public class UsageBottomSheetFragment extends BaseTransparentBottomSheetFragment {

    protected static final String EXTRA_INT_ARRAY = "extra_int_array";
    protected static final String EXTRA_STRING_ARRAY = "extra_string_array";
    protected static final String EXTRA_SCENARIO_TYPE = "extra_scenario_type";
    protected static final String EXTRA_SCENARIO_DRIVE_TYPE = "extra_scenario_drive_type";


    protected int[] mDrawables = null;
    protected String[] mStrings = null;
    private String scenarioType = null;
    private String driveScenarioType = null;
    /**
     * Stays null until a valid click; onDismiss turns a missing choice into unspecified.
     */
    private LocationType mUsage = null;
    private UsageListener mUsageListener;
    /**
     * Set to false only on the crowd-test path, so the dismissal that follows reports nothing.
     */
    private boolean canSendCallback = true;
    List<Button> buttonList;
    TextView title;
    TextView description;
    DriveTestOptions mDRiveTestParams;
    UserObservationsOptions mUserObservationParams ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDrawables = getArguments().getIntArray(EXTRA_INT_ARRAY);
            mStrings = getArguments().getStringArray(EXTRA_STRING_ARRAY);
            // Missing or null values fall back to "Challenge Test" and "extra_speed_test"; the
            // three-argument newInstance never sets the drive type, so it always gets the
            // fallback.
            scenarioType = getArguments().getString(EXTRA_SCENARIO_TYPE,"Challenge Test");
            driveScenarioType = getArguments().getString(EXTRA_SCENARIO_DRIVE_TYPE,"extra_speed_test");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.usage_bottom_sheet_test_scenario, container, false);

        buttonList = new ArrayList<>();
        buttonList.add(root.findViewById(R.id.test_bottom_sheet_1));
        buttonList.add(root.findViewById(R.id.test_bottom_sheet_2));
        buttonList.add(root.findViewById(R.id.test_bottom_sheet_3));
        buttonList.add(root.findViewById(R.id.test_bottom_sheet_4));

        title = root.findViewById(R.id.textView);
        description = root.findViewById(R.id.text_desc);

        if ("extra_full_test".equals(driveScenarioType)) description.setVisibility(View.VISIBLE);
        if (scenarioType.contains("extra_drive_test"))title.setText(R.string.test_bottom_sheet_repeated_test_title);

        // Four icons with four labels fill every button. Three icons fill the first three buttons
        // from the first three labels and hide the last, which is where UsageUtil's resources
        // land. Any other input closes the sheet.
        if (mDrawables != null && mDrawables.length == 4 && mStrings != null && mStrings.length == 4) {
            for (int i = 0; i < buttonList.size(); i++) {

                Drawable drawableMale = UiUtil.getDrawable(getContext(), mDrawables[i]);
                drawableMale.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.main_color), PorterDuff.Mode.SRC_IN));
                buttonList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, drawableMale, null, null);
                // The LocationType derived from the icon is stored on the button and read back by
                // getUsageOnClick.
                buttonList.get(i).setTag(UiUtil.getLocationType(mDrawables[i]));
                buttonList.get(i).setText(mStrings[i]);
            }
        }else if (mDrawables != null && mDrawables.length == 3) {
            for (int i = 0; i < mDrawables.length; i++) {

                Drawable drawableMale = UiUtil.getDrawable(getContext(),  mDrawables[i]);
                drawableMale.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.main_color), PorterDuff.Mode.SRC_IN));
                buttonList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, drawableMale, null, null);
                buttonList.get(i).setTag(UiUtil.getLocationType(mDrawables[i]));
                buttonList.get(i).setText(mStrings[i]);
            }
            buttonList.get(buttonList.size()-1).setVisibility(View.GONE);
        }
         else {
            dismiss();
        }

        for (Button button : buttonList) {
            button.setOnClickListener(this::getUsageOnClick);
        }
        return root;
    }

    public void getUsageOnClick(View view) {
        // With location on, the tag becomes the choice. Since && binds tighter than ||, the
        // challenge dialog opens only for indoor together with either "Challenge Test" or a full
        // drive test. Every other choice closes the sheet, and onDismiss reports it.
        if (Boolean.TRUE.equals(LocationUtil.INSTANCE.isLocationEnabled(requireContext()))) {
            mUsage = (LocationType) view.getTag();
            if (mUsage == LocationType.indoor && scenarioType.equals("Challenge Test")
                    ||  (mUsage == LocationType.indoor && driveScenarioType.equals("extra_full_test"))) {
                ViewExtensionKt.challengeIndoorTest(requireContext(), getString(R.string.challenge_dialog_message), new ChallengeIndoorTestDismissListener() {
                    @Override
                    public void onDismiss() { }

                    @Override
                    public void goToCrowdTest() {
                        canSendCallback = false;
                        UsageBottomSheetFragment.this.dismiss();
                        if (mUserObservationParams == null)mUserObservationParams=new UserObservationsOptions("","");
                        // Reuses the activity's launch extras, switching the scenario to a drive
                        // speed test and adding drive options when present. It then starts the
                        // test, stores the autolaunch preference and finishes this activity.
                        Bundle bundle = getActivity().getIntent().getExtras();
                        bundle.putString("param_drive_scenario_type","extra_speed_test");
                        bundle.putString("param_scenario_type", "extra_drive_test");
                        if (mDRiveTestParams != null) bundle.putSerializable("param_drive_test",mDRiveTestParams);
                        Navigator.startTestProcess(getActivity(),bundle);
                        MyUtils.savePreference(getContext(), "autolaunch",true);
                        getActivity().finish();
                    }
                });
            }else {
                dismiss();
            }
        }else{
            // With location off, Quick Test scenarios still accept the tapped choice. Other
            // scenarios show the location dialog with empty handlers and leave the sheet open
            // without a choice.
            if (scenarioType.contains("Quick Test") || (scenarioType.contains("extra_drive_test")&& driveScenarioType.contains("Quick Test"))) {
                mUsage = (LocationType) view.getTag();
                dismiss();
            }
            else {
                ViewExtensionKt.showLocationPermissionDialog(requireContext(), new TwoButtonDialogListener() {
                    @Override
                    public void onCancelButtonClick(int dialogId) {
                    }

                    @Override
                    public void onValidButtonClick(int dialogId) {
                    }
                });
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (mUsage == null) {
            mUsage = LocationType.unspecified;
        }
        if (mUsageListener != null && canSendCallback) {
            mUsageListener.chosenUsage(mUsage);
        }

        super.onDismiss(dialog);
    }

    public void setmUsageListener(UsageListener mUsageListener) {
        this.mUsageListener = mUsageListener;
    }

    public static UsageBottomSheetFragment newInstance(int[] drawables, String[] strings, String scenarioType) {
        UsageBottomSheetFragment ubsf = new UsageBottomSheetFragment();
        Bundle args = new Bundle();
        args.putIntArray(EXTRA_INT_ARRAY, drawables);
        args.putStringArray(EXTRA_STRING_ARRAY, strings);
        args.putString(EXTRA_SCENARIO_TYPE,scenarioType);
        ubsf.setArguments(args);
        // Not cancelable, so the sheet closes only where the code calls dismiss.
        ubsf.setCancelable(false);
        return ubsf;
    }
    public static UsageBottomSheetFragment newInstance(int[] drawables, String[] strings, String scenarioType,String driveScenarioType) {
        UsageBottomSheetFragment ubsf = new UsageBottomSheetFragment();
        Bundle args = new Bundle();
        args.putIntArray(EXTRA_INT_ARRAY, drawables);
        args.putStringArray(EXTRA_STRING_ARRAY, strings);
        args.putString(EXTRA_SCENARIO_TYPE,scenarioType);
        args.putString(EXTRA_SCENARIO_DRIVE_TYPE,driveScenarioType);
        ubsf.setArguments(args);
        ubsf.setCancelable(false);
        return ubsf;
    }

    /**
     * Read only when the challenge dialog leads to the crowd test.
     */
    public void setDriveTestParams(DriveTestOptions driveTestParams) {
        mDRiveTestParams = driveTestParams;
    }
}
