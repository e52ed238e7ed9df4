/*
 * Binds the fragment_base_simple_top_tabhost layout to typed references. Under a ConstraintLayout
 * root these are a ViewPager, a RadioGroup and four RadioButtons. inflate creates the views and
 * passes the root to bind. bind requires all six children and builds the instance only when each
 * is found, so no public field of a returned binding is null. A missing view leads to a
 * NullPointerException naming the first absent id in lookup order.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import qosi.fr.usingqosiframework.R;

public final class FragmentBaseSimpleTopTabhostBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton bgTest;

  @NonNull
  public final RadioButton challenge;

  @NonNull
  public final RadioButton crowdsource;

  /**
   * historyTestGroup and the four buttons are bound by separate ids, so the buttons can be reached
   * without searching the group.
   */
  @NonNull
  public final RadioGroup historyTestGroup;

  @NonNull
  public final RadioButton quickCheck;

  /**
   * The ViewPager is a required view like the others, so bind throws if the layout lacks it.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentBaseSimpleTopTabhostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton bgTest, @NonNull RadioButton challenge,
      @NonNull RadioButton crowdsource, @NonNull RadioGroup historyTestGroup,
      @NonNull RadioButton quickCheck, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bgTest = bgTest;
    this.challenge = challenge;
    this.crowdsource = crowdsource;
    this.historyTestGroup = historyTestGroup;
    this.quickCheck = quickCheck;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSimpleTopTabhostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSimpleTopTabhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflated ConstraintLayout root is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_base_simple_top_tabhost, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSimpleTopTabhostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves the id of the first view not found. If
    // challenge and viewpager are both missing, challenge is reported.
    missingId: {
      id = R.id.bg_test;
      RadioButton bgTest = ViewBindings.findChildViewById(rootView, id);
      if (bgTest == null) {
        break missingId;
      }

      id = R.id.challenge;
      RadioButton challenge = ViewBindings.findChildViewById(rootView, id);
      if (challenge == null) {
        break missingId;
      }

      id = R.id.crowdsource;
      RadioButton crowdsource = ViewBindings.findChildViewById(rootView, id);
      if (crowdsource == null) {
        break missingId;
      }

      id = R.id.history_test_group;
      RadioGroup historyTestGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyTestGroup == null) {
        break missingId;
      }

      id = R.id.quick_check;
      RadioButton quickCheck = ViewBindings.findChildViewById(rootView, id);
      if (quickCheck == null) {
        break missingId;
      }

      // Last of the six lookups; reaching the return below means every view was found.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentBaseSimpleTopTabhostBinding((ConstraintLayout) rootView, bgTest, challenge,
          crowdsource, historyTestGroup, quickCheck, viewpager);
    }
    // Uses the id kept from the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
