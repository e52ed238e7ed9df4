/*
 * Requests a single runtime permission, showing a rationale dialog instead when the platform
 * reports an earlier denial. It also reads back, from the arrays passed to the permission result
 * callback, whether one named permission was granted.
 */
package qosi.fr.usingqosiframework.util;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.dialog.RationaleDialog;

public class PermissionUtil {

    /**
     * Request codes passed to requestPermissions and echoed back in the result callback to tell
     * requests apart; all three values differ.
     */
    public static final int PERMISSION_REQUEST_FINE_LOCATION = 5;
    public static final int PERMISSION_REQUEST_COARSE_LOCATION = 2;
    public static final int PERMISSION_REQUEST_NOTIFICATION = 7;

    public static void requestPermission(final FragmentActivity activity, final int requestCode, final String permission, final boolean shouldCancel) {
        // True after an earlier denial without "don't ask again"; in that case the dialog receives
        // requestCode and shouldCancel and no system request is made here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            RationaleDialog.newInstance(requestCode, shouldCancel, permission)
                    .show(activity.getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            // The toast appears as the request is issued, before the user has answered it.
            Toast.makeText(activity, R.string.permission_denial_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the result at the first matching index; a permission missing from the arrays, including
     * an empty result from a cancelled request, counts as not granted.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        for (int i = 0; i < permissions.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

}
