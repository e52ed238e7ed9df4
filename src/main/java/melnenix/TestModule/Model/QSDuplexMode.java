/*
 * Converts an Android duplex mode code into one of three constants. Each constant carries an
 * upper-case label that getStringValue returns.
 */
package melnenix.TestModule.Model;

import android.telephony.ServiceState;

/**
 * Duplex mode of the serving cell, mirroring ServiceState.DUPLEX_MODE_*.
 */
public enum QSDuplexMode {
    unknown("UNKNOWN"), fdd("FDD"), tdd("TDD");

    private final String stringValue;

    QSDuplexMode(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public static QSDuplexMode getQSDuplewModeFromAndroidDuplexMode(int duplexMode) {
        switch (duplexMode) {
            case ServiceState.DUPLEX_MODE_FDD:
                return fdd;
            case ServiceState.DUPLEX_MODE_TDD:
                return tdd;
            // DUPLEX_MODE_UNKNOWN and any other code give unknown, whose label is "UNKNOWN"; the
            // result is never null.
            default:
                return unknown;
        }
    }
}
