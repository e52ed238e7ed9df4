/*
 * Binds the fragment_base_simple_top_tabhost_new layout to typed references for its
 * ConstraintLayout root, a TabLayout and a ViewPager. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required view by id and either returns a complete
 * binding or throws, naming the first id it could not find. Every field is final and set once, so
 * a binding always refers to the views of one inflated tree.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import qosi.fr.usingqosiframework.R;

public final class FragmentBaseSimpleTopTabhostNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentBaseSimpleTopTabhostNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSimpleTopTabhostNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent means the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSimpleTopTabhostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to resolve the root's layout params. Attaching happens separately
    // below, so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_base_simple_top_tabhost_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSimpleTopTabhostNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentBaseSimpleTopTabhostNewBinding((ConstraintLayout) rootView, tabs,
          viewpager);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if tabs
    // is found but viewpager is missing, id stays R.id.viewpager and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
