/*
 * Binds the fragment_contact_information layout, rooted at a ScrollView, to twelve typed fields:
 * four EditTexts, five AppCompatCheckBoxes, two TextViews and one AppCompatButton. Callers either
 * inflate through one of the inflate overloads or pass an existing root to bind. bind resolves
 * every id in one pass and returns only when all twelve views are present; otherwise it throws
 * with the first missing id's resource name. The fields are public and final, so a fragment reads
 * views straight from the binding and sees the same instances for the binding's whole life.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

public final class FragmentContactInformationBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox agreePolicies;

  @NonNull
  public final TextView contactLinkText;

  @NonNull
  public final AppCompatButton contactSaveBtn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatCheckBox infromation;

  @NonNull
  public final AppCompatCheckBox mobileData;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final AppCompatCheckBox serviceCheck;

  @NonNull
  public final AppCompatCheckBox subscribeCheck;

  /**
   * Private, so every instance is built by bind with the root and all twelve views already checked
   * non-null.
   */
  private FragmentContactInformationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox agreePolicies, @NonNull TextView contactLinkText,
      @NonNull AppCompatButton contactSaveBtn, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPhone,
      @NonNull AppCompatCheckBox infromation, @NonNull AppCompatCheckBox mobileData,
      @NonNull TextView phoneTitle, @NonNull AppCompatCheckBox serviceCheck,
      @NonNull AppCompatCheckBox subscribeCheck) {
    this.rootView = rootView;
    this.agreePolicies = agreePolicies;
    this.contactLinkText = contactLinkText;
    this.contactSaveBtn = contactSaveBtn;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.infromation = infromation;
    this.mobileData = mobileData;
    this.phoneTitle = phoneTitle;
    this.serviceCheck = serviceCheck;
    this.subscribeCheck = subscribeCheck;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView, so callers need no cast to use scroll
    // methods.
    return rootView;
  }

  @NonNull
  public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // requires. Passing parent still lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_contact_information, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null skips all the rest. If several views
      // are absent, only the earliest one in this order is reported.
      id = R.id.agree_policies;
      // The result is assigned straight to the declared type, so a view with this id of an
      // incompatible class throws ClassCastException rather than returning null.
      AppCompatCheckBox agreePolicies = ViewBindings.findChildViewById(rootView, id);
      if (agreePolicies == null) {
        break missingId;
      }

      id = R.id.contact_link_text;
      TextView contactLinkText = ViewBindings.findChildViewById(rootView, id);
      if (contactLinkText == null) {
        break missingId;
      }

      id = R.id.contact_save_btn;
      AppCompatButton contactSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactSaveBtn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.infromation;
      AppCompatCheckBox infromation = ViewBindings.findChildViewById(rootView, id);
      if (infromation == null) {
        break missingId;
      }

      id = R.id.mobile_data;
      AppCompatCheckBox mobileData = ViewBindings.findChildViewById(rootView, id);
      if (mobileData == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.service_check;
      AppCompatCheckBox serviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheck == null) {
        break missingId;
      }

      id = R.id.subscribe_check;
      AppCompatCheckBox subscribeCheck = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheck == null) {
        break missingId;
      }

      // The cast requires the root, whether inflated or passed in by a caller, to be a ScrollView.
      return new FragmentContactInformationBinding((ScrollView) rootView, agreePolicies,
          contactLinkText, contactSaveBtn, etEmail, etFirstName, etLastName, etPhone, infromation,
          mobileData, phoneTitle, serviceCheck, subscribeCheck);
    }
    // Reached only by a break. For example, if et_email is absent, id still holds R.id.et_email
    // and the message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
