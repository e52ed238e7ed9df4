/*
 * Gives typed, direct access to the views of the fragment_setting layout, whose root is a
 * ScrollView. inflate inflates the layout and passes its root to bind, and bind can also be called
 * on a tree that is already inflated. bind looks up 22 child views by id in a fixed order and only
 * then calls the private constructor, so every public field of a built instance is non-null. The
 * first absent view stops the lookups and ends in a NullPointerException naming its resource id.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The inflated root, held privately and handed out by getRoot; it is the view passed to bind,
   * not a child found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivBackgroundTestScheduler;

  @NonNull
  public final ImageView ivContactInfo;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivDataExport;

  @NonNull
  public final ImageView ivLicenses;

  @NonNull
  public final ImageView ivMobileDataUsage;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivTestDefinition;

  @NonNull
  public final ImageView ivVersions;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBackgroundScheduler;

  @NonNull
  public final RelativeLayout rlContactInfo;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlDataExport;

  @NonNull
  public final RelativeLayout rlLicenses;

  @NonNull
  public final RelativeLayout rlMobileDataUsage;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlTestDefinition;

  @NonNull
  public final RelativeLayout rlVersions;

  @NonNull
  public final SwitchCompat switchBackgroundTestScheduler;

  @NonNull
  public final TextView tvBackgroundScheduler;

  /**
   * Private so that bind is the only way in. It only copies references and does no lookups or
   * checks of its own. For that reason the order of these parameters must match the call in bind:
   * two same-typed arguments swapped there would silently bind the wrong views.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivBackgroundTestScheduler, @NonNull ImageView ivContactInfo,
      @NonNull ImageView ivContactUs, @NonNull ImageView ivDataExport,
      @NonNull ImageView ivLicenses, @NonNull ImageView ivMobileDataUsage,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivTestDefinition,
      @NonNull ImageView ivVersions, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlBackgroundScheduler, @NonNull RelativeLayout rlContactInfo,
      @NonNull RelativeLayout rlContactUs, @NonNull RelativeLayout rlDataExport,
      @NonNull RelativeLayout rlLicenses, @NonNull RelativeLayout rlMobileDataUsage,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlTestDefinition,
      @NonNull RelativeLayout rlVersions, @NonNull SwitchCompat switchBackgroundTestScheduler,
      @NonNull TextView tvBackgroundScheduler) {
    this.rootView = rootView;
    this.ivAboutUs = ivAboutUs;
    this.ivBackgroundTestScheduler = ivBackgroundTestScheduler;
    this.ivContactInfo = ivContactInfo;
    this.ivContactUs = ivContactUs;
    this.ivDataExport = ivDataExport;
    this.ivLicenses = ivLicenses;
    this.ivMobileDataUsage = ivMobileDataUsage;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivTestDefinition = ivTestDefinition;
    this.ivVersions = ivVersions;
    this.rlAboutUs = rlAboutUs;
    this.rlBackgroundScheduler = rlBackgroundScheduler;
    this.rlContactInfo = rlContactInfo;
    this.rlContactUs = rlContactUs;
    this.rlDataExport = rlDataExport;
    this.rlLicenses = rlLicenses;
    this.rlMobileDataUsage = rlMobileDataUsage;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTestDefinition = rlTestDefinition;
    this.rlVersions = rlVersions;
    this.switchBackgroundTestScheduler = switchBackgroundTestScheduler;
    this.tvBackgroundScheduler = tvBackgroundScheduler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate returns the parent, not the layout
    // root that bind must receive. The parent is still passed so the root's layout parameters are
    // built for it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Adds the root only on request. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    // Each step writes its id before the lookup, so breaking out leaves id holding the failed one
    // and skips the return below.
    missingId: {
      id = R.id.iv_about_us;
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_background_test_scheduler;
      ImageView ivBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTestScheduler == null) {
        break missingId;
      }

      id = R.id.iv_contact_info;
      ImageView ivContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivContactInfo == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.iv_data_export;
      ImageView ivDataExport = ViewBindings.findChildViewById(rootView, id);
      if (ivDataExport == null) {
        break missingId;
      }

      id = R.id.iv_licenses;
      ImageView ivLicenses = ViewBindings.findChildViewById(rootView, id);
      if (ivLicenses == null) {
        break missingId;
      }

      id = R.id.iv_mobile_data_usage;
      ImageView ivMobileDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileDataUsage == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_test_definition;
      ImageView ivTestDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivTestDefinition == null) {
        break missingId;
      }

      id = R.id.iv_versions;
      ImageView ivVersions = ViewBindings.findChildViewById(rootView, id);
      if (ivVersions == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_background_scheduler;
      RelativeLayout rlBackgroundScheduler = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundScheduler == null) {
        break missingId;
      }

      id = R.id.rl_contact_info;
      RelativeLayout rlContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlContactInfo == null) {
        break missingId;
      }

      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rl_data_export;
      RelativeLayout rlDataExport = ViewBindings.findChildViewById(rootView, id);
      if (rlDataExport == null) {
        break missingId;
      }

      id = R.id.rl_licenses;
      RelativeLayout rlLicenses = ViewBindings.findChildViewById(rootView, id);
      if (rlLicenses == null) {
        break missingId;
      }

      id = R.id.rl_mobile_data_usage;
      RelativeLayout rlMobileDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (rlMobileDataUsage == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_test_definition;
      RelativeLayout rlTestDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rlTestDefinition == null) {
        break missingId;
      }

      id = R.id.rl_versions;
      RelativeLayout rlVersions = ViewBindings.findChildViewById(rootView, id);
      if (rlVersions == null) {
        break missingId;
      }

      id = R.id.switch_background_test_scheduler;
      SwitchCompat switchBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundTestScheduler == null) {
        break missingId;
      }

      id = R.id.tv_background_scheduler;
      TextView tvBackgroundScheduler = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundScheduler == null) {
        break missingId;
      }

      // Reached only when all the lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, ivAboutUs,
          ivBackgroundTestScheduler, ivContactInfo, ivContactUs, ivDataExport, ivLicenses,
          ivMobileDataUsage, ivPrivacyPolicy, ivTestDefinition, ivVersions, rlAboutUs,
          rlBackgroundScheduler, rlContactInfo, rlContactUs, rlDataExport, rlLicenses,
          rlMobileDataUsage, rlPrivacyPolicy, rlTestDefinition, rlVersions,
          switchBackgroundTestScheduler, tvBackgroundScheduler);
    }
    // Converts the numeric id into its resource name, of the form
    // package:id/tv_background_scheduler, so the message names the view instead of showing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, keeps the non-null contract of the fields and of
    // the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
