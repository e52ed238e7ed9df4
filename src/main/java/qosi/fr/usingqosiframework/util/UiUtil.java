/*
 * Small UI helpers: resource lookups for drawables and colors, mapping a usage icon id to a
 * LocationType, hiding the action bar, tinting an image, and turning a month name into its
 * Calendar index.
 */
package qosi.fr.usingqosiframework.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import qosi.fr.usingqosiframework.R;

import melnenix.TestModule.Model.LocationType;

public class UiUtil {

    public static Drawable getDrawable(final Context context, final int drawableId) {
        // -1 acts as a "no drawable" marker and yields null instead of a failed resource lookup.
        if (drawableId == -1) return null;
        return context.getResources().getDrawable(drawableId, null);
    }

    /**
     * Compares resource ids, so the argument must be the drawable id itself; any other id,
     * including 0, gives unspecified.
     */
    public static LocationType getLocationType(final int locationTypeView) {
        if (R.drawable.ic_usage_car == locationTypeView) {
            return LocationType.car;
        } else if (R.drawable.ic_usage_indoor == locationTypeView) {
            return LocationType.indoor;
        } else if (R.drawable.ic_usage_outdoor == locationTypeView) {
            return LocationType.outdoor;
        }
        return LocationType.unspecified;
    }

    public static int getColor(final Context context, final int colorId) {
        return context.getResources().getColor(colorId, null);
    }

    public static void hideActionBar(AppCompatActivity activity) {
        // requestFeature throws AndroidRuntimeException once content has been added to the window,
        // so this must run before setContentView.
        activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // This overload hides the support action bar and the FragmentActivity one hides the
        // framework bar; an AppCompatActivity argument selects this more specific overload.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    public static void hideActionBar(final FragmentActivity activity) {
        activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        if (activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
    }

    public static void tintImage(final Context context, final ImageView imageView, final int colorId) {
        // SRC_IN keeps the image's alpha and replaces its colours with the tint, so icon shapes
        // stay unchanged.
        imageView.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
    }

    public static int getMonthFromString(final String month, Locale locale) {
        Date date = null;
        try {
            // "MMMM" parses a full month name in the given locale; "March" with an English locale
            // yields MONTH 2, because Calendar months start at 0. An unparseable name leaves date
            // null, and setTime then throws NullPointerException.
            date = new SimpleDateFormat("MMMM", locale).parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }

}
