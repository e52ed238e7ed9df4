/*
 * Holds shared string keys, formats and unit labels used across the app, such as the test-type
 * names that ScenarioManager.getScenarioType compares and the units that DataManager parses. The
 * class is abstract and is extended by Constants so both sets are reached through one name.
 */
package qosi.fr.usingqosiframework.data;

public abstract class BaseConstants {

    public static final String TEST_TYPE = "test_type";
    public static final String CROWDSOURCE = "Crowdsource";
    public static final String CHALLENGE = "Challenge";
    public static final String QUICK = "Quick";
    /**
     * The quoted 'at' is literal text in a SimpleDateFormat pattern, placed between the date and a
     * 24-hour time.
     */
    public static final String DATE_FORMAT = "dd MMMM yyyy 'at' HH:mm";
    /**
     * DATA_MO and DATA_GO are unit labels that DataManager.getMoFromValue looks for, with Go
     * values multiplied by 1024.
     */
    public static final String DATA_MO = "Mo";
    public static final String DATA_GO = "Go";
    public static final String AUTOLAUNCH = "autolaunch";
    public static final String AUTOKILL = "autokill";
    public static final String AUTOKILL_DELAY = "autokill_delay";
    public static final String DIALOG = "dialog";
    public static final String BACKGROUND = "Background";
    public static final String LOG_MODE = "log_mode";
    public static final String EXTRA_TEXT = "extra_text";
    public static final String EXTRA_FULL_TEST = "extra_full_test";
    /**
     * EXTRA_FULL_TEST, EXTRA_SPEED_TEST and EXTRA_DRIVE_TEST are compared with contentEquals, so
     * the text must match exactly.
     */
    public static final String EXTRA_SPEED_TEST = "extra_speed_test";
    public static final String EXTRA_DRIVE_TEST = "extra_drive_test";

    public static final String PARAM_SCENARIO_TYPE = "param_scenario_type";
    public static final String PARAM_DRIVE_SCENARIO_TYPE = "param_drive_scenario_type";
    public static final String PARAM_DRIVE_TEST = "param_drive_test";

    public static final String PARAM_USER_OBSERVATION_TEST = "param_user_observation_test";

    /**
     * The first pattern spells out the month name, while the second is purely numeric in
     * year-month-day order.
     */
    public static final String EXPORT_DATE_FORMAT = "dd-MMMM-yyyy";
    public static final String EXPORT_OUT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String FCC_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.agence3pp.fcc";
    public static final String EXTRA_FROM_HISTORY_BUNDLE = "extra_from_history_bundle";
    public static final String EXTRA_QSCYCLE_BUNDLE = "extra_qscycle_bundle";
    public static final String EXTRA_QSCYCLE_DATE = "extra_qscycle_date";
    public static final String EXTRA_QSCYCLE_ID = "extra_qscycle_id";
    public static final String EXTRA_QSCYCLE_USER_LOCATION_TYPE = "extra_qscycle_userLocationType";
    public static final String LOCATION_TYPE = "location_type";
    public static final String EXTRA_SERVER_ID = "extra_server_id";
    public static final String EXTRA_QSCYCLE_SYNC_ID = "extra_qscycle_sync_id";
    /**
     * Unlike the lowercase keys above, these values contain spaces and capitals.
     */
    public static final String EXTRA_REPEATED_TEST = "Repeated Test";
    public static final String EXTRA_QUICK_TEST = "Quick Test";
    public static final String EXTRA_CROWDSOURCE_TEST = "Crowdsource Test";
    public static final String EXTRA_CHALLENGE_TEST = "Challenge Test";
    public static final String HISTORY_DATABASE_SIZE = "history_db_size";
    /**
     * DataManager.getTimeFromValue checks for TIME_HOUR before TIME_MIN, so any value containing
     * "h" is read as hours.
     */
    public static final String TIME_HOUR ="h";
    public static final String TIME_MIN ="min";
    public static final String PARAM_FILL_ALL_INFO = "fill_all_info";
    public static final String EXTENSION_PDF = ".pdf";
}
