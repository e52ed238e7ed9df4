/*
 * Binds the custom_message_dialog layout, a RelativeLayout holding one text view and one confirm
 * button, to typed fields. The inflate overloads inflate the layout and hand its root to bind.
 * bind requires both children and throws NullPointerException naming whichever is absent first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class CustomMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView challengePopupDialog;

  @NonNull
  public final AppCompatButton yesOpt;

  private CustomMessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView challengePopupDialog, @NonNull AppCompatButton yesOpt) {
    this.rootView = rootView;
    this.challengePopupDialog = challengePopupDialog;
    this.yesOpt = yesOpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // challengePopupDialog is looked up before yesOpt, so when both are absent the error reports
    // challengePopupDialog.
    missingId: {
      id = R.id.challenge_popup_dialog;
      TextView challengePopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (challengePopupDialog == null) {
        break missingId;
      }

      id = R.id.yes_opt;
      AppCompatButton yesOpt = ViewBindings.findChildViewById(rootView, id);
      if (yesOpt == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException for any other root type.
      return new CustomMessageDialogBinding((RelativeLayout) rootView, challengePopupDialog,
          yesOpt);
    }
    // id names the lookup that failed, because each assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
