/*
 * Provides a lazily created singleton with helpers for stepping a selection index through a list
 * of options and for turning labelled option strings into seconds or megabytes. The parsers expect
 * a number as the first space-separated token, followed by a unit label from Constants.
 */
package qosi.fr.usingqosiframework.data.manager;

import qosi.fr.usingqosiframework.data.Constants;

public class DataManager {

    private static DataManager dataManager;

    /**
     * Double-checked locking creates the single instance on first use.
     */
    public static DataManager getInstance() {
        if (dataManager == null) {
            synchronized (DataManager.class) {
                if (dataManager == null) {
                    dataManager = new DataManager();
                }
            }
        }
        return dataManager;
    }

    public int addOrRemoveInterval(boolean add, String[] dataInterval, int isActive) {
        return addOrRemove(add, dataInterval, isActive);
    }

    public int addOrRemoveCount(boolean add, String[] dataCount, int isActive) {
        return addOrRemove(add, dataCount, isActive);
    }

    /**
     * Keeps the index within 0 to length minus one: with four options, adding at 3 stays at 3 and
     * removing at 0 stays at 0.
     */
    private int addOrRemove(boolean add, String[] arrayList, int isActive) {
        if (add) {
            if (isActive < arrayList.length - 1) isActive++;
        } else {
            if (isActive > 0) isActive--;
        }
        return isActive;
    }

    /**
     * Treats the value as minutes: "2" gives 120 and "1.5" falls to the float branch and gives 90;
     * text that is not a number throws from parseFloat.
     */
    public int getValueInSec(String value) {
        try {
            return Integer.parseInt(value) * 60;
        } catch (NumberFormatException e) {
            float time = Float.parseFloat(value);
            return (int) (time * 60);
        }

    }

    /**
     * "2 h" gives 7200 and "30 min" gives 1800; a value with neither unit gives 0.
     */
    public int getTimeFromValue(String value) {
        if (value.contains(Constants.TIME_HOUR)) {
            return Integer.parseInt(value.split(" ")[0]) * 3600;
        }
        if (value.contains(Constants.TIME_MIN)) {
            return Integer.parseInt(value.split(" ")[0]) * 60;
        }
        return 0;
    }

    /**
     * "500 Mo" gives 500 and "2 Go" gives 2048, so results are in Mo; a value with neither label
     * gives 0.
     */
    public int getMoFromValue(String value) {
        if (value.contains(Constants.DATA_MO)) {
            return Integer.parseInt(value.split(" ")[0]);
        } else if (value.contains(Constants.DATA_GO)) {
            return (Integer.parseInt(value.split(" ")[0]) * 1024);
        }

        return 0;
    }
}
