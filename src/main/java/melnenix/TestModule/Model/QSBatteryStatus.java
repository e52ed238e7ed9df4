/*
 * Converts an Android battery status code into one of five constants through fromAndroidStatus.
 */
package melnenix.TestModule.Model;

import android.os.BatteryManager;

/**
 * Battery status, mirroring BatteryManager.BATTERY_STATUS_*.
 */
public enum QSBatteryStatus {
    unknown, charging, discharging, notCharging, full;

    public static QSBatteryStatus fromAndroidStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return charging;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return discharging;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return notCharging;
            case BatteryManager.BATTERY_STATUS_FULL:
                return full;
            // BATTERY_STATUS_UNKNOWN and any code not matched above both give unknown, so callers
            // always get a constant and never null.
            default:
                return unknown;
        }
    }
}
