/*
 * Binds the inc_toolbar_with_center_logo layout, rooted in an AppBarLayout, to its image, Toolbar,
 * back-button image and title views. The layout can be inflated on its own through inflate, or an
 * existing tree can be wrapped through bind, which is how FragmentTestScenarioBinding reuses it
 * for its toolbar child. Lookup stops at the first absent id and throws a NullPointerException
 * naming it.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import qosi.fr.usingqosiframework.R;

public final class IncToolbarWithCenterLogoBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Declared as AppCompatImageView while ivBackButton is a plain ImageView; the lookup result is
   * assigned to the declared type, so a view of an unrelated class under that id fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView incToolbarWithCenterLogoImage;

  @NonNull
  public final Toolbar incToolbarWithCenterLogoToolbar;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvTitle;

  private IncToolbarWithCenterLogoBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView incToolbarWithCenterLogoImage,
      @NonNull Toolbar incToolbarWithCenterLogoToolbar, @NonNull ImageView ivBackButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.incToolbarWithCenterLogoImage = incToolbarWithCenterLogoImage;
    this.incToolbarWithCenterLogoToolbar = incToolbarWithCenterLogoToolbar;
    this.ivBackButton = ivBackButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncToolbarWithCenterLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the AppBarLayout root gets no LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncToolbarWithCenterLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_toolbar_with_center_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from FragmentTestScenarioBinding.bind, rootView is the child found under
   * activity_test_scenario_toolbar, so a miss here ends that outer bind with this layout's id in
   * the message.
   */
  @NonNull
  public static IncToolbarWithCenterLogoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inc_toolbar_with_center_logo_image;
      AppCompatImageView incToolbarWithCenterLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarWithCenterLogoImage == null) {
        break missingId;
      }

      id = R.id.inc_toolbar_with_center_logo_toolbar;
      Toolbar incToolbarWithCenterLogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarWithCenterLogoToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back_button;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; only the cast of the root to AppBarLayout can still fail.
      return new IncToolbarWithCenterLogoBinding((AppBarLayout) rootView,
          incToolbarWithCenterLogoImage, incToolbarWithCenterLogoToolbar, ivBackButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
