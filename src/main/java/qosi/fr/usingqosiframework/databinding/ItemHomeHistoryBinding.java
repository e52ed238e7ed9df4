/*
 * Binds the item_home_history layout, rooted in a RelativeLayout, to one ImageView and seven
 * TextViews, so a caller can fill one history entry through typed fields. inflate creates the tree
 * and hands it to bind. bind checks the eight ids in a fixed order and either builds the binding
 * with all of them or throws a NullPointerException naming the first missing one. The fields are
 * final, so one binding stays tied to the views it was built from.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class ItemHomeHistoryBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHomeHistoryArrow;

  @NonNull
  public final TextView itemHomeHistoryDownloadTitle;

  @NonNull
  public final TextView itemHomeHistoryTestDownloadValue;

  @NonNull
  public final TextView itemHomeHistoryTestId;

  @NonNull
  public final TextView itemHomeHistoryTestIdTitle;

  @NonNull
  public final TextView itemHomeHistoryTestUploadValue;

  @NonNull
  public final TextView itemHomeHistoryTimeText;

  @NonNull
  public final TextView itemHomeHistoryUploadTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ItemHomeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemHomeHistoryArrow, @NonNull TextView itemHomeHistoryDownloadTitle,
      @NonNull TextView itemHomeHistoryTestDownloadValue, @NonNull TextView itemHomeHistoryTestId,
      @NonNull TextView itemHomeHistoryTestIdTitle,
      @NonNull TextView itemHomeHistoryTestUploadValue, @NonNull TextView itemHomeHistoryTimeText,
      @NonNull TextView itemHomeHistoryUploadTitle) {
    this.rootView = rootView;
    this.itemHomeHistoryArrow = itemHomeHistoryArrow;
    this.itemHomeHistoryDownloadTitle = itemHomeHistoryDownloadTitle;
    this.itemHomeHistoryTestDownloadValue = itemHomeHistoryTestDownloadValue;
    this.itemHomeHistoryTestId = itemHomeHistoryTestId;
    this.itemHomeHistoryTestIdTitle = itemHomeHistoryTestIdTitle;
    this.itemHomeHistoryTestUploadValue = itemHomeHistoryTestUploadValue;
    this.itemHomeHistoryTimeText = itemHomeHistoryTimeText;
    this.itemHomeHistoryUploadTitle = itemHomeHistoryUploadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false yields a detached root that still carries
   * LayoutParams from that parent, so it can be added later.
   */
  @NonNull
  public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order decides the reported id: with both item_home_history_test_id and
    // item_home_history_upload_title absent, the message names item_home_history_test_id, because
    // it is checked fourth and the block is left at once.
    missingId: {
      id = R.id.item_home_history_arrow;
      ImageView itemHomeHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryArrow == null) {
        break missingId;
      }

      id = R.id.item_home_history_download_title;
      TextView itemHomeHistoryDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryDownloadTitle == null) {
        break missingId;
      }

      id = R.id.item_home_history_test_download_value;
      TextView itemHomeHistoryTestDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryTestDownloadValue == null) {
        break missingId;
      }

      id = R.id.item_home_history_test_id;
      TextView itemHomeHistoryTestId = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryTestId == null) {
        break missingId;
      }

      id = R.id.item_home_history_test_id_title;
      TextView itemHomeHistoryTestIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryTestIdTitle == null) {
        break missingId;
      }

      id = R.id.item_home_history_test_upload_value;
      TextView itemHomeHistoryTestUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryTestUploadValue == null) {
        break missingId;
      }

      id = R.id.item_home_history_time_text;
      TextView itemHomeHistoryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryTimeText == null) {
        break missingId;
      }

      id = R.id.item_home_history_upload_title;
      TextView itemHomeHistoryUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHistoryUploadTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the RelativeLayout cast still
      // throws ClassCastException for a root of another type.
      return new ItemHomeHistoryBinding((RelativeLayout) rootView, itemHomeHistoryArrow,
          itemHomeHistoryDownloadTitle, itemHomeHistoryTestDownloadValue, itemHomeHistoryTestId,
          itemHomeHistoryTestIdTitle, itemHomeHistoryTestUploadValue, itemHomeHistoryTimeText,
          itemHomeHistoryUploadTitle);
    }
    // id still holds the value from the failed step, so getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
