/*
 * Binds the activity_info layout. inflate creates the tree and calls bind, which finds the
 * toolbar, the content FrameLayout and the top LinearLayoutCompat in that order, wrapping the
 * toolbar in its own binding. Unlike the other home-style bindings, it keeps no container field
 * and exposes the root only through getRoot. The first missing view aborts the lookup and throws
 * with its resource name.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar;

  @NonNull
  public final FrameLayout idHomeNavigationContent;

  @NonNull
  public final LinearLayoutCompat viewTop;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar,
      @NonNull FrameLayout idHomeNavigationContent, @NonNull LinearLayoutCompat viewTop) {
    this.rootView = rootView;
    this.activityBottomHomeToolbar = activityBottomHomeToolbar;
    this.idHomeNavigationContent = idHomeNavigationContent;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only when asked. parent must be non-null in that
    // case, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Every null lookup breaks to the throw with id holding the view that failed. Lookup order
    // decides which id is reported if several are missing.
    missingId: {
      id = R.id.activity_bottom_home_toolbar;
      View activityBottomHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityBottomHomeToolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding resolves its own children and can fail on its own ids before
      // the checks below run.
      TestResultIncToolbarWithCenterLogoBinding binding_activityBottomHomeToolbar = TestResultIncToolbarWithCenterLogoBinding.bind(activityBottomHomeToolbar);

      id = R.id.id_home_navigation_content;
      FrameLayout idHomeNavigationContent = ViewBindings.findChildViewById(rootView, id);
      if (idHomeNavigationContent == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayoutCompat viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityInfoBinding((ConstraintLayout) rootView, binding_activityBottomHomeToolbar,
          idHomeNavigationContent, viewTop);
    }
    // Converts the failed int id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
