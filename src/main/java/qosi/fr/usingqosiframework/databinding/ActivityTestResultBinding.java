/*
 * Holds direct typed references to every view with an id that the activity_test_result layout
 * provides, so screen code reaches them without repeated lookups. Two paths lead in: inflate
 * builds the view tree from the layout and hands its root to bind, while bind accepts a tree that
 * already exists. bind looks up each required view under the root in a fixed order and, only when
 * every lookup succeeds, passes them all to the private constructor; otherwise it throws with the
 * name of the first missing id. Every field is final and set once, so a binding is fixed to one
 * view tree. getRoot returns the top ScrollView for the caller to display or attach.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import qosi.fr.usingqosiframework.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityTestResultBinding implements ViewBinding {
  /**
   * The same view object handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Stored as the binding of the included toolbar layout rather than as a plain View, so the
   * toolbar's own child views are reached through this object.
   */
  @NonNull
  public final TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar;

  /**
   * Like every public field below, never null once an instance exists, because bind calls the
   * constructor only after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatButton btnChallenge;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextView categoryValue;

  @NonNull
  public final TextView connectionTypeTv;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView environmentValue;

  @NonNull
  public final FrameLayout fragmentContainerMap;

  @NonNull
  public final AppCompatImageView ivDownloadIcon;

  @NonNull
  public final AppCompatImageView ivLatencyIcon;

  @NonNull
  public final AppCompatImageButton ivMap;

  @NonNull
  public final AppCompatImageButton ivTestDetail;

  @NonNull
  public final AppCompatImageView ivUploadIcon;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final RelativeLayout llMap;

  @NonNull
  public final LinearLayoutCompat llTestDetail;

  @NonNull
  public final RelativeLayout parentMap;

  @NonNull
  public final RelativeLayout parentTest;

  @NonNull
  public final LinearLayoutCompat rlActionButton;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlJitter;

  @NonNull
  public final RelativeLayout rlLatency;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlPacketLoss;

  @NonNull
  public final RelativeLayout rlTestDetail;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final TextView severValue;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvJitter;

  @NonNull
  public final TextView tvJitterUnit;

  @NonNull
  public final TextView tvLatency;

  @NonNull
  public final TextView tvLatencyUnit;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvMsgDownload;

  @NonNull
  public final TextView tvMsgJitter;

  @NonNull
  public final TextView tvMsgLatency;

  @NonNull
  public final TextView tvMsgPacketLoss;

  @NonNull
  public final TextView tvMsgUpload;

  @NonNull
  public final TextView tvPacketLoss;

  @NonNull
  public final TextView tvPacketLossUnit;

  @NonNull
  public final TextView tvTestDetail;

  @NonNull
  public final TextView tvTestResultDate;

  @NonNull
  public final TextView tvTestResultTestid;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadUnit;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind, which passes
   * them by position. Many share the type TextView or RelativeLayout, so swapping two of them
   * still compiles but silently wires a field to the wrong view. Adding or removing a view means
   * changing the field, this parameter list and the call in bind at the same position.
   */
  private ActivityTestResultBinding(@NonNull ScrollView rootView,
      @NonNull TestResultIncToolbarWithCenterLogoBinding activityBottomHomeToolbar,
      @NonNull AppCompatButton btnChallenge, @NonNull AppCompatButton btnRetry,
      @NonNull MaterialButton btnShare, @NonNull TextView categoryValue,
      @NonNull TextView connectionTypeTv, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView environmentValue, @NonNull FrameLayout fragmentContainerMap,
      @NonNull AppCompatImageView ivDownloadIcon, @NonNull AppCompatImageView ivLatencyIcon,
      @NonNull AppCompatImageButton ivMap, @NonNull AppCompatImageButton ivTestDetail,
      @NonNull AppCompatImageView ivUploadIcon,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull RelativeLayout llMap,
      @NonNull LinearLayoutCompat llTestDetail, @NonNull RelativeLayout parentMap,
      @NonNull RelativeLayout parentTest, @NonNull LinearLayoutCompat rlActionButton,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlJitter,
      @NonNull RelativeLayout rlLatency, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlPacketLoss, @NonNull RelativeLayout rlTestDetail,
      @NonNull RelativeLayout rlUpload, @NonNull TextView severValue,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadUnit,
      @NonNull TextView tvJitter, @NonNull TextView tvJitterUnit, @NonNull TextView tvLatency,
      @NonNull TextView tvLatencyUnit, @NonNull TextView tvMap, @NonNull TextView tvMsgDownload,
      @NonNull TextView tvMsgJitter, @NonNull TextView tvMsgLatency,
      @NonNull TextView tvMsgPacketLoss, @NonNull TextView tvMsgUpload,
      @NonNull TextView tvPacketLoss, @NonNull TextView tvPacketLossUnit,
      @NonNull TextView tvTestDetail, @NonNull TextView tvTestResultDate,
      @NonNull TextView tvTestResultTestid, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadUnit) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.activityBottomHomeToolbar = activityBottomHomeToolbar;
    this.btnChallenge = btnChallenge;
    this.btnRetry = btnRetry;
    this.btnShare = btnShare;
    this.categoryValue = categoryValue;
    this.connectionTypeTv = connectionTypeTv;
    this.constraintLayout2 = constraintLayout2;
    this.environmentValue = environmentValue;
    this.fragmentContainerMap = fragmentContainerMap;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivLatencyIcon = ivLatencyIcon;
    this.ivMap = ivMap;
    this.ivTestDetail = ivTestDetail;
    this.ivUploadIcon = ivUploadIcon;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llMap = llMap;
    this.llTestDetail = llTestDetail;
    this.parentMap = parentMap;
    this.parentTest = parentTest;
    this.rlActionButton = rlActionButton;
    this.rlDownload = rlDownload;
    this.rlJitter = rlJitter;
    this.rlLatency = rlLatency;
    this.rlMap = rlMap;
    this.rlPacketLoss = rlPacketLoss;
    this.rlTestDetail = rlTestDetail;
    this.rlUpload = rlUpload;
    this.severValue = severValue;
    this.tvDownload = tvDownload;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvJitter = tvJitter;
    this.tvJitterUnit = tvJitterUnit;
    this.tvLatency = tvLatency;
    this.tvLatencyUnit = tvLatencyUnit;
    this.tvMap = tvMap;
    this.tvMsgDownload = tvMsgDownload;
    this.tvMsgJitter = tvMsgJitter;
    this.tvMsgLatency = tvMsgLatency;
    this.tvMsgPacketLoss = tvMsgPacketLoss;
    this.tvMsgUpload = tvMsgUpload;
    this.tvPacketLoss = tvPacketLoss;
    this.tvPacketLossUnit = tvPacketLossUnit;
    this.tvTestDetail = tvTestDetail;
    this.tvTestResultDate = tvTestResultDate;
    this.tvTestResultTestid = tvTestResultTestid;
    this.tvUpload = tvUpload;
    this.tvUploadUnit = tvUploadUnit;
  }

  /**
   * Returns the object bind received, already cast to ScrollView, so callers can pass it straight
   * to something like setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which leaves the caller to place the returned root,
   * usually as the activity's content.
   */
  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with attachToParent false means the null parent is never dereferenced on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it
   * directly.
   */
  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container type, but
    // attach stays false so inflate returns the new root itself rather than the parent; bind needs
    // that root to find the views.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout's own root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes bind throw here instead of returning a partial
    // binding.
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView for the id and yields null when none matches.
   * The target type is inferred from the variable it is assigned to, so a view whose class does
   * not match the declared type fails with ClassCastException at that assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // has left the block.
    missingId: {
      id = R.id.activity_bottom_home_toolbar;
      // The toolbar is the first required view; if it is absent, nothing else is looked up.
      View activityBottomHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityBottomHomeToolbar == null) {
        break missingId;
      }
      // The raw toolbar view is not stored; only the nested binding built from it reaches the
      // constructor.
      TestResultIncToolbarWithCenterLogoBinding binding_activityBottomHomeToolbar = TestResultIncToolbarWithCenterLogoBinding.bind(activityBottomHomeToolbar);

      // Each lookup first overwrites id, so after a break it still names exactly the view that
      // failed. Lookups run in this fixed order, which decides only which id is reported when
      // several are missing at once.
      id = R.id.btn_challenge;
      AppCompatButton btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.category_value;
      TextView categoryValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.connection_type_tv;
      TextView connectionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionTypeTv == null) {
        break missingId;
      }

      // Field names follow the ids whether the id is written in camelCase, as here, or in
      // snake_case, as in the lookups around it.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.environment_value;
      TextView environmentValue = ViewBindings.findChildViewById(rootView, id);
      if (environmentValue == null) {
        break missingId;
      }

      id = R.id.fragment_container_map;
      FrameLayout fragmentContainerMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMap == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      AppCompatImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_latency_icon;
      AppCompatImageView ivLatencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLatencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_map;
      AppCompatImageButton ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_test_detail;
      AppCompatImageButton ivTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTestDetail == null) {
        break missingId;
      }

      id = R.id.iv_upload_icon;
      AppCompatImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      // Same pattern as the lookups before it: a null result breaks out at once, and none of the
      // later ids are checked.
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.ll_map;
      RelativeLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_test_detail;
      LinearLayoutCompat llTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTestDetail == null) {
        break missingId;
      }

      id = R.id.parent_map;
      RelativeLayout parentMap = ViewBindings.findChildViewById(rootView, id);
      if (parentMap == null) {
        break missingId;
      }

      id = R.id.parent_test;
      RelativeLayout parentTest = ViewBindings.findChildViewById(rootView, id);
      if (parentTest == null) {
        break missingId;
      }

      id = R.id.rl_action_button;
      LinearLayoutCompat rlActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rlActionButton == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_jitter;
      RelativeLayout rlJitter = ViewBindings.findChildViewById(rootView, id);
      if (rlJitter == null) {
        break missingId;
      }

      id = R.id.rl_latency;
      RelativeLayout rlLatency = ViewBindings.findChildViewById(rootView, id);
      if (rlLatency == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_packet_loss;
      RelativeLayout rlPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (rlPacketLoss == null) {
        break missingId;
      }

      id = R.id.rl_test_detail;
      RelativeLayout rlTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTestDetail == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      // The odd spelling of this id is matched exactly by the layout resource; renaming one side
      // alone makes this lookup return null.
      id = R.id.sever_value;
      TextView severValue = ViewBindings.findChildViewById(rootView, id);
      if (severValue == null) {
        break missingId;
      }

      // Example: if only tv_jitter is missing, the first 31 lookups succeed, the 32nd returns
      // null, id still holds R.id.tv_jitter, and control jumps past the block to build the error
      // message.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_unit;
      TextView tvDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tv_jitter;
      TextView tvJitter = ViewBindings.findChildViewById(rootView, id);
      if (tvJitter == null) {
        break missingId;
      }

      id = R.id.tv_jitter_unit;
      TextView tvJitterUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterUnit == null) {
        break missingId;
      }

      id = R.id.tv_latency;
      TextView tvLatency = ViewBindings.findChildViewById(rootView, id);
      if (tvLatency == null) {
        break missingId;
      }

      id = R.id.tv_latency_unit;
      TextView tvLatencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      // The message views are looked up separately from the value and unit views, and each one is
      // just as mandatory; the layout must contain all of them for bind to succeed.
      id = R.id.tv_msg_download;
      TextView tvMsgDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDownload == null) {
        break missingId;
      }

      id = R.id.tv_msg_jitter;
      TextView tvMsgJitter = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgJitter == null) {
        break missingId;
      }

      id = R.id.tv_msg_latency;
      TextView tvMsgLatency = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLatency == null) {
        break missingId;
      }

      id = R.id.tv_msg_packet_loss;
      TextView tvMsgPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPacketLoss == null) {
        break missingId;
      }

      id = R.id.tv_msg_upload;
      TextView tvMsgUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUpload == null) {
        break missingId;
      }

      id = R.id.tv_packet_loss;
      TextView tvPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketLoss == null) {
        break missingId;
      }

      id = R.id.tv_packet_loss_unit;
      TextView tvPacketLossUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketLossUnit == null) {
        break missingId;
      }

      // Reaching the final lookups means every earlier id resolved, so the only remaining ways to
      // fail are these ids or the root cast below.
      id = R.id.tv_test_detail;
      TextView tvTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDetail == null) {
        break missingId;
      }

      id = R.id.tv_test_result_date;
      TextView tvTestResultDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResultDate == null) {
        break missingId;
      }

      id = R.id.tv_test_result_testid;
      TextView tvTestResultTestid = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResultTestid == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // This is the 48th and last lookup; once it passes, every local is non-null and the
      // constructor can run.
      id = R.id.tv_upload_unit;
      TextView tvUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ScrollView fails
      // here with ClassCastException rather than with the missing-view error, even when every
      // child is present.
      return new ActivityTestResultBinding((ScrollView) rootView, binding_activityBottomHomeToolbar,
          btnChallenge, btnRetry, btnShare, categoryValue, connectionTypeTv, constraintLayout2,
          environmentValue, fragmentContainerMap, ivDownloadIcon, ivLatencyIcon, ivMap,
          ivTestDetail, ivUploadIcon, linearLayoutCompat, linearLayoutCompat2, llMap, llTestDetail,
          parentMap, parentTest, rlActionButton, rlDownload, rlJitter, rlLatency, rlMap,
          rlPacketLoss, rlTestDetail, rlUpload, severValue, tvDownload, tvDownloadUnit, tvJitter,
          tvJitterUnit, tvLatency, tvLatencyUnit, tvMap, tvMsgDownload, tvMsgJitter, tvMsgLatency,
          tvMsgPacketLoss, tvMsgUpload, tvPacketLoss, tvPacketLossUnit, tvTestDetail,
          tvTestResultDate, tvTestResultTestid, tvUpload, tvUploadUnit);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, for
    // example qosi.fr.usingqosiframework:id/tv_jitter, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers always receive either a complete binding
    // or an exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
