package qosi.fr.usingqosiframework.data.model.test;

import java.io.Serializable;

/**
 * This class contains the data needed to launch the testing activity.
 */
public class LaunchTestActivityEvent implements Serializable {

    /**
     * Fields are public and mutable, so any holder of the event can change them after
     * construction.
     */
    public String mString, mScenarioType;
    public DriveTestOptions mDriveTestOptions;

    // constructor without scenario type
    public LaunchTestActivityEvent(String string, DriveTestOptions driveTestOptions) {
        super();
        // mScenarioType stays null with this constructor.
        mString = string;
        mDriveTestOptions = driveTestOptions;
    }

    // constructor with scenario type
    public LaunchTestActivityEvent(String string, String scenarioType, DriveTestOptions driveTestOptions) {
        super();
        mString = string;
        mScenarioType = scenarioType;
        mDriveTestOptions = driveTestOptions;
    }
}
