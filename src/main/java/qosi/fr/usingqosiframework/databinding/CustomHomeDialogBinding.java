/*
 * Gives typed access to the custom_home_dialog layout: a text view, a close image button and a
 * single confirm button under a RelativeLayout root. inflate creates the view tree, and bind
 * resolves the three children by ID. bind throws NullPointerException with the resource name of
 * the first absent child.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class CustomHomeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView challengePopupDialog;

  @NonNull
  public final AppCompatImageButton ivXCross;

  @NonNull
  public final AppCompatButton yesOpt;

  private CustomHomeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView challengePopupDialog, @NonNull AppCompatImageButton ivXCross,
      @NonNull AppCompatButton yesOpt) {
    this.rootView = rootView;
    this.challengePopupDialog = challengePopupDialog;
    this.ivXCross = ivXCross;
    this.yesOpt = yesOpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself, so
    // the returned binding always wraps the dialog root.
    View root = inflater.inflate(R.layout.custom_home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks challengePopupDialog, ivXCross and yesOpt in that order; a null from any of them
    // skips straight to the throw after this block.
    missingId: {
      id = R.id.challenge_popup_dialog;
      TextView challengePopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (challengePopupDialog == null) {
        break missingId;
      }

      id = R.id.iv_x_cross;
      AppCompatImageButton ivXCross = ViewBindings.findChildViewById(rootView, id);
      if (ivXCross == null) {
        break missingId;
      }

      id = R.id.yes_opt;
      AppCompatButton yesOpt = ViewBindings.findChildViewById(rootView, id);
      if (yesOpt == null) {
        break missingId;
      }

      // Only reached when all three views were found, so the non-null annotations on the fields
      // hold.
      return new CustomHomeDialogBinding((RelativeLayout) rootView, challengePopupDialog, ivXCross,
          yesOpt);
    }
    // The message uses the resource name rather than the raw integer ID, so it names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
