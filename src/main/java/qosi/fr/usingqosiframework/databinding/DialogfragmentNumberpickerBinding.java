/*
 * Binds the dialogfragment_numberpicker layout to typed view references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind fetches seven required child views by
 * id and passes them, with the ConstraintLayout root, to the private constructor. Because that
 * constructor is only called from bind after every lookup succeeds, each public field of a
 * returned instance is non-null, and all fields are final.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class DialogfragmentNumberpickerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier guidelineBottom;

  @NonNull
  public final AppCompatButton idDialogfrgNumberpickerCancelBtn;

  @NonNull
  public final ImageView idDialogfrgNumberpickerDisclosureDown;

  @NonNull
  public final ImageView idDialogfrgNumberpickerDisclosureUp;

  @NonNull
  public final NumberPicker idDialogfrgNumberpickerNp;

  @NonNull
  public final AppCompatButton idDialogfrgNumberpickerValidBtn;

  @NonNull
  public final TextView textview;

  private DialogfragmentNumberpickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier guidelineBottom, @NonNull AppCompatButton idDialogfrgNumberpickerCancelBtn,
      @NonNull ImageView idDialogfrgNumberpickerDisclosureDown,
      @NonNull ImageView idDialogfrgNumberpickerDisclosureUp,
      @NonNull NumberPicker idDialogfrgNumberpickerNp,
      @NonNull AppCompatButton idDialogfrgNumberpickerValidBtn, @NonNull TextView textview) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.idDialogfrgNumberpickerCancelBtn = idDialogfrgNumberpickerCancelBtn;
    this.idDialogfrgNumberpickerDisclosureDown = idDialogfrgNumberpickerDisclosureDown;
    this.idDialogfrgNumberpickerDisclosureUp = idDialogfrgNumberpickerDisclosureUp;
    this.idDialogfrgNumberpickerNp = idDialogfrgNumberpickerNp;
    this.idDialogfrgNumberpickerValidBtn = idDialogfrgNumberpickerValidBtn;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentNumberpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent to resolve its layout_
    // attributes against, and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentNumberpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the call returns the
    // layout's own root rather than parent. A non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.dialogfragment_numberpicker, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentNumberpickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found. The lookups run in this order, so if both the cancel button and the picker are
    // absent, only the cancel button's id is reported.
    missingId: {
      id = R.id.guideline_bottom;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class throws ClassCastException here instead of being skipped.
      Barrier guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_numberpicker_cancel_btn;
      AppCompatButton idDialogfrgNumberpickerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgNumberpickerCancelBtn == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_numberpicker_disclosure_down;
      ImageView idDialogfrgNumberpickerDisclosureDown = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgNumberpickerDisclosureDown == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_numberpicker_disclosure_up;
      ImageView idDialogfrgNumberpickerDisclosureUp = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgNumberpickerDisclosureUp == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_numberpicker_np;
      NumberPicker idDialogfrgNumberpickerNp = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgNumberpickerNp == null) {
        break missingId;
      }

      id = R.id.id_dialogfrg_numberpicker_valid_btn;
      AppCompatButton idDialogfrgNumberpickerValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (idDialogfrgNumberpickerValidBtn == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogfragmentNumberpickerBinding((ConstraintLayout) rootView, guidelineBottom,
          idDialogfrgNumberpickerCancelBtn, idDialogfrgNumberpickerDisclosureDown,
          idDialogfrgNumberpickerDisclosureUp, idDialogfrgNumberpickerNp,
          idDialogfrgNumberpickerValidBtn, textview);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so a missing picker
    // is reported as ending in id/id_dialogfrg_numberpicker_np.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
