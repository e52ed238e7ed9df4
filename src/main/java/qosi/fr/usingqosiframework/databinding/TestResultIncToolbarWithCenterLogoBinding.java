/*
 * Gives typed access to the test_result_inc_toolbar_with_center_logo layout: an AppBarLayout root
 * containing a Toolbar, an AppCompatImageView, an ImageView and a TextView. inflate creates the
 * root detached, can add it to a parent, and passes it to bind. bind casts the root, finds the
 * four children in order, and either returns the binding or throws naming the first absent id.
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

public final class TestResultIncToolbarWithCenterLogoBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView; bind fills both from the cast root, since findChildViewById never
   * returns the root itself.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView incToolbarWithCenterLogoImage;

  @NonNull
  public final Toolbar incToolbarWithCenterLogoToolbar;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvTitle;

  private TestResultIncToolbarWithCenterLogoBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView incToolbarWithCenterLogoImage,
      @NonNull Toolbar incToolbarWithCenterLogoToolbar, @NonNull ImageView ivBackButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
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
  public static TestResultIncToolbarWithCenterLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestResultIncToolbarWithCenterLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned detached; when attachToParent is true it is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.test_result_inc_toolbar_with_center_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestResultIncToolbarWithCenterLogoBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not an AppBarLayout throws ClassCastException
      // before any child is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // The order of lookups decides which id is reported: if both this image and tv_title are
      // absent, the message names inc_toolbar_with_center_logo_image.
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

      return new TestResultIncToolbarWithCenterLogoBinding((AppBarLayout) rootView, appBar,
          incToolbarWithCenterLogoImage, incToolbarWithCenterLogoToolbar, ivBackButton, tvTitle);
    }
    // Reached only through a break; the message uses the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
