/*
 * Wraps the view tree of the activity_test_scenario layout in an object whose public final fields
 * hold its child views, so callers reach them without their own lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind can also be called on an already inflated
 * root: it resolves each child by ID and passes them all to the private constructor. Every
 * required view must be found or bind throws, while four optional views may leave their fields
 * null. The toolbar child is wrapped in its own nested binding rather than stored as a plain view.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.qosiui.Test.View.QSBitrateView;
import qosi.fr.qosiui.Test.View.QSRadialBitrateView;
import qosi.fr.qosiui.Test.View.QSScenarioTimelineView;
import qosi.fr.usingqosiframework.R;

/**
 * Instances never change after construction: every field is final and set once by the constructor,
 * which only bind calls.
 */
public final class ActivityTestScenarioBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the toolbar child, so its inner views are reached through this
   * object instead of through a raw View.
   */
  @NonNull
  public final IncToolbarWithCenterLogoBinding activityTestScenarioToolbar;

  @NonNull
  public final RelativeLayout embeddedLayoutForTest;

  /**
   * Nullable because bind does not check this lookup; the same holds for idTestnameOptional,
   * separator and stopButton, so read any of these only after a null check.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView idAverageBitrateUnit;

  @NonNull
  public final TextView idAverageMbps;

  @NonNull
  public final QSRadialBitrateView idBitrateGaugeView;

  @NonNull
  public final ImageView idCurrentIcon;

  @NonNull
  public final TextView idCurrentMbps;

  @NonNull
  public final TextView idElapsedTime;

  @NonNull
  public final TextView idElapsedTimeStr;

  @NonNull
  public final FrameLayout idTestRunnerContainerBottom;

  @Nullable
  public final TextView idTestnameOptional;

  @NonNull
  public final QSScenarioTimelineView idTimelineview;

  @NonNull
  public final ProgressBar idVideoProgressbar;

  @NonNull
  public final TextView idWaitBetweenTestTv;

  @NonNull
  public final QSBitrateView instantBitrate;

  @Nullable
  public final TextView separator;

  @Nullable
  public final AppCompatButton stopButton;

  /**
   * Stores the views exactly as bind found them; being private, it makes bind the only way to get
   * an instance, which keeps the non-null fields backed by the checks there.
   */
  private ActivityTestScenarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncToolbarWithCenterLogoBinding activityTestScenarioToolbar,
      @NonNull RelativeLayout embeddedLayoutForTest, @Nullable Guideline guideline2,
      @NonNull Guideline guidelineBottom, @NonNull TextView idAverageBitrateUnit,
      @NonNull TextView idAverageMbps, @NonNull QSRadialBitrateView idBitrateGaugeView,
      @NonNull ImageView idCurrentIcon, @NonNull TextView idCurrentMbps,
      @NonNull TextView idElapsedTime, @NonNull TextView idElapsedTimeStr,
      @NonNull FrameLayout idTestRunnerContainerBottom, @Nullable TextView idTestnameOptional,
      @NonNull QSScenarioTimelineView idTimelineview, @NonNull ProgressBar idVideoProgressbar,
      @NonNull TextView idWaitBetweenTestTv, @NonNull QSBitrateView instantBitrate,
      @Nullable TextView separator, @Nullable AppCompatButton stopButton) {
    this.rootView = rootView;
    this.activityTestScenarioToolbar = activityTestScenarioToolbar;
    this.embeddedLayoutForTest = embeddedLayoutForTest;
    this.guideline2 = guideline2;
    this.guidelineBottom = guidelineBottom;
    this.idAverageBitrateUnit = idAverageBitrateUnit;
    this.idAverageMbps = idAverageMbps;
    this.idBitrateGaugeView = idBitrateGaugeView;
    this.idCurrentIcon = idCurrentIcon;
    this.idCurrentMbps = idCurrentMbps;
    this.idElapsedTime = idElapsedTime;
    this.idElapsedTimeStr = idElapsedTimeStr;
    this.idTestRunnerContainerBottom = idTestRunnerContainerBottom;
    this.idTestnameOptional = idTestnameOptional;
    this.idTimelineview = idTimelineview;
    this.idVideoProgressbar = idVideoProgressbar;
    this.idWaitBetweenTestTv = idWaitBetweenTestTv;
    this.instantBitrate = instantBitrate;
    this.separator = separator;
    this.stopButton = stopButton;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until something adds it to one.
   */
  @NonNull
  public static ActivityTestScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, because attaching
    // in the inflater would return the parent instead of the layout's root; the parent is still
    // passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_test_scenario, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here, before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child by ID in a fixed order and stops at the first required view that is
   * absent; the result is meaningful only for a view inflated from this layout or one carrying the
   * same IDs.
   */
  @NonNull
  public static ActivityTestScenarioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor and landing on
    // the throw below, with id still holding the ID of the view that was not found.
    missingId: {
      // id is set before every lookup, so when a check fails the message names exactly that view;
      // moving the assignment after the lookup would report the previous ID.
      id = R.id.activity_test_scenario_toolbar;
      View activityTestScenarioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityTestScenarioToolbar == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding, so the toolbar's inner views are
      // resolved by IncToolbarWithCenterLogoBinding.bind, not here.
      IncToolbarWithCenterLogoBinding binding_activityTestScenarioToolbar = IncToolbarWithCenterLogoBinding.bind(activityTestScenarioToolbar);

      id = R.id.embedded_layout_for_test;
      RelativeLayout embeddedLayoutForTest = ViewBindings.findChildViewById(rootView, id);
      if (embeddedLayoutForTest == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      id = R.id.guideline2;
      // No null check follows, so an absent guideline2 leaves the field null instead of throwing.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.id_average_bitrate_unit;
      TextView idAverageBitrateUnit = ViewBindings.findChildViewById(rootView, id);
      if (idAverageBitrateUnit == null) {
        break missingId;
      }

      id = R.id.id_average_mbps;
      TextView idAverageMbps = ViewBindings.findChildViewById(rootView, id);
      if (idAverageMbps == null) {
        break missingId;
      }

      id = R.id.id_bitrate_gauge_view;
      QSRadialBitrateView idBitrateGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (idBitrateGaugeView == null) {
        break missingId;
      }

      id = R.id.id_current_icon;
      ImageView idCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCurrentIcon == null) {
        break missingId;
      }

      id = R.id.id_current_mbps;
      TextView idCurrentMbps = ViewBindings.findChildViewById(rootView, id);
      if (idCurrentMbps == null) {
        break missingId;
      }

      id = R.id.id_elapsed_time;
      TextView idElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (idElapsedTime == null) {
        break missingId;
      }

      id = R.id.id_elapsed_time_str;
      TextView idElapsedTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (idElapsedTimeStr == null) {
        break missingId;
      }

      id = R.id.id_test_runner_container_bottom;
      FrameLayout idTestRunnerContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (idTestRunnerContainerBottom == null) {
        break missingId;
      }

      // Optional view
      id = R.id.id_testname_optional;
      // Not checked either; idTestnameOptional may be null in the result.
      TextView idTestnameOptional = ViewBindings.findChildViewById(rootView, id);

      id = R.id.id_timelineview;
      QSScenarioTimelineView idTimelineview = ViewBindings.findChildViewById(rootView, id);
      if (idTimelineview == null) {
        break missingId;
      }

      id = R.id.id_video_progressbar;
      ProgressBar idVideoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (idVideoProgressbar == null) {
        break missingId;
      }

      id = R.id.id_wait_between_test_tv;
      TextView idWaitBetweenTestTv = ViewBindings.findChildViewById(rootView, id);
      if (idWaitBetweenTestTv == null) {
        break missingId;
      }

      id = R.id.instant_bitrate;
      QSBitrateView instantBitrate = ViewBindings.findChildViewById(rootView, id);
      if (instantBitrate == null) {
        break missingId;
      }

      // Optional views
      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.stop_button;
      // stopButton, like separator, is passed on even when null, so callers must null-check it
      // before use.
      AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityTestScenarioBinding((ConstraintLayout) rootView,
          binding_activityTestScenarioToolbar, embeddedLayoutForTest, guideline2, guidelineBottom,
          idAverageBitrateUnit, idAverageMbps, idBitrateGaugeView, idCurrentIcon, idCurrentMbps,
          idElapsedTime, idElapsedTimeStr, idTestRunnerContainerBottom, idTestnameOptional,
          idTimelineview, idVideoProgressbar, idWaitBetweenTestTv, instantBitrate, separator,
          stopButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example an absent
    // id_timelineview gives a name ending in id/id_timelineview.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as a NullPointerException, which callers must expect
    // from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
