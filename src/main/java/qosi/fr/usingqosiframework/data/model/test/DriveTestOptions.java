/*
 * Bundles four int drive-test settings that are fixed at construction. Because it is Serializable,
 * an instance can be placed whole in an Intent or Bundle extra.
 */
package qosi.fr.usingqosiframework.data.model.test;

import java.io.Serializable;

/**
 * This class contains the options of the drive test.
 * All member variables are final.
 */
public class DriveTestOptions implements Serializable {

    private final int mTestCount, mTestInterval, mMaxDurationPos, mMaxTrafficPos;

    /**
     * Stores each argument as given, with no range or sign check.
     */
    public DriveTestOptions(int testCount, int testInterval, int maxDurationPos, int maxTrafficPos) {
        mTestCount = testCount;
        mTestInterval = testInterval;
        mMaxDurationPos = maxDurationPos;
        mMaxTrafficPos = maxTrafficPos;
    }

    public int getmTestCount() {
        return mTestCount;
    }

    public int getmTestInterval() {
        return mTestInterval;
    }

    public int getmMaxDurationPos() {
        return mMaxDurationPos;
    }
}
