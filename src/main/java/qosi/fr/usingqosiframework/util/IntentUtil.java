/*
 * Shares a snapshot of a view, with a logo drawn in, together with a text message through the
 * system chooser. BitmapUtil supplies the image as a content URI.
 */
package qosi.fr.usingqosiframework.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import qosi.fr.usingqosiframework.R;

public class IntentUtil {

    private static final String MIMETYPE_IMAGE = "image/*";

    public static void convertMapIntoBitmapAndSendIt(final FragmentActivity activity, final View view,
                                                     final Bitmap logoBmp, final ImageView logo, final String msgShare) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        Uri uri = BitmapUtil.convertMapIntoBitmapAndReturnUri(activity, view, logoBmp, logo);
        // When no image could be produced, no stream is set and only the message is shared as
        // plain text.
        if (uri != null) {
            shareIntent.setType(MIMETYPE_IMAGE);
            // The receiving app reads the image through this content URI rather than through a
            // file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.setType("text/plain");
        }

        // add msg
        shareIntent.putExtra(Intent.EXTRA_TEXT, msgShare);

        // createChooser makes the user pick a target app on each share, under a title taken from
        // resources.
        activity.startActivity(Intent.createChooser(shareIntent,
                activity.getResources().getString(R.string.intent_default_chooser)));
    }

}
