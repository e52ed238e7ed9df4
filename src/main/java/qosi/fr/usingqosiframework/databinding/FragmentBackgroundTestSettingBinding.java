/*
 * Binds the fragment_background_test_setting layout, held in a ScrollView, to typed references for
 * its settings controls. These are four SwitchCompat toggles, a RadioGroup with three separately
 * bound RadioButtons, three TextViews and one LinearLayoutCompat container. inflate creates the
 * view tree and passes its root to bind. bind looks up all twelve children by id and builds the
 * instance only when every lookup succeeds, so no public field of a returned binding is null. The
 * first missing view stops the process with a NullPointerException that names its id.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentBackgroundTestSettingBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ScrollView, the class bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup dailyWeeklyButtonView;

  @NonNull
  public final TextView debugBgTestDetails;

  @NonNull
  public final TextView msgConfigurationDataUsage;

  /**
   * radio0, radio1 and radio2 are bound by their own ids, apart from dailyWeeklyButtonView, so
   * each button can be read or changed directly.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  /**
   * Typed as LinearLayoutCompat; bind throws ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final LinearLayoutCompat rlConfigureDataUsageDetail;

  @NonNull
  public final SwitchCompat switchBackgroundTestScheduler;

  @NonNull
  public final SwitchCompat switchConstraintInnerBackgroundTestScheduler;

  @NonNull
  public final SwitchCompat switchGeoTargetedMonitoringInnerBackgroundTestScheduler;

  @NonNull
  public final SwitchCompat switchNotificationInnerBackgroundTestScheduler;

  @NonNull
  public final TextView tvBackgroundScheduler;

  private FragmentBackgroundTestSettingBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup dailyWeeklyButtonView, @NonNull TextView debugBgTestDetails,
      @NonNull TextView msgConfigurationDataUsage, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull LinearLayoutCompat rlConfigureDataUsageDetail,
      @NonNull SwitchCompat switchBackgroundTestScheduler,
      @NonNull SwitchCompat switchConstraintInnerBackgroundTestScheduler,
      @NonNull SwitchCompat switchGeoTargetedMonitoringInnerBackgroundTestScheduler,
      @NonNull SwitchCompat switchNotificationInnerBackgroundTestScheduler,
      @NonNull TextView tvBackgroundScheduler) {
    this.rootView = rootView;
    this.dailyWeeklyButtonView = dailyWeeklyButtonView;
    this.debugBgTestDetails = debugBgTestDetails;
    this.msgConfigurationDataUsage = msgConfigurationDataUsage;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.rlConfigureDataUsageDetail = rlConfigureDataUsageDetail;
    this.switchBackgroundTestScheduler = switchBackgroundTestScheduler;
    this.switchConstraintInnerBackgroundTestScheduler = switchConstraintInnerBackgroundTestScheduler;
    this.switchGeoTargetedMonitoringInnerBackgroundTestScheduler = switchGeoTargetedMonitoringInnerBackgroundTestScheduler;
    this.switchNotificationInnerBackgroundTestScheduler = switchNotificationInnerBackgroundTestScheduler;
    this.tvBackgroundScheduler = tvBackgroundScheduler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout parameters from a container, and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the ScrollView root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_background_test_setting, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundTestSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. With
    // twelve lookups in this order, a layout missing both radio2 and tv_background_scheduler
    // reports radio2.
    missingId: {
      id = R.id.daily_weekly_button_view;
      RadioGroup dailyWeeklyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeeklyButtonView == null) {
        break missingId;
      }

      id = R.id.debug_bg_test_details;
      TextView debugBgTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (debugBgTestDetails == null) {
        break missingId;
      }

      id = R.id.msg_configuration_data_usage;
      TextView msgConfigurationDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (msgConfigurationDataUsage == null) {
        break missingId;
      }

      // A RadioButton lookup that finds a view of another class throws ClassCastException, not a
      // missing-view error.
      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rl_configure_data_usage_detail;
      LinearLayoutCompat rlConfigureDataUsageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlConfigureDataUsageDetail == null) {
        break missingId;
      }

      // The four switches are looked up one after another. A missing
      // switch_constraint_inner_background_test_scheduler is reported even when the later
      // geo-targeted and notification switches are present.
      id = R.id.switch_background_test_scheduler;
      SwitchCompat switchBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundTestScheduler == null) {
        break missingId;
      }

      id = R.id.switch_constraint_inner_background_test_scheduler;
      SwitchCompat switchConstraintInnerBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchConstraintInnerBackgroundTestScheduler == null) {
        break missingId;
      }

      id = R.id.switch_geo_targeted_monitoring_inner_background_test_scheduler;
      SwitchCompat switchGeoTargetedMonitoringInnerBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchGeoTargetedMonitoringInnerBackgroundTestScheduler == null) {
        break missingId;
      }

      id = R.id.switch_notification_inner_background_test_scheduler;
      SwitchCompat switchNotificationInnerBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationInnerBackgroundTestScheduler == null) {
        break missingId;
      }

      // Last required lookup; passing it means all twelve views exist.
      id = R.id.tv_background_scheduler;
      TextView tvBackgroundScheduler = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundScheduler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentBackgroundTestSettingBinding((ScrollView) rootView,
          dailyWeeklyButtonView, debugBgTestDetails, msgConfigurationDataUsage, radio0, radio1,
          radio2, rlConfigureDataUsageDetail, switchBackgroundTestScheduler,
          switchConstraintInnerBackgroundTestScheduler,
          switchGeoTargetedMonitoringInnerBackgroundTestScheduler,
          switchNotificationInnerBackgroundTestScheduler, tvBackgroundScheduler);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
