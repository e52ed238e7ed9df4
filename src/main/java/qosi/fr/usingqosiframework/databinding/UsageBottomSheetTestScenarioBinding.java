/*
 * Gives typed access to the usage_bottom_sheet_test_scenario layout: a LinearLayoutCompat root
 * holding four AppCompatButtons, a ConstraintLayout and two TextViews. inflate builds the root
 * detached, can add it to a parent, and then calls bind. bind looks up all seven children in field
 * order and casts the root only when it builds the result, so missing children are reported before
 * a wrong root type. Unlike the plain dialog fragment binding, testScenarioBottomSheet here is a
 * child found by id, not the root.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class UsageBottomSheetTestScenarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton testBottomSheet1;

  @NonNull
  public final AppCompatButton testBottomSheet2;

  @NonNull
  public final AppCompatButton testBottomSheet3;

  @NonNull
  public final AppCompatButton testBottomSheet4;

  /**
   * A descendant of the root found through test_scenario_bottom_sheet, so it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout testScenarioBottomSheet;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textView;

  /**
   * Private, so the only way in is bind, after all seven lookups have returned non-null.
   */
  private UsageBottomSheetTestScenarioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton testBottomSheet1, @NonNull AppCompatButton testBottomSheet2,
      @NonNull AppCompatButton testBottomSheet3, @NonNull AppCompatButton testBottomSheet4,
      @NonNull ConstraintLayout testScenarioBottomSheet, @NonNull TextView textDesc,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.testBottomSheet1 = testBottomSheet1;
    this.testBottomSheet2 = testBottomSheet2;
    this.testBottomSheet3 = testBottomSheet3;
    this.testBottomSheet4 = testBottomSheet4;
    this.testScenarioBottomSheet = testScenarioBottomSheet;
    this.textDesc = textDesc;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageBottomSheetTestScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageBottomSheetTestScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root itself is returned. addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.usage_bottom_sheet_test_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageBottomSheetTestScenarioBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      // Each id is set before its lookup, and lookups stop at the first null. So if
      // test_bottom_sheet_2 and text_desc are both absent, only test_bottom_sheet_2 is reported.
      id = R.id.test_bottom_sheet_1;
      AppCompatButton testBottomSheet1 = ViewBindings.findChildViewById(rootView, id);
      if (testBottomSheet1 == null) {
        break missingId;
      }

      id = R.id.test_bottom_sheet_2;
      AppCompatButton testBottomSheet2 = ViewBindings.findChildViewById(rootView, id);
      if (testBottomSheet2 == null) {
        break missingId;
      }

      id = R.id.test_bottom_sheet_3;
      AppCompatButton testBottomSheet3 = ViewBindings.findChildViewById(rootView, id);
      if (testBottomSheet3 == null) {
        break missingId;
      }

      id = R.id.test_bottom_sheet_4;
      AppCompatButton testBottomSheet4 = ViewBindings.findChildViewById(rootView, id);
      if (testBottomSheet4 == null) {
        break missingId;
      }

      id = R.id.test_scenario_bottom_sheet;
      ConstraintLayout testScenarioBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (testScenarioBottomSheet == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new UsageBottomSheetTestScenarioBinding((LinearLayoutCompat) rootView, testBottomSheet1,
          testBottomSheet2, testBottomSheet3, testBottomSheet4, testScenarioBottomSheet, textDesc,
          textView);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
