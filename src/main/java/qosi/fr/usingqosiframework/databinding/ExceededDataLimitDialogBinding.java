/*
 * Binds the exceeded_data_limit_dialog layout: a RelativeLayout root holding one TextView and two
 * AppCompatButtons. inflate creates the views and calls bind, which looks up the three children by
 * id and builds the instance only if all exist. Every public field of a returned binding is
 * therefore non-null.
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

public final class ExceededDataLimitDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView challengePopupDialog;

  @NonNull
  public final AppCompatButton increaseDataLimit;

  private ExceededDataLimitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull TextView challengePopupDialog,
      @NonNull AppCompatButton increaseDataLimit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.challengePopupDialog = challengePopupDialog;
    this.increaseDataLimit = increaseDataLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExceededDataLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceededDataLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so bind receives the layout root. Attaching is done below only on
    // request.
    View root = inflater.inflate(R.layout.exceeded_data_limit_dialog, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceededDataLimitDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel, challenge_popup_dialog, increaseDataLimit. If the first two are missing,
    // only cancel is named, because the break happens at the first null.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.challenge_popup_dialog;
      TextView challengePopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (challengePopupDialog == null) {
        break missingId;
      }

      id = R.id.increaseDataLimit;
      AppCompatButton increaseDataLimit = ViewBindings.findChildViewById(rootView, id);
      if (increaseDataLimit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ExceededDataLimitDialogBinding((RelativeLayout) rootView, cancel,
          challengePopupDialog, increaseDataLimit);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
