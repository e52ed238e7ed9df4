/*
 * Binds the custom_quick_test_dialog layout to typed fields: a text view, a close image button,
 * and confirm and cancel buttons under a RelativeLayout root. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves the four children by ID. The binding is built
 * only when all four are found. Otherwise bind throws a NullPointerException whose message gives
 * the resource name of the first absent child.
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

public final class CustomQuickTestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelOpt;

  @NonNull
  public final TextView challengePopupDialog;

  @NonNull
  public final AppCompatImageButton ivXCross;

  @NonNull
  public final AppCompatButton yesOpt;

  private CustomQuickTestDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelOpt, @NonNull TextView challengePopupDialog,
      @NonNull AppCompatImageButton ivXCross, @NonNull AppCompatButton yesOpt) {
    this.rootView = rootView;
    this.cancelOpt = cancelOpt;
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
  public static CustomQuickTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQuickTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.custom_quick_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQuickTestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order cancelOpt, challengePopupDialog, ivXCross, yesOpt decides which ID the error names
    // when several are absent.
    missingId: {
      id = R.id.cancel_opt;
      AppCompatButton cancelOpt = ViewBindings.findChildViewById(rootView, id);
      if (cancelOpt == null) {
        break missingId;
      }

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

      // Reached only after all four checks pass; the cast requires a RelativeLayout root.
      return new CustomQuickTestDialogBinding((RelativeLayout) rootView, cancelOpt,
          challengePopupDialog, ivXCross, yesOpt);
    }
    // id still holds the failing lookup's ID, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
