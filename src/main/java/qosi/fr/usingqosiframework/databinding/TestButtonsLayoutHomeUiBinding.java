/*
 * Gives typed access to the test_buttons_layout_home_ui layout, whose ConstraintLayout root holds
 * radio groups, radio buttons, linear layouts and an image button. inflate creates the root
 * without attaching it, can add it to a parent, and then calls bind. bind casts the root first and
 * then runs sixteen child lookups in a fixed order. It returns a binding only when every lookup
 * succeeds; otherwise it throws with the name of the first absent id. All seventeen public fields
 * are final, so a binding stays tied to the views it was built from.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class TestButtonsLayoutHomeUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes its cast of the root for both; it is
   * never a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RadioGroup idTestButtonsContainer;

  @NonNull
  public final RadioButton idTestReminder;

  @NonNull
  public final RadioButton idTestScenarioDrive;

  @NonNull
  public final RadioButton idTestScenarioFull;

  @NonNull
  public final RadioButton idTestScenarioSpeed;

  @NonNull
  public final AppCompatImageButton ivHomeInfo;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompatInfo;

  @NonNull
  public final RadioGroup primaryTestGroup;

  @NonNull
  public final RadioButton quickCheck;

  @NonNull
  public final RadioGroup rbButtonTestType;

  @NonNull
  public final RadioButton rbChallenge;

  @NonNull
  public final RadioButton rbCrowdsource;

  @NonNull
  public final RadioButton rbRepeatedTest;

  @NonNull
  public final RadioButton singleTest;

  @NonNull
  public final LinearLayout subTestGroup;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TestButtonsLayoutHomeUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RadioGroup idTestButtonsContainer,
      @NonNull RadioButton idTestReminder, @NonNull RadioButton idTestScenarioDrive,
      @NonNull RadioButton idTestScenarioFull, @NonNull RadioButton idTestScenarioSpeed,
      @NonNull AppCompatImageButton ivHomeInfo, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompatInfo, @NonNull RadioGroup primaryTestGroup,
      @NonNull RadioButton quickCheck, @NonNull RadioGroup rbButtonTestType,
      @NonNull RadioButton rbChallenge, @NonNull RadioButton rbCrowdsource,
      @NonNull RadioButton rbRepeatedTest, @NonNull RadioButton singleTest,
      @NonNull LinearLayout subTestGroup) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.idTestButtonsContainer = idTestButtonsContainer;
    this.idTestReminder = idTestReminder;
    this.idTestScenarioDrive = idTestScenarioDrive;
    this.idTestScenarioFull = idTestScenarioFull;
    this.idTestScenarioSpeed = idTestScenarioSpeed;
    this.ivHomeInfo = ivHomeInfo;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompatInfo = linearLayoutCompatInfo;
    this.primaryTestGroup = primaryTestGroup;
    this.quickCheck = quickCheck;
    this.rbButtonTestType = rbButtonTestType;
    this.rbChallenge = rbChallenge;
    this.rbCrowdsource = rbCrowdsource;
    this.rbRepeatedTest = rbRepeatedTest;
    this.singleTest = singleTest;
    this.subTestGroup = subTestGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestButtonsLayoutHomeUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied at inflation and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestButtonsLayoutHomeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root.
    // addView below then attaches it, and a null parent combined with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.test_buttons_layout_home_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestButtonsLayoutHomeUiBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported. The root needs no id lookup
      // because findChildViewById searches only below rootView.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null. For example, if both rb_challenge
      // and single_test are absent, the message names rb_challenge.
      id = R.id.id_test_buttons_container;
      // findChildViewById's result is cast to the declared variable type, so a view with this id
      // but of another class fails with ClassCastException, not with the missing-view error.
      RadioGroup idTestButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (idTestButtonsContainer == null) {
        break missingId;
      }

      id = R.id.id_test_reminder;
      RadioButton idTestReminder = ViewBindings.findChildViewById(rootView, id);
      if (idTestReminder == null) {
        break missingId;
      }

      id = R.id.id_test_scenario_drive;
      RadioButton idTestScenarioDrive = ViewBindings.findChildViewById(rootView, id);
      if (idTestScenarioDrive == null) {
        break missingId;
      }

      id = R.id.id_test_scenario_full;
      RadioButton idTestScenarioFull = ViewBindings.findChildViewById(rootView, id);
      if (idTestScenarioFull == null) {
        break missingId;
      }

      id = R.id.id_test_scenario_speed;
      RadioButton idTestScenarioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (idTestScenarioSpeed == null) {
        break missingId;
      }

      id = R.id.iv_home_info;
      AppCompatImageButton ivHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompatInfo;
      LinearLayoutCompat linearLayoutCompatInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompatInfo == null) {
        break missingId;
      }

      id = R.id.primary_test_group;
      RadioGroup primaryTestGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryTestGroup == null) {
        break missingId;
      }

      id = R.id.quick_check;
      RadioButton quickCheck = ViewBindings.findChildViewById(rootView, id);
      if (quickCheck == null) {
        break missingId;
      }

      id = R.id.rb_button_test_type;
      RadioGroup rbButtonTestType = ViewBindings.findChildViewById(rootView, id);
      if (rbButtonTestType == null) {
        break missingId;
      }

      id = R.id.rb_challenge;
      RadioButton rbChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rbChallenge == null) {
        break missingId;
      }

      id = R.id.rb_crowdsource;
      RadioButton rbCrowdsource = ViewBindings.findChildViewById(rootView, id);
      if (rbCrowdsource == null) {
        break missingId;
      }

      id = R.id.rb_repeated_test;
      RadioButton rbRepeatedTest = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeatedTest == null) {
        break missingId;
      }

      id = R.id.single_test;
      RadioButton singleTest = ViewBindings.findChildViewById(rootView, id);
      if (singleTest == null) {
        break missingId;
      }

      id = R.id.sub_test_group;
      LinearLayout subTestGroup = ViewBindings.findChildViewById(rootView, id);
      if (subTestGroup == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and
      // constraintLayout2 end up as one object.
      return new TestButtonsLayoutHomeUiBinding((ConstraintLayout) rootView, constraintLayout,
          idTestButtonsContainer, idTestReminder, idTestScenarioDrive, idTestScenarioFull,
          idTestScenarioSpeed, ivHomeInfo, linearLayoutCompat, linearLayoutCompatInfo,
          primaryTestGroup, quickCheck, rbButtonTestType, rbChallenge, rbCrowdsource, rbRepeatedTest,
          singleTest, subTestGroup);
    }
    // Runs only after a break, with id left on the failed lookup; the NullPointerException message
    // carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
