/*
 * Gives typed, direct access to the views of the fragment_mobile_data_usage layout, whose root is
 * a ScrollView. Callers get an instance either through inflate, which inflates the layout and
 * hands its root to bind, or through bind on a tree that is already inflated. bind looks up 23
 * child views by resource id and passes them all to the private constructor, so a built instance
 * holds no null view. If any lookup fails, nothing is built and a NullPointerException naming the
 * missing id is thrown instead.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentMobileDataUsageBinding implements ViewBinding {
  /**
   * The inflated root itself, not looked up by id; it is kept private and reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivMdl;

  @NonNull
  public final RadioGroup llMdl;

  @NonNull
  public final RelativeLayout mblParent;

  @NonNull
  public final Spinner monthlyResetDay;

  @NonNull
  public final TextView msgConfigurationDataUsage;

  @NonNull
  public final AppCompatRadioButton oneGb;

  @NonNull
  public final RelativeLayout parentConfig;

  @NonNull
  public final RelativeLayout rlConfigureDataUsageDetail;

  @NonNull
  public final RelativeLayout rlDutm;

  @NonNull
  public final RelativeLayout rlMdl;

  @NonNull
  public final RelativeLayout rlMrd;

  @NonNull
  public final RelativeLayout rlTdu;

  @NonNull
  public final SwitchCompat switchConfigurationDataUsage;

  @NonNull
  public final SwitchCompat switchRestriction;

  @NonNull
  public final AppCompatRadioButton threeGb;

  @NonNull
  public final TextView tvDataLimit;

  @NonNull
  public final TextView tvDataUsedThisMonth;

  @NonNull
  public final TextView tvMdlTitle;

  @NonNull
  public final TextView tvMdlValue;

  @NonNull
  public final TextView tvTotalDataUsage;

  @NonNull
  public final AppCompatRadioButton twoGb;

  @NonNull
  public final AppCompatRadioButton unlimited;

  @NonNull
  public final AppCompatRadioButton zeroPointGb;

  private FragmentMobileDataUsageBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivMdl, @NonNull RadioGroup llMdl,
      @NonNull RelativeLayout mblParent, @NonNull Spinner monthlyResetDay,
      @NonNull TextView msgConfigurationDataUsage, @NonNull AppCompatRadioButton oneGb,
      @NonNull RelativeLayout parentConfig, @NonNull RelativeLayout rlConfigureDataUsageDetail,
      @NonNull RelativeLayout rlDutm, @NonNull RelativeLayout rlMdl,
      @NonNull RelativeLayout rlMrd, @NonNull RelativeLayout rlTdu,
      @NonNull SwitchCompat switchConfigurationDataUsage,
      @NonNull SwitchCompat switchRestriction, @NonNull AppCompatRadioButton threeGb,
      @NonNull TextView tvDataLimit, @NonNull TextView tvDataUsedThisMonth,
      @NonNull TextView tvMdlTitle, @NonNull TextView tvMdlValue,
      @NonNull TextView tvTotalDataUsage, @NonNull AppCompatRadioButton twoGb,
      @NonNull AppCompatRadioButton unlimited, @NonNull AppCompatRadioButton zeroPointGb) {
    this.rootView = rootView;
    this.ivMdl = ivMdl;
    this.llMdl = llMdl;
    this.mblParent = mblParent;
    this.monthlyResetDay = monthlyResetDay;
    this.msgConfigurationDataUsage = msgConfigurationDataUsage;
    this.oneGb = oneGb;
    this.parentConfig = parentConfig;
    this.rlConfigureDataUsageDetail = rlConfigureDataUsageDetail;
    this.rlDutm = rlDutm;
    this.rlMdl = rlMdl;
    this.rlMrd = rlMrd;
    this.rlTdu = rlTdu;
    this.switchConfigurationDataUsage = switchConfigurationDataUsage;
    this.switchRestriction = switchRestriction;
    this.threeGb = threeGb;
    this.tvDataLimit = tvDataLimit;
    this.tvDataUsedThisMonth = tvDataUsedThisMonth;
    this.tvMdlTitle = tvMdlTitle;
    this.tvMdlValue = tvMdlValue;
    this.tvTotalDataUsage = tvTotalDataUsage;
    this.twoGb = twoGb;
    this.unlimited = unlimited;
    this.zeroPointGb = zeroPointGb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileDataUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileDataUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach set
    // it would return the parent instead of the layout root, and bind needs the root. The parent
    // is still passed so the root gets layout parameters that match that container.
    View root = inflater.inflate(R.layout.fragment_mobile_data_usage, parent, false);
    // Attaching is done by hand here. A true attachToParent with a null parent fails at addView,
    // so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileDataUsageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // one that failed, and control drops to the code after the block.
    missingId: {
      id = R.id.iv_mdl;
      AppCompatImageView ivMdl = ViewBindings.findChildViewById(rootView, id);
      if (ivMdl == null) {
        break missingId;
      }

      id = R.id.ll_mdl;
      RadioGroup llMdl = ViewBindings.findChildViewById(rootView, id);
      if (llMdl == null) {
        break missingId;
      }

      id = R.id.mbl_parent;
      RelativeLayout mblParent = ViewBindings.findChildViewById(rootView, id);
      if (mblParent == null) {
        break missingId;
      }

      id = R.id.monthly_reset_day;
      Spinner monthlyResetDay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyResetDay == null) {
        break missingId;
      }

      id = R.id.msg_configuration_data_usage;
      TextView msgConfigurationDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (msgConfigurationDataUsage == null) {
        break missingId;
      }

      id = R.id.one_gb;
      AppCompatRadioButton oneGb = ViewBindings.findChildViewById(rootView, id);
      if (oneGb == null) {
        break missingId;
      }

      id = R.id.parent_config;
      RelativeLayout parentConfig = ViewBindings.findChildViewById(rootView, id);
      if (parentConfig == null) {
        break missingId;
      }

      id = R.id.rl_configure_data_usage_detail;
      RelativeLayout rlConfigureDataUsageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlConfigureDataUsageDetail == null) {
        break missingId;
      }

      id = R.id.rl_dutm;
      RelativeLayout rlDutm = ViewBindings.findChildViewById(rootView, id);
      if (rlDutm == null) {
        break missingId;
      }

      id = R.id.rl_mdl;
      RelativeLayout rlMdl = ViewBindings.findChildViewById(rootView, id);
      if (rlMdl == null) {
        break missingId;
      }

      id = R.id.rl_mrd;
      RelativeLayout rlMrd = ViewBindings.findChildViewById(rootView, id);
      if (rlMrd == null) {
        break missingId;
      }

      id = R.id.rl_tdu;
      RelativeLayout rlTdu = ViewBindings.findChildViewById(rootView, id);
      if (rlTdu == null) {
        break missingId;
      }

      id = R.id.switch_configuration_data_usage;
      SwitchCompat switchConfigurationDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (switchConfigurationDataUsage == null) {
        break missingId;
      }

      id = R.id.switch_restriction;
      SwitchCompat switchRestriction = ViewBindings.findChildViewById(rootView, id);
      if (switchRestriction == null) {
        break missingId;
      }

      id = R.id.three_gb;
      AppCompatRadioButton threeGb = ViewBindings.findChildViewById(rootView, id);
      if (threeGb == null) {
        break missingId;
      }

      id = R.id.tv_data_limit;
      TextView tvDataLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLimit == null) {
        break missingId;
      }

      id = R.id.tv_data_used_this_month;
      TextView tvDataUsedThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsedThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_mdl_title;
      TextView tvMdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMdlTitle == null) {
        break missingId;
      }

      id = R.id.tv_mdl_value;
      TextView tvMdlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMdlValue == null) {
        break missingId;
      }

      id = R.id.tv_total_data_usage;
      TextView tvTotalDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDataUsage == null) {
        break missingId;
      }

      id = R.id.two_gb;
      AppCompatRadioButton twoGb = ViewBindings.findChildViewById(rootView, id);
      if (twoGb == null) {
        break missingId;
      }

      id = R.id.unlimited;
      AppCompatRadioButton unlimited = ViewBindings.findChildViewById(rootView, id);
      if (unlimited == null) {
        break missingId;
      }

      id = R.id.zero_point_gb;
      AppCompatRadioButton zeroPointGb = ViewBindings.findChildViewById(rootView, id);
      if (zeroPointGb == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a tree whose root is another view type throws
      // ClassCastException after all the children were found.
      return new FragmentMobileDataUsageBinding((ScrollView) rootView, ivMdl, llMdl, mblParent,
          monthlyResetDay, msgConfigurationDataUsage, oneGb, parentConfig,
          rlConfigureDataUsageDetail, rlDutm, rlMdl, rlMrd, rlTdu, switchConfigurationDataUsage,
          switchRestriction, threeGb, tvDataLimit, tvDataUsedThisMonth, tvMdlTitle, tvMdlValue,
          tvTotalDataUsage, twoGb, unlimited, zeroPointGb);
    }
    // getResourceName turns the numeric id into a name of the form package:id/rl_mdl, so the
    // message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path of bind: callers see a NullPointerException rather than a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
