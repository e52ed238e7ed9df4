/*
 * Wraps the view tree of the fragment_test_definition layout in one object whose public final
 * fields give typed access to its named child views. Either inflate method builds the tree and
 * hands its root to bind. bind looks up every required child by id, one at a time in a fixed
 * order, and stops at the first id it cannot find, throwing an exception that names that id. Only
 * bind calls the private constructor, and only after every lookup has succeeded, so a binding
 * never holds a null view. The root must be a ScrollView; it is cast to that type only after all
 * the lookups pass.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

/** View binding implementation for {@code fragment_test_definition.xml}. */
public final class FragmentTestDefinitionBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The cv* fields are CardViews found under camel-case ids such as R.id.cvDownloadSpeed, while
   * every other field here is found under a snake_case id such as R.id.iv_download_speed.
   */
  @NonNull
  public final CardView cvDownloadSpeed;

  @NonNull
  public final CardView cvJitter;

  @NonNull
  public final CardView cvLatency;

  @NonNull
  public final CardView cvPacketLoss;

  @NonNull
  public final CardView cvUploadSpeed;

  @NonNull
  public final View downloadDivider;

  @NonNull
  public final ImageView ivDownloadSpeed;

  @NonNull
  public final ImageView ivJitter;

  /**
   * Declared as a TextView even though it has the iv prefix that the ImageView fields also use;
   * the view found under R.id.iv_jitter_test must really be a TextView or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView ivJitterTest;

  @NonNull
  public final ImageView ivLatency;

  /**
   * Same as ivJitterTest: a TextView found under R.id.iv_latency_test.
   */
  @NonNull
  public final TextView ivLatencyTest;

  /**
   * A TextView found under R.id.iv_package_test, which follows the iv_ naming of the ImageViews
   * while being typed as a TextView.
   */
  @NonNull
  public final TextView ivPackageTest;

  @NonNull
  public final ImageView ivPacketLoss;

  @NonNull
  public final ImageView ivUploadSpeed;

  @NonNull
  public final View jitterDivider;

  @NonNull
  public final View latencyDivider;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final RelativeLayout parentDownloadSpeed;

  @NonNull
  public final RelativeLayout parentJitter;

  @NonNull
  public final RelativeLayout parentLatency;

  @NonNull
  public final RelativeLayout parentPackageLoss;

  @NonNull
  public final RelativeLayout parentUploadSpeed;

  /**
   * The rl* fields are typed LinearLayoutCompat, so each view found under an rl_ id must be a
   * LinearLayoutCompat or bind's assignment fails.
   */
  @NonNull
  public final LinearLayoutCompat rlDl;

  @NonNull
  public final LinearLayoutCompat rlJitter;

  @NonNull
  public final LinearLayoutCompat rlLatency;

  @NonNull
  public final LinearLayoutCompat rlPacketLoss;

  @NonNull
  public final LinearLayoutCompat rlUl;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvMsgDownloadSpeed;

  @NonNull
  public final TextView tvMsgJitter;

  @NonNull
  public final TextView tvMsgLatency;

  @NonNull
  public final TextView tvMsgPacketLoss;

  @NonNull
  public final TextView tvMsgUploadSpeed;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final View uploadDivider;

  /**
   * Called only from bind, after all 35 child lookups have returned non-null views; it stores each
   * reference unchanged.
   */
  private FragmentTestDefinitionBinding(@NonNull ScrollView rootView,
      @NonNull CardView cvDownloadSpeed, @NonNull CardView cvJitter, @NonNull CardView cvLatency,
      @NonNull CardView cvPacketLoss, @NonNull CardView cvUploadSpeed,
      @NonNull View downloadDivider, @NonNull ImageView ivDownloadSpeed,
      @NonNull ImageView ivJitter, @NonNull TextView ivJitterTest, @NonNull ImageView ivLatency,
      @NonNull TextView ivLatencyTest, @NonNull TextView ivPackageTest,
      @NonNull ImageView ivPacketLoss, @NonNull ImageView ivUploadSpeed,
      @NonNull View jitterDivider, @NonNull View latencyDivider, @NonNull View packageDivider,
      @NonNull RelativeLayout parentDownloadSpeed, @NonNull RelativeLayout parentJitter,
      @NonNull RelativeLayout parentLatency, @NonNull RelativeLayout parentPackageLoss,
      @NonNull RelativeLayout parentUploadSpeed, @NonNull LinearLayoutCompat rlDl,
      @NonNull LinearLayoutCompat rlJitter, @NonNull LinearLayoutCompat rlLatency,
      @NonNull LinearLayoutCompat rlPacketLoss, @NonNull LinearLayoutCompat rlUl,
      @NonNull TextView tvDownloadSpeed, @NonNull TextView tvMsgDownloadSpeed,
      @NonNull TextView tvMsgJitter, @NonNull TextView tvMsgLatency,
      @NonNull TextView tvMsgPacketLoss, @NonNull TextView tvMsgUploadSpeed,
      @NonNull TextView tvUploadSpeed, @NonNull View uploadDivider) {
    this.rootView = rootView;
    this.cvDownloadSpeed = cvDownloadSpeed;
    this.cvJitter = cvJitter;
    this.cvLatency = cvLatency;
    this.cvPacketLoss = cvPacketLoss;
    this.cvUploadSpeed = cvUploadSpeed;
    this.downloadDivider = downloadDivider;
    this.ivDownloadSpeed = ivDownloadSpeed;
    this.ivJitter = ivJitter;
    this.ivJitterTest = ivJitterTest;
    this.ivLatency = ivLatency;
    this.ivLatencyTest = ivLatencyTest;
    this.ivPackageTest = ivPackageTest;
    this.ivPacketLoss = ivPacketLoss;
    this.ivUploadSpeed = ivUploadSpeed;
    this.jitterDivider = jitterDivider;
    this.latencyDivider = latencyDivider;
    this.packageDivider = packageDivider;
    this.parentDownloadSpeed = parentDownloadSpeed;
    this.parentJitter = parentJitter;
    this.parentLatency = parentLatency;
    this.parentPackageLoss = parentPackageLoss;
    this.parentUploadSpeed = parentUploadSpeed;
    this.rlDl = rlDl;
    this.rlJitter = rlJitter;
    this.rlLatency = rlLatency;
    this.rlPacketLoss = rlPacketLoss;
    this.rlUl = rlUl;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvMsgDownloadSpeed = tvMsgDownloadSpeed;
    this.tvMsgJitter = tvMsgJitter;
    this.tvMsgLatency = tvMsgLatency;
    this.tvMsgPacketLoss = tvMsgPacketLoss;
    this.tvMsgUploadSpeed = tvMsgUploadSpeed;
    this.tvUploadSpeed = tvUploadSpeed;
    this.uploadDivider = uploadDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the layout's root layout parameters
    // against, so the root receives no layout params from the XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout parameters can be resolved, but attach is
    // false so that inflate returns the layout's own root rather than the parent; the code then
    // attaches it by hand if asked.
    View root = inflater.inflate(R.layout.fragment_test_definition, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_test_definition tree: every id below must be found
   * beneath it, and rootView itself must be a ScrollView.
   */
  @NonNull
  public static FragmentTestDefinitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw, with id still holding the id that was not found.
    missingId: {
      // The lookup order decides which id is reported when several are missing: if both iv_jitter
      // and tv_upload_speed are absent, iv_jitter is checked first, so the message names
      // iv_jitter.
      id = R.id.cvDownloadSpeed;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another type under this id throws ClassCastException here rather
      // than returning null.
      CardView cvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.cvJitter;
      CardView cvJitter = ViewBindings.findChildViewById(rootView, id);
      if (cvJitter == null) {
        break missingId;
      }

      id = R.id.cvLatency;
      CardView cvLatency = ViewBindings.findChildViewById(rootView, id);
      if (cvLatency == null) {
        break missingId;
      }

      id = R.id.cvPacketLoss;
      CardView cvPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (cvPacketLoss == null) {
        break missingId;
      }

      id = R.id.cvUploadSpeed;
      CardView cvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.download_divider;
      View downloadDivider = ViewBindings.findChildViewById(rootView, id);
      if (downloadDivider == null) {
        break missingId;
      }

      id = R.id.iv_download_speed;
      ImageView ivDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.iv_jitter;
      ImageView ivJitter = ViewBindings.findChildViewById(rootView, id);
      if (ivJitter == null) {
        break missingId;
      }

      id = R.id.iv_jitter_test;
      TextView ivJitterTest = ViewBindings.findChildViewById(rootView, id);
      if (ivJitterTest == null) {
        break missingId;
      }

      id = R.id.iv_latency;
      ImageView ivLatency = ViewBindings.findChildViewById(rootView, id);
      if (ivLatency == null) {
        break missingId;
      }

      id = R.id.iv_latency_test;
      TextView ivLatencyTest = ViewBindings.findChildViewById(rootView, id);
      if (ivLatencyTest == null) {
        break missingId;
      }

      id = R.id.iv_package_test;
      TextView ivPackageTest = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageTest == null) {
        break missingId;
      }

      id = R.id.iv_packet_loss;
      ImageView ivPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivPacketLoss == null) {
        break missingId;
      }

      id = R.id.iv_upload_speed;
      ImageView ivUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSpeed == null) {
        break missingId;
      }

      id = R.id.jitter_divider;
      View jitterDivider = ViewBindings.findChildViewById(rootView, id);
      if (jitterDivider == null) {
        break missingId;
      }

      id = R.id.latency_divider;
      View latencyDivider = ViewBindings.findChildViewById(rootView, id);
      if (latencyDivider == null) {
        break missingId;
      }

      id = R.id.package_divider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.parent_download_speed;
      RelativeLayout parentDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (parentDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.parent_jitter;
      RelativeLayout parentJitter = ViewBindings.findChildViewById(rootView, id);
      if (parentJitter == null) {
        break missingId;
      }

      id = R.id.parent_latency;
      RelativeLayout parentLatency = ViewBindings.findChildViewById(rootView, id);
      if (parentLatency == null) {
        break missingId;
      }

      id = R.id.parent_package_loss;
      RelativeLayout parentPackageLoss = ViewBindings.findChildViewById(rootView, id);
      if (parentPackageLoss == null) {
        break missingId;
      }

      id = R.id.parent_upload_speed;
      RelativeLayout parentUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (parentUploadSpeed == null) {
        break missingId;
      }

      id = R.id.rl_dl;
      LinearLayoutCompat rlDl = ViewBindings.findChildViewById(rootView, id);
      if (rlDl == null) {
        break missingId;
      }

      id = R.id.rl_jitter;
      LinearLayoutCompat rlJitter = ViewBindings.findChildViewById(rootView, id);
      if (rlJitter == null) {
        break missingId;
      }

      id = R.id.rl_latency;
      LinearLayoutCompat rlLatency = ViewBindings.findChildViewById(rootView, id);
      if (rlLatency == null) {
        break missingId;
      }

      id = R.id.rl_packet_loss;
      LinearLayoutCompat rlPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (rlPacketLoss == null) {
        break missingId;
      }

      id = R.id.rl_ul;
      LinearLayoutCompat rlUl = ViewBindings.findChildViewById(rootView, id);
      if (rlUl == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_msg_download_speed;
      TextView tvMsgDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDownloadSpeed == null) {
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

      id = R.id.tv_msg_upload_speed;
      TextView tvMsgUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUploadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_upload_speed;
      TextView tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.upload_divider;
      View uploadDivider = ViewBindings.findChildViewById(rootView, id);
      if (uploadDivider == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every child was found, so a root of the wrong
      // type fails with ClassCastException instead of the missing-view exception.
      return new FragmentTestDefinitionBinding((ScrollView) rootView, cvDownloadSpeed, cvJitter,
          cvLatency, cvPacketLoss, cvUploadSpeed, downloadDivider, ivDownloadSpeed, ivJitter,
          ivJitterTest, ivLatency, ivLatencyTest, ivPackageTest, ivPacketLoss, ivUploadSpeed,
          jitterDivider, latencyDivider, packageDivider, parentDownloadSpeed, parentJitter,
          parentLatency, parentPackageLoss, parentUploadSpeed, rlDl, rlJitter, rlLatency,
          rlPacketLoss, rlUl, tvDownloadSpeed, tvMsgDownloadSpeed, tvMsgJitter, tvMsgLatency,
          tvMsgPacketLoss, tvMsgUploadSpeed, tvUploadSpeed, uploadDivider);
    }
    // getResourceName returns the fully qualified name in package:type/entry form, e.g.
    // qosi.fr.usingqosiframework:id/tv_msg_jitter, which the message reports instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; callers that catch a specific type
    // must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
