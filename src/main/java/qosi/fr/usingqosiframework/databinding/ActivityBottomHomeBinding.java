/*
 * Binds the activity_bottom_home layout. inflate builds the view tree and hands its root to bind,
 * which looks up each required child by id, wraps the toolbar child in its own nested binding, and
 * returns an object whose fields hold the views. The first required view that is not found stops
 * the lookup and raises an exception naming that view's resource, so removing or renaming an id in
 * the layout fails at bind time.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import qosi.fr.usingqosiframework.R;

public final class ActivityBottomHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar;

  /**
   * This is the same object as rootView, cast in bind and exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView idHomeBottomNavigation;

  @NonNull
  public final FrameLayout idHomeNavigationContent;

  @NonNull
  public final LinearLayoutCompat viewTop;

  private ActivityBottomHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView idHomeBottomNavigation,
      @NonNull FrameLayout idHomeNavigationContent, @NonNull LinearLayoutCompat viewTop) {
    this.rootView = rootView;
    this.activityBottomHomeToolbar = activityBottomHomeToolbar;
    this.container = container;
    this.idHomeBottomNavigation = idHomeBottomNavigation;
    this.idHomeNavigationContent = idHomeNavigationContent;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on a detached root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_bottom_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, which
    // leads to the throw below.
    missingId: {
      id = R.id.activity_bottom_home_toolbar;
      View activityBottomHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityBottomHomeToolbar == null) {
        break missingId;
      }
      // The toolbar child gets its own binding, which resolves that layout's views and can throw
      // for its own missing ids.
      TestResultIncToolbarWithCenterLogoBinding binding_activityBottomHomeToolbar = TestResultIncToolbarWithCenterLogoBinding.bind(activityBottomHomeToolbar);

      // The root itself needs no lookup. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.id_home_bottom_navigation;
      BottomNavigationView idHomeBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (idHomeBottomNavigation == null) {
        break missingId;
      }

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

      return new ActivityBottomHomeBinding((ConstraintLayout) rootView, binding_activityBottomHomeToolbar,
          container, idHomeBottomNavigation, idHomeNavigationContent, viewTop);
    }
    // Turns the int id into its full resource name for the message, such as a name ending in
    // id/view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
