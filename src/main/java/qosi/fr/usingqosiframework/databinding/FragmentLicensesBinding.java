/*
 * Binds the licenses screen layout, whose root is a LinearLayoutCompat containing one required
 * WebView. `inflate` builds and optionally attaches the view tree, and `bind` finds the WebView or
 * throws, naming its ID.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentLicensesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    /**
     * Never null in a built instance, because `bind` throws before construction if the lookup
     * fails.
     */
    @NonNull
    public final WebView webview;

    private FragmentLicensesBinding(@NonNull LinearLayoutCompat rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root that `bind` casts. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_licenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLicensesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Stored in `id` before the lookup so the error path can name it. With only one
            // required view, a failure always names this ID.
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayoutCompat.
            return new FragmentLicensesBinding((LinearLayoutCompat) rootView, webview);
        }
        // Reached only when the WebView lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
