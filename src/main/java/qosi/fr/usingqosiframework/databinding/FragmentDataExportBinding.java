/*
 * Binds the fragment_data_export layout, rooted at a ScrollView, to seventeen typed views. These
 * are six RadioButtons, a RadioGroup, three RelativeLayouts, a LinearLayoutCompat, two date
 * TextViews, an email checkbox and its EditText, an ImageButton and an AppCompatButton. Data moves
 * one way: an inflate overload builds the tree, bind resolves each id against it, and the private
 * constructor copies the results into final public fields. bind returns only when all seventeen
 * views are found and otherwise throws naming the first missing id, so code holding a binding
 * never sees a null field.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentDataExportBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView; exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox emailCheckbox;

  @NonNull
  public final EditText emailCheckboxText;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RelativeLayout exportAll;

  @NonNull
  public final RadioButton exportButton;

  @NonNull
  public final AppCompatButton exportDataButton;

  @NonNull
  public final RadioButton exportRange;

  @NonNull
  public final ImageButton listButton;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final LinearLayoutCompat parentExportItems;

  @NonNull
  public final RelativeLayout parentList;

  @NonNull
  public final RelativeLayout parentListRadioItems;

  @NonNull
  public final RadioGroup rangeRadioGroup;

  @NonNull
  public final RadioButton sixMonth;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final RadioButton threeMonth;

  @NonNull
  public final RadioButton week;

  /**
   * Only bind calls this, after checking all seventeen views and the root. The argument order must
   * match the call at the end of bind, because several parameters share a type and a swap would
   * still compile.
   */
  private FragmentDataExportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox emailCheckbox, @NonNull EditText emailCheckboxText,
      @NonNull TextView endDate, @NonNull RelativeLayout exportAll,
      @NonNull RadioButton exportButton, @NonNull AppCompatButton exportDataButton,
      @NonNull RadioButton exportRange, @NonNull ImageButton listButton, @NonNull RadioButton month,
      @NonNull LinearLayoutCompat parentExportItems, @NonNull RelativeLayout parentList,
      @NonNull RelativeLayout parentListRadioItems, @NonNull RadioGroup rangeRadioGroup,
      @NonNull RadioButton sixMonth, @NonNull TextView startDate, @NonNull RadioButton threeMonth,
      @NonNull RadioButton week) {
    this.rootView = rootView;
    this.emailCheckbox = emailCheckbox;
    this.emailCheckboxText = emailCheckboxText;
    this.endDate = endDate;
    this.exportAll = exportAll;
    this.exportButton = exportButton;
    this.exportDataButton = exportDataButton;
    this.exportRange = exportRange;
    this.listButton = listButton;
    this.month = month;
    this.parentExportItems = parentExportItems;
    this.parentList = parentList;
    this.parentListRadioItems = parentListRadioItems;
    this.rangeRadioGroup = rangeRadioGroup;
    this.sixMonth = sixMonth;
    this.startDate = startDate;
    this.threeMonth = threeMonth;
    this.week = week;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView instead of the interface's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentDataExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own ScrollView; with true the inflater
    // would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_data_export, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataExportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step stores the id before searching, so if the search fails the exception below can
      // still name the view.
      id = R.id.email_checkbox;
      // findChildViewById searches only among rootView's children and their descendants. A root
      // that is not a ViewGroup therefore makes this first lookup fail, and email_checkbox is
      // reported.
      AppCompatCheckBox emailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox == null) {
        break missingId;
      }

      id = R.id.email_checkbox_text;
      EditText emailCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckboxText == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.export_all;
      RelativeLayout exportAll = ViewBindings.findChildViewById(rootView, id);
      if (exportAll == null) {
        break missingId;
      }

      // export_button is bound as a RadioButton and export_data_button below as an
      // AppCompatButton; each assignment relies on its id pointing at a view of that class.
      id = R.id.export_button;
      RadioButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.export_data_button;
      AppCompatButton exportDataButton = ViewBindings.findChildViewById(rootView, id);
      if (exportDataButton == null) {
        break missingId;
      }

      id = R.id.export_range;
      RadioButton exportRange = ViewBindings.findChildViewById(rootView, id);
      if (exportRange == null) {
        break missingId;
      }

      id = R.id.list_button;
      ImageButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.parent_export_items;
      LinearLayoutCompat parentExportItems = ViewBindings.findChildViewById(rootView, id);
      if (parentExportItems == null) {
        break missingId;
      }

      id = R.id.parent_list;
      RelativeLayout parentList = ViewBindings.findChildViewById(rootView, id);
      if (parentList == null) {
        break missingId;
      }

      id = R.id.parent_list_radio_items;
      RelativeLayout parentListRadioItems = ViewBindings.findChildViewById(rootView, id);
      if (parentListRadioItems == null) {
        break missingId;
      }

      // Checked like the other views. The binding only holds the group reference and does not
      // record which of the RadioButtons belong to it.
      id = R.id.range_radio_group;
      RadioGroup rangeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rangeRadioGroup == null) {
        break missingId;
      }

      id = R.id.six_month;
      RadioButton sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.three_month;
      RadioButton threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.week;
      RadioButton week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root cast means that passing any non-ScrollView root to bind ends in
      // ClassCastException here, after all seventeen lookups have succeeded.
      return new FragmentDataExportBinding((ScrollView) rootView, emailCheckbox, emailCheckboxText,
          endDate, exportAll, exportButton, exportDataButton, exportRange, listButton, month,
          parentExportItems, parentList, parentListRadioItems, rangeRadioGroup, sixMonth, startDate,
          threeMonth, week);
    }
    // Only the earliest missing id in lookup order is reported. For example, if both week and
    // month are absent, month comes first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
