/*
 * Gives typed access to the usage_plain_dialog_fragment_test_scenario layout: a ConstraintLayout
 * root holding three TextViews, three Guidelines and four AppCompatButtons. inflate creates the
 * root detached, can add it to a parent, and passes it to bind. bind runs ten child lookups in
 * field order. testScenarioBottomSheet gets no lookup because it is the root, so that field and
 * rootView are one object. The button fields share their id constants with the bottom sheet
 * binding, yet each binding searches only its own inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class UsagePlainDialogFragmentTestScenarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idDunnoTv;

  /**
   * Guidelines are Views, so each one is found like any other child and must exist in the layout
   * or bind throws.
   */
  @NonNull
  public final Guideline idGuidelineBottom;

  @NonNull
  public final Guideline idGuidelineIcone;

  @NonNull
  public final Guideline idGuidelineTitle;

  @NonNull
  public final TextView idTechnoTv;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final AppCompatButton testBottomSheet1;

  @NonNull
  public final AppCompatButton testBottomSheet2;

  @NonNull
  public final AppCompatButton testBottomSheet3;

  @NonNull
  public final AppCompatButton testBottomSheet4;

  /**
   * Always the same object as rootView, never a separate child.
   */
  @NonNull
  public final ConstraintLayout testScenarioBottomSheet;

  /**
   * Private, so bind is the only caller, after all ten lookups have returned non-null.
   */
  private UsagePlainDialogFragmentTestScenarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idDunnoTv, @NonNull Guideline idGuidelineBottom,
      @NonNull Guideline idGuidelineIcone, @NonNull Guideline idGuidelineTitle,
      @NonNull TextView idTechnoTv, @NonNull TextView idTitleTv,
      @NonNull AppCompatButton testBottomSheet1, @NonNull AppCompatButton testBottomSheet2,
      @NonNull AppCompatButton testBottomSheet3, @NonNull AppCompatButton testBottomSheet4,
      @NonNull ConstraintLayout testScenarioBottomSheet) {
    this.rootView = rootView;
    this.idDunnoTv = idDunnoTv;
    this.idGuidelineBottom = idGuidelineBottom;
    this.idGuidelineIcone = idGuidelineIcone;
    this.idGuidelineTitle = idGuidelineTitle;
    this.idTechnoTv = idTechnoTv;
    this.idTitleTv = idTitleTv;
    this.testBottomSheet1 = testBottomSheet1;
    this.testBottomSheet2 = testBottomSheet2;
    this.testBottomSheet3 = testBottomSheet3;
    this.testBottomSheet4 = testBottomSheet4;
    this.testScenarioBottomSheet = testScenarioBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsagePlainDialogFragmentTestScenarioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and gives LayoutInflater no container to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsagePlainDialogFragmentTestScenarioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.usage_plain_dialog_fragment_test_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsagePlainDialogFragmentTestScenarioBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null with id left set to it. So if id_techno_tv and
      // test_bottom_sheet_3 are both absent, the message names id_techno_tv.
      id = R.id.id_dunno_tv;
      TextView idDunnoTv = ViewBindings.findChildViewById(rootView, id);
      if (idDunnoTv == null) {
        break missingId;
      }

      id = R.id.id_guideline_bottom;
      // The variable's type casts the found view, so a view with this id that is not a Guideline
      // raises ClassCastException instead of the missing-view error.
      Guideline idGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (idGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.id_guideline_icone;
      Guideline idGuidelineIcone = ViewBindings.findChildViewById(rootView, id);
      if (idGuidelineIcone == null) {
        break missingId;
      }

      id = R.id.id_guideline_title;
      Guideline idGuidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (idGuidelineTitle == null) {
        break missingId;
      }

      id = R.id.id_techno_tv;
      TextView idTechnoTv = ViewBindings.findChildViewById(rootView, id);
      if (idTechnoTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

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

      // The root view itself is the bottom sheet container.
      ConstraintLayout testScenarioBottomSheet = (ConstraintLayout) rootView;

      // The root is cast only after all ten lookups have passed, so a root of another type fails
      // with ClassCastException rather than with a missing-view error.
      return new UsagePlainDialogFragmentTestScenarioBinding((ConstraintLayout) rootView, idDunnoTv,
          idGuidelineBottom, idGuidelineIcone, idGuidelineTitle, idTechnoTv, idTitleTv,
          testBottomSheet1, testBottomSheet2, testBottomSheet3, testBottomSheet4,
          testScenarioBottomSheet);
    }
    // Only reached through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
