/*
 * Converts the Android plugged value of a battery reading into one of five constants through
 * fromAndroidPlugged.
 */
package melnenix.TestModule.Model;

import android.os.BatteryManager;

/**
 * Power source of the device, mirroring BatteryManager.BATTERY_PLUGGED_*.
 */
public enum QSBatteryPluggedSource {
    unplugged, ac, usb, wireless, dock;

    public static QSBatteryPluggedSource fromAndroidPlugged(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return ac;
            case BatteryManager.BATTERY_PLUGGED_USB:
                return usb;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return wireless;
            case BatteryManager.BATTERY_PLUGGED_DOCK:
                return dock;
            // Any value that is not exactly one of the listed constants, such as 0 or a sum of two
            // flags, gives unplugged, so the result is never null.
            default:
                return unplugged;
        }
    }
}
