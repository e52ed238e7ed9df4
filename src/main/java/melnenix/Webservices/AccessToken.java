package melnenix.Webservices;

import android.content.Context;

import melnenix.Utils.MyUtils;

/**
 * <code>AccessToken</code>
 * <p>
 * The backend access token, kept in the QOSI preferences under
 * {@link MyUtils#accessTokenPreferenceName}.
 */
public class AccessToken {

    public static void setToken(Context context, String token) {
        MyUtils.savePreference(context, MyUtils.accessTokenPreferenceName, token);
    }

    /**
     * Returns the stored token, or null when there is no context or no token stored.
     */
    public static String getAccessToken(Context context) {
        if (context == null)
            return null;
        String token = (String) MyUtils.getPreference(context, MyUtils.accessTokenPreferenceName, "");
        return token == null || token.isEmpty() ? null : token;
    }

    public static void removeToken(Context context) {
        MyUtils.removePreference(context, MyUtils.accessTokenPreferenceName);
    }

    public static boolean hasToken(Context context) {
        return getAccessToken(context) != null;
    }
}
