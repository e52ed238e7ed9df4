/*
 * Binds the custom_new_version_dialog layout to typed fields: title and message text views, a
 * cancel and an update button, and a checkbox with its label and container. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up all seven children by ID and
 * constructs the binding only when every one is present. The first absent view stops the lookups
 * and surfaces as a NullPointerException carrying that view's resource name.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class CustomNewVersionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final TextView tvCheckboxLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only source of instances and every field arrives already checked
   * non-null.
   */
  private CustomNewVersionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnUpdate, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkboxContainer, @NonNull TextView tvCheckboxLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.checkBox = checkBox;
    this.checkboxContainer = checkboxContainer;
    this.tvCheckboxLabel = tvCheckboxLabel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNewVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching is done by addView below so that
    // bind always gets the dialog root.
    View root = inflater.inflate(R.layout.custom_new_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewVersionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnCancel, btnUpdate, checkBox, checkboxContainer, tvCheckboxLabel, tvMessage,
    // tvTitle; for example, if tvMessage and tvTitle are both absent, the lookups stop at
    // tvMessage and the message names it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.tvCheckboxLabel;
      TextView tvCheckboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind is given a view of
      // another type.
      return new CustomNewVersionDialogBinding((RelativeLayout) rootView, btnCancel, btnUpdate,
          checkBox, checkboxContainer, tvCheckboxLabel, tvMessage, tvTitle);
    }
    // getResourceName maps the stored id back to a name; an absent message view, for example,
    // gives one ending in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
