/*
 * Binds the challenge_message_dialog layout, whose root is a RelativeLayout, to typed fields for
 * two buttons, a text view and a linear layout. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the four children by ID and builds the binding only if all are
 * present; otherwise it throws and names the first one not found. No view here is optional, so
 * every field is non-null once a binding exists.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class ChallengeMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final TextView challengePopupDialog;

  @NonNull
  public final LinearLayout linearLayout1;

  private ChallengeMessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
      @NonNull TextView challengePopupDialog, @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.challengePopupDialog = challengePopupDialog;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so that bind receives the
    // dialog root, not the parent.
    View root = inflater.inflate(R.layout.challenge_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order button1, button2, challengePopupDialog, linearLayout1, so
    // if several are absent the error names the earliest.
    missingId: {
      id = R.id.button1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.challenge_popup_dialog;
      TextView challengePopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (challengePopupDialog == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ChallengeMessageDialogBinding((RelativeLayout) rootView, button1, button2,
          challengePopupDialog, linearLayout1);
    }
    // id still holds the ID of the failing lookup, whose resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
