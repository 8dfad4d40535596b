/*
 * Binds two business email fields, an SDI code field, an invoice container, an invoice Switch and
 * a text view from the view_email_profile_business layout. inflate attaches the layout's content
 * to the given parent and passes that parent to bind, so the binding's root is the parent. bind
 * alone finds the same six ids under any root. Every field is final and set once in the private
 * constructor, after bind has confirmed each view was found.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewEmailProfileBusinessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText businessAdminEmailEt;

  @NonNull
  public final EditText businessPersonalEmailEt;

  @NonNull
  public final EditText businessSdiCodeEt;

  /**
   * Looked up as a RelativeLayout, so bind throws ClassCastException if the view with this id is
   * another layout type.
   */
  @NonNull
  public final RelativeLayout invoiceContainer;

  /**
   * Declared as the platform android.widget.Switch; the view in the layout must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final Switch profileInvoiceSwitch;

  @NonNull
  public final TextView profileTxtBlind;

  private ViewEmailProfileBusinessBinding(@NonNull View rootView,
      @NonNull EditText businessAdminEmailEt, @NonNull EditText businessPersonalEmailEt,
      @NonNull EditText businessSdiCodeEt, @NonNull RelativeLayout invoiceContainer,
      @NonNull Switch profileInvoiceSwitch, @NonNull TextView profileTxtBlind) {
    this.rootView = rootView;
    this.businessAdminEmailEt = businessAdminEmailEt;
    this.businessPersonalEmailEt = businessPersonalEmailEt;
    this.businessSdiCodeEt = businessSdiCodeEt;
    this.invoiceContainer = invoiceContainer;
    this.profileInvoiceSwitch = profileInvoiceSwitch;
    this.profileTxtBlind = profileTxtBlind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the content is attached to parent and parent
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_email_profile_business, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmailProfileBusinessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run from business_admin_email_et to profile_txt_blind. For example, if only
    // profile_invoice_switch is missing, the first four succeed and the break leaves id set to
    // profile_invoice_switch.
    missingId: {
      id = R.id.business_admin_email_et;
      EditText businessAdminEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (businessAdminEmailEt == null) {
        break missingId;
      }

      id = R.id.business_personal_email_et;
      EditText businessPersonalEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (businessPersonalEmailEt == null) {
        break missingId;
      }

      id = R.id.business_sdi_code_et;
      EditText businessSdiCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (businessSdiCodeEt == null) {
        break missingId;
      }

      id = R.id.invoice_container;
      RelativeLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.profile_invoice_switch;
      Switch profileInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileInvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.profile_txt_blind;
      TextView profileTxtBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtBlind == null) {
        break missingId;
      }

      return new ViewEmailProfileBusinessBinding(rootView, businessAdminEmailEt,
          businessPersonalEmailEt, businessSdiCodeEt, invoiceContainer, profileInvoiceSwitch,
          profileTxtBlind);
    }
    // Reached only through a break; the full resource name of the first missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
