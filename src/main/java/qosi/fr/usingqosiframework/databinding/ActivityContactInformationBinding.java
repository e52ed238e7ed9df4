/*
 * Binds the activity_contact_information layout. inflate builds the tree and passes its root to
 * bind. bind finds the toolbar and the content FrameLayout by id, wraps the toolbar in its own
 * binding, and reuses the root as container. If either child is missing, bind throws with that
 * child's resource name, so the layout must keep both ids.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class ActivityContactInformationBinding implements ViewBinding {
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
  public final FrameLayout idHomeNavigationContent;

  private ActivityContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar,
      @NonNull ConstraintLayout container, @NonNull FrameLayout idHomeNavigationContent) {
    this.rootView = rootView;
    this.activityBottomHomeToolbar = activityBottomHomeToolbar;
    this.container = container;
    this.idHomeNavigationContent = idHomeNavigationContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind sees a standalone root. parent must be non-null whenever
    // attachToParent is true, because it is then used for addView.
    View root = inflater.inflate(R.layout.activity_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out here with id naming the missing view. For example, a missing
    // content frame leaves id at id_home_navigation_content for the message.
    missingId: {
      id = R.id.activity_bottom_home_toolbar;
      View activityBottomHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityBottomHomeToolbar == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar's own views and can throw for ids inside that
      // layout.
      TestResultIncToolbarWithCenterLogoBinding binding_activityBottomHomeToolbar = TestResultIncToolbarWithCenterLogoBinding.bind(activityBottomHomeToolbar);

      // The root needs no lookup. The cast fails with ClassCastException if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.id_home_navigation_content;
      FrameLayout idHomeNavigationContent = ViewBindings.findChildViewById(rootView, id);
      if (idHomeNavigationContent == null) {
        break missingId;
      }

      return new ActivityContactInformationBinding((ConstraintLayout) rootView,
          binding_activityBottomHomeToolbar, container, idHomeNavigationContent);
    }
    // Looks up the readable resource name for the id that failed, so the exception names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
