package qosi.fr.usingqosiframework.base;

import android.content.Context;

import melnenix.TestModule.Model.QSBitrateUnit;

/**
 * Holds the settings of the user's session, one instance for the whole application.
 */
public class SessionManager {

    private static SessionManager instance;

    /**
     * The unit bitrates are shown in; megabits per second, as the scenario view model uses by
     * default.
     */
    private QSBitrateUnit unit = QSBitrateUnit.mbps;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public QSBitrateUnit getUnit() {
        return unit;
    }
}
