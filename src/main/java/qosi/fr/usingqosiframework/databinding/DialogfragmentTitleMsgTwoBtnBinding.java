/*
 * Binds the dialogfragment_title_msg_two_btn layout to typed references for its title and message
 * TextViews, two buttons and a Guideline. inflate produces the view tree and passes its root to
 * bind. bind checks that all five views exist before the private constructor stores them, so no
 * field of a returned binding is null. A missing view ends the process with a NullPointerException
 * naming that view's id.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class DialogfragmentTitleMsgTwoBtnBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout, which is why bind casts rootView to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton idDialogfrgTwoBtnCancelBtn;

  @NonNull
  public final Guideline idDialogfrgTwoBtnGuideline;

  @NonNull
  public final TextView idDialogfrgTwoBtnMessage;

  @NonNull
  public final TextView idDialogfrgTwoBtnTitle;

  @NonNull
  public final AppCompatButton idDialogfrgTwoBtnValidBtn;

  private DialogfragmentTitleMsgTwoBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton idDialogfrgTwoBtnCancelBtn,
      @NonNull Guideline idDialogfrgTwoBtnGuideline, @NonNull TextView idDialogfrgTwoBtnMessage,
      @NonNull TextView idDialogfrgTwoBtnTitle,
      @NonNull AppCompatButton idDialogfrgTwoBtnValidBtn) {
    this.rootView = rootView;
    this.idDialogfrgTwoBtnCancelBtn = idDialogfrgTwoBtnCancelBtn;
    this.idDialogfrgTwoBtnGuideline = idDialogfrgTwoBtnGuideline;
    this.idDialogfrgTwoBtnMessage = idDialogfrgTwoBtnMessage;
    this.idDialogfrgTwoBtnTitle = idDialogfrgTwoBtnTitle;
    this.idDialogfrgTwoBtnValidBtn = idDialogfrgTwoBtnValidBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentTitleMsgTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentTitleMsgTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the inflated root, not parent, comes back for bind to
    // search.
    View root = inflater.inflate(R.layout.dialogfragment_title_msg_two_btn, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentTitleMsgTwoBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first view that
    // was not found, following the order below.
    missingId: {
      id = R.id.id_dialogfrg_two_btn_cancel_btn;
      AppCompatButton idDialogfrgTwoBtnCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgTwoBtnCancelBtn == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_two_btn_guideline;
      // The Guideline is required like the visible views, so a layout that drops it makes bind
      // throw.
      Guideline idDialogfrgTwoBtnGuideline = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgTwoBtnGuideline == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_two_btn_message;
      TextView idDialogfrgTwoBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgTwoBtnMessage == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_two_btn_title;
      TextView idDialogfrgTwoBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgTwoBtnTitle == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_two_btn_valid_btn;
      AppCompatButton idDialogfrgTwoBtnValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgTwoBtnValidBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogfragmentTitleMsgTwoBtnBinding((ConstraintLayout) rootView,
          idDialogfrgTwoBtnCancelBtn, idDialogfrgTwoBtnGuideline, idDialogfrgTwoBtnMessage,
          idDialogfrgTwoBtnTitle, idDialogfrgTwoBtnValidBtn);
    }
    // Builds the exception message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
