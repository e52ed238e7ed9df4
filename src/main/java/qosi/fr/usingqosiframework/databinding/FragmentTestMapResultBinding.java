/*
 * Wraps the fragment_test_map_result layout, whose root is a ConstraintLayout, exposing that root
 * and two FrameLayout children. inflate builds the tree and passes its root to bind. bind finds
 * the Google and then the Huawei container by id, throwing with the missing id's resource name if
 * either is absent.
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

/** View binding implementation for {@code fragment_test_map_result.xml}. */
public final class FragmentTestMapResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTestResult;

  @NonNull
  public final FrameLayout idGoogleMapResultContainer;

  @NonNull
  public final FrameLayout idHuaweiMapResultContainer;

  private FragmentTestMapResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTestResult,
      @NonNull FrameLayout idGoogleMapResultContainer,
      @NonNull FrameLayout idHuaweiMapResultContainer) {
    this.rootView = rootView;
    this.constraintLayoutTestResult = constraintLayoutTestResult;
    this.idGoogleMapResultContainer = idGoogleMapResultContainer;
    this.idHuaweiMapResultContainer = idHuaweiMapResultContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestMapResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestMapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters resolve while keeping the returned view
    // as the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_map_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestMapResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The root itself is this field's view, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutTestResult = (ConstraintLayout) rootView;

      // The Google container is checked before the Huawei one, so when both are absent the message
      // names the Google id.
      id = R.id.id_google_map_result_container;
      FrameLayout idGoogleMapResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (idGoogleMapResultContainer == null) {
        break missingId;
      }

      id = R.id.id_huawei_map_result_container;
      FrameLayout idHuaweiMapResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (idHuaweiMapResultContainer == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and constraintLayoutTestResult return the same
      // ConstraintLayout instance.
      return new FragmentTestMapResultBinding((ConstraintLayout) rootView,
          constraintLayoutTestResult, idGoogleMapResultContainer, idHuaweiMapResultContainer);
    }
    // Reached only through a break, when id holds the container id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
