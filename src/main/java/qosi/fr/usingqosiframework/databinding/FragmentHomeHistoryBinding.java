/*
 * Binds the fragment_home_history layout, rooted at a ConstraintLayout, to a RecyclerView, an
 * AppCompatButton and a TextView. inflate builds the tree and passes it to bind. bind looks up the
 * three ids in order and returns a binding only when all are found; otherwise it throws with the
 * first missing id's resource name.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton testBtn;

  @NonNull
  public final TextView textEmpty;

  /**
   * Private, so the three views are always supplied by bind after their null checks.
   */
  private FragmentHomeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton testBtn,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.testBtn = testBtn;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; attaching, if
    // requested, happens next, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. If recycler_view is missing, test_btn and text_empty are
      // never searched for.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.test_btn;
      AppCompatButton testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind on a differently typed root throws
      // ClassCastException.
      return new FragmentHomeHistoryBinding((ConstraintLayout) rootView, recyclerView, testBtn,
          textEmpty);
    }
    // id holds whichever lookup broke out. For example, a layout lacking text_empty yields the
    // prefix followed by text_empty's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
