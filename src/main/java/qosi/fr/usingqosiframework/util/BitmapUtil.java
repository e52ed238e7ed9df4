/*
 * Renders a view plus a logo bitmap into a new JPEG in the external cache directory and returns a
 * content URI for it through a FileProvider. convertMapIntoBitmapAndReturnUri drives the flow:
 * convertTestResultViewIntoBmp draws the snapshot, getTempFile writes it to disk, and only then is
 * the URI built. A failure at any step yields null instead of an exception.
 */
package qosi.fr.usingqosiframework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class BitmapUtil {

    /**
     * Appended after FILENAME and a millisecond timestamp, giving names of the form
     * screenshot<millis>.jpeg.
     */
    private static final String EXT_JPG = ".jpeg";
    private static final String FILENAME = "screenshot";
    private static final boolean DBG = false;

    /**
     * Converts the view into a bitmap, stores it in a temp file and returns its content uri.
     */
    public static Uri convertMapIntoBitmapAndReturnUri(final FragmentActivity activity, final View view,
                                                       final Bitmap logoBmp, final ImageView logo) {
        Bitmap bitmap = convertTestResultViewIntoBmp(view, logoBmp);
        if (bitmap != null) {
            File file = getTempFile(activity,
                    bitmap);
            if (file == null) {
                return null;
            }

            // The authority is the package name followed by ".provider"; getUriForFile throws
            // IllegalArgumentException when no provider with that authority covers the cache
            // directory.
            return FileProvider.getUriForFile(activity,
                    activity
                            .getApplicationContext()
                            .getPackageName()
                            + ".provider", file);
        } else {
            Timber.e("bitmap is null");
        }
        return null;
    }

    private static File getTempFile(final Context context, final Bitmap bitmap) {
        // The timestamp in the name keeps each call from overwriting an earlier screenshot.
        File file = new File(context.getExternalCacheDir(),
                FILENAME + System.currentTimeMillis() + EXT_JPG);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the JPEG maximum; a false return is turned into an IOException so
            // compression and write failures share one cleanup path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("bitmap compression failed");
            }
            fos.flush();
        } catch (IOException e) {
            Timber.e(e, "could not write screenshot");
            // Removes the partly written file so nothing broken is left in the cache.
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * Convert the result view into bitmap in order to provide this feature to the user.
     * Also, adds a logo to the bitmap when sharing it.
     */
    private static Bitmap convertTestResultViewIntoBmp(final View view, final Bitmap logoBmp) {
        try {
            // Enables the drawing cache so getDrawingCache returns a snapshot of the view's
            // current rendering.
            view.setDrawingCacheEnabled(true);
            Bitmap backgroundBmp = view.getDrawingCache();
            // Sized to the measured size, so the view must already be laid out; a zero width or
            // height makes createBitmap throw, which the catch turns into null.
            Bitmap bmOverlay = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            // White fill first, because JPEG has no alpha and transparent areas would otherwise
            // not come out white.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(backgroundBmp, 0, 0, null);
            // The logo sits at the left edge with its bottom on the snapshot's bottom: a 1200 px
            // snapshot and a 100 px logo put it at y = 1100.
            canvas.drawBitmap(logoBmp, 0, backgroundBmp.getHeight() - logoBmp.getHeight(), null);
            return bmOverlay;
        } catch (Exception e) {
            return null;
        }
    }

}
