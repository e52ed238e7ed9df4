/*
 * Holds the usage-choice icons and labels, opens the usage bottom sheet on an activity, and tells
 * cellular network families apart from the rest.
 */
package qosi.fr.usingqosiframework.usage;

import androidx.appcompat.app.AppCompatActivity;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.model.test.DriveTestOptions;
import qosi.fr.usingqosiframework.usage.bottomSheet.UsageBottomSheetFragment;

import melnenix.TestModule.Model.QSNetworkFamily;

public class UsageUtil {

    /**
     * Three icons against four labels: passed together, they take the bottom sheet's three-icon
     * branch, which hides the fourth button.
     */
    public static final int[] USAGE_G_FCC = new int[]{
            R.drawable.ic_usage_indoor,
            R.drawable.ic_usage_outdoor,
            R.drawable.ic_usage_car
    };

    public static final int[] USAGE_G_STR_FCC = new int[]{
            R.string.test_bottom_sheet_indoor,
            R.string.test_bottom_sheet_outdoor,
            R.string.test_bottom_sheet_invehicle,
            R.string.test_bottom_sheet_empty
    };

    /**
     * The activity must implement UsageListener or the cast throws ClassCastException. strings
     * needs at least four entries, since indexes 0 to 3 are read. The drive options are passed on
     * even when null.
     */
    public static void showBottomSheetUsage(AppCompatActivity activity, int[] drawables, int[] strings, String scenarioType, String driveScenarioType, DriveTestOptions mDrivetestOptions) {
        UsageBottomSheetFragment usageFragment = UsageBottomSheetFragment.newInstance(
                drawables, new String[]{
                        activity.getString(strings[0]),
                        activity.getString(strings[1]),
                        activity.getString(strings[2]),
                        activity.getString(strings[3]),
                },scenarioType, driveScenarioType
        );
        usageFragment.setmUsageListener((UsageListener)activity);

            usageFragment.setDriveTestParams(mDrivetestOptions);

        usageFragment.show(activity.getSupportFragmentManager(), UsageBottomSheetFragment.class.getCanonicalName());
    }
    /**
     * Returns true for the generic cellular family and for 2G, 3G and 4G, and false for every
     * other family; a null argument throws NullPointerException in the switch.
     */
    public static boolean isCellularTechno(QSNetworkFamily qsNetworkFamily){
        switch (qsNetworkFamily){
            case cellularFamily:
            case _2GFamily:
            case _3GFamily:
            case _4GFamily:
                return true;
            default:
                return false;
        }
    }
}
