/*
 * Binds the fragment_versions layout, whose root must be a LinearLayoutCompat, to its two TextView
 * children. inflate builds the tree and passes it to bind, which checks tv_app_version and then
 * tv_app_version_tv and throws a NullPointerException naming the first one it cannot find.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentVersionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionTv;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private FragmentVersionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAppVersion, @NonNull TextView tvAppVersionTv) {
    this.rootView = rootView;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionTv = tvAppVersionTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater only uses parent for LayoutParams; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_tv;
      TextView tvAppVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionTv == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the tree came from a layout
      // with a different root type.
      return new FragmentVersionsBinding((LinearLayoutCompat) rootView, tvAppVersion,
          tvAppVersionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
