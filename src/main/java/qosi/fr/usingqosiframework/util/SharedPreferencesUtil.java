/*
 * Typed wrappers around the app's default SharedPreferences file, plus the key names stored in it.
 * Each save goes through an editor and apply(), which updates the in-memory copy at once and
 * writes to disk in the background, so a read right after a save sees the new value. Readers
 * return the caller's default when a key is missing; the typed getters throw ClassCastException
 * when the key holds another type, while getString converts instead.
 */
package qosi.fr.usingqosiframework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

public class SharedPreferencesUtil {

    /**
     * These literals are the stored keys, so editing one makes values saved under the old text
     * unreadable.
     */
    public static final String FIRST_TIME = "first_time";
    public static final String SPREF_DEVICE_ROOTED = "device_rooted";
    public static final String SPREF_SWITCH_RESTRICTION = "switchRestriction";
    public static final String SPREF_USER_DATA_LIMIT = "user_data_usage";
    public static final String SPREF_MONTHLY_DATA_USAGE = "monthly_data_usage";
    public static final String SPREF_MOBILE_USAGE = "go_to_mobile_data_usage";

    public static final String SPREF_CHALLENGE_TEST_EXECUTED = "SPREF_CHALLENGE_TEST_EXECUTED";
    public static final String SPREF_CONTACT_VIA_SETTING = "SPREF_CONTACT_VIA_SETTING";


    public static final String CONTACT_INFORMATION = "contact_information";
    /**
     * A key separate from CONTACT_INFORMATION, so the two entries are stored independently.
     */
    public static final String CONTACT_INFORMATION_v2 = "contact_information_v2";

    public static final String SPREF_NEW_VERSION = "new_version";
    public static final String SPREF_NOT_DISPLAY_NEW_VERSION_POPUP = "not_display_new_version_popup";
    public static final String SPREF_VERSION_DEPRECATED = "version_deprecated";

    public static final String SPREF_BACKGROUND_ENABLED = "SPREF_BACKGROUND_ENABLED";
    public static final String SPREF_BACKGROUND_ENABLED_TEST_RUN_TIME = "SPREF_BACKGROUND_ENABLED_TEST_RUN_TIME";
    public static final String SPREF_BACKGROUND_TEST_TIME = "SPREF_BACKGROUND_TEST_TIME";
    public static final String SPREF_BACKGROUND_FIRST_DELAY = "SPREF_BACKGROUND_FIRST_DELAY";
    public static final String SPREF_BACKGROUND_SESSION_ID = "SPREF_BACKGROUND_SESSION_ID";
    public static final String SPREF_BACKGROUND_LAST_TEST_RUN_TIME = "SPREF_BACKGROUND_LAST_TEST_RUN_TIME";
    public static final String SPREF_BACKGROUND_NOTIFICATION = "SPREF_BACKGROUND_NOTIFICATION";
    public static final String SPREF_LATITUDE = "latitude";
    public static final String SPREF_LONGITUDE = "logitude";

    /**
     * Saves a boolean value to preferences
     */
    public static void saveValueToPreferences(final FragmentActivity activity,
                                              final String pref, final boolean value) {
        // Every method here uses this same default file, so a key written by one method can be
        // read by another.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(pref, value);
        editor.apply();
    }

    /**
     * Shares its key space with saveValueToPreferences and saveBoolean; referenceValue comes back
     * only when the key is absent.
     */
    public static boolean getValueFromPreferences(FragmentActivity activity,
                                                  String preferenceKey, final boolean referenceValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        return sharedPref.getBoolean(preferenceKey, referenceValue);
    }

    public static String getString(final Context context, final String key, final String defaultValue) {
        // getAll fetches the raw stored object so its type can be checked first, avoiding a
        // ClassCastException: a key saved with saveLong(42) comes back as "42", while a stored
        // Integer or Boolean falls through to defaultValue.
        Object object = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        if (object instanceof String) {
            return (String) object;
        } else if (object instanceof Long) {
            return String.valueOf((Long) object);
        } else if (object instanceof Double) {
            return String.valueOf((Double) object);
        } else {
            return defaultValue;
        }
    }

    public static void saveString(final Context context, final String key, final String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveLong(final Context context, final String key, final Long value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        // The Long is unboxed here, so a null value throws NullPointerException; saveInt behaves
        // the same.
        editor.putLong(key, value);
        editor.apply();
    }

    public static Long getLong(final Context context, final String key, final Long defaultValue) {
        // The default is unboxed before the call, so a null defaultValue throws
        // NullPointerException even when the key is present.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    public static void saveBoolean(final Context context, final String key, final boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static Boolean getBoolean(final Context context, final String key, final Boolean defaultValue) {
        // As in getLong, a null defaultValue fails on unboxing.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveInt(final Context context, final String key, final Integer value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static Integer getInt(final Context context, final String key, final Integer defaultValue) {
        // As in getLong, a null defaultValue fails on unboxing.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
