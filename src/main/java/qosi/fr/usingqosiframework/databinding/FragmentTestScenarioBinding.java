/*
 * Binds the fragment_test_scenario layout to typed references. inflate turns the layout resource
 * into a view tree. bind looks up each required child by id under that tree's root, and the
 * private constructor stores the results in final fields. The toolbar child is wrapped by
 * IncToolbarWithCenterLogoBinding, so this binding nests that one. If any child is absent, binding
 * stops with a NullPointerException naming the id, so a binding object exists only when every
 * listed view was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.qosiui.Test.View.QSBitrateView;
import qosi.fr.qosiui.Test.View.QSRadialBitrateView;
import qosi.fr.qosiui.Test.View.QSScenarioTimelineView;
import qosi.fr.usingqosiframework.R;

public final class FragmentTestScenarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested toolbar binding rather than a raw view; its getRoot gives the AppBarLayout
   * found under activity_test_scenario_toolbar.
   */
  @NonNull
  public final IncToolbarWithCenterLogoBinding activityTestScenarioToolbar;

  @NonNull
  public final RelativeLayout embeddedLayoutForTest;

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

  @NonNull
  public final QSScenarioTimelineView idTimelineview;

  @NonNull
  public final ProgressBar idVideoProgressbar;

  @NonNull
  public final TextView idWaitBetweenTestTv;

  @NonNull
  public final QSBitrateView instantBitrate;

  /**
   * Private, so instances come only from bind, which passes arguments already checked for null;
   * each field is assigned once here.
   */
  private FragmentTestScenarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncToolbarWithCenterLogoBinding activityTestScenarioToolbar,
      @NonNull RelativeLayout embeddedLayoutForTest, @NonNull Guideline guidelineBottom,
      @NonNull TextView idAverageBitrateUnit, @NonNull TextView idAverageMbps,
      @NonNull QSRadialBitrateView idBitrateGaugeView, @NonNull ImageView idCurrentIcon,
      @NonNull TextView idCurrentMbps, @NonNull TextView idElapsedTime,
      @NonNull TextView idElapsedTimeStr, @NonNull FrameLayout idTestRunnerContainerBottom,
      @NonNull QSScenarioTimelineView idTimelineview, @NonNull ProgressBar idVideoProgressbar,
      @NonNull TextView idWaitBetweenTestTv, @NonNull QSBitrateView instantBitrate) {
    this.rootView = rootView;
    this.activityTestScenarioToolbar = activityTestScenarioToolbar;
    this.embeddedLayoutForTest = embeddedLayoutForTest;
    this.guidelineBottom = guidelineBottom;
    this.idAverageBitrateUnit = idAverageBitrateUnit;
    this.idAverageMbps = idAverageMbps;
    this.idBitrateGaugeView = idBitrateGaugeView;
    this.idCurrentIcon = idCurrentIcon;
    this.idCurrentMbps = idCurrentMbps;
    this.idElapsedTime = idElapsedTime;
    this.idElapsedTimeStr = idElapsedTimeStr;
    this.idTestRunnerContainerBottom = idTestRunnerContainerBottom;
    this.idTimelineview = idTimelineview;
    this.idVideoProgressbar = idVideoProgressbar;
    this.idWaitBetweenTestTv = idWaitBetweenTestTv;
    this.instantBitrate = instantBitrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, and the root is
   * not attached anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentTestScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by hand below, so this call never attaches.
    View root = inflater.inflate(R.layout.fragment_test_scenario, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; bind
    // then runs on the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, such as one inflated elsewhere; rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentTestScenarioBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported: if both
    // guideline_bottom and instant_bitrate are absent, the message names guideline_bottom because
    // it is checked third.
    missingId: {
      id = R.id.activity_test_scenario_toolbar;
      View activityTestScenarioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityTestScenarioToolbar == null) {
        break missingId;
      }
      // Binding the toolbar child at once means a tree missing one of the toolbar's own views
      // fails here with that inner id, before any later view of this layout is checked.
      IncToolbarWithCenterLogoBinding binding_activityTestScenarioToolbar = IncToolbarWithCenterLogoBinding.bind(activityTestScenarioToolbar);

      id = R.id.embedded_layout_for_test;
      RelativeLayout embeddedLayoutForTest = ViewBindings.findChildViewById(rootView, id);
      if (embeddedLayoutForTest == null) {
        break missingId;
      }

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

      // Reached only when all fifteen lookups returned non-null; the cast of rootView is the one
      // step left that can fail.
      return new FragmentTestScenarioBinding((ConstraintLayout) rootView,
          binding_activityTestScenarioToolbar, embeddedLayoutForTest, guidelineBottom,
          idAverageBitrateUnit, idAverageMbps, idBitrateGaugeView, idCurrentIcon, idCurrentMbps,
          idElapsedTime, idElapsedTimeStr, idTestRunnerContainerBottom, idTimelineview,
          idVideoProgressbar, idWaitBetweenTestTv, instantBitrate);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName gives its
    // package:type/entry name, and this local shares the label's name without clashing because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
