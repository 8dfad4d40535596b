/*
 * Binds the business-details form layout R.layout.activity_profile_frg_business. bind checks
 * fourteen required children in a fixed order: eight included prompt fields, the divider, the
 * invoice container, the invoice switch, a text view, the included small save button and the white
 * toolbar. Each included layout is wrapped in its own binding as soon as its view is found. The
 * first absent id stops the walk with a NullPointerException that names it. Every field is final,
 * so the views a binding points to never change after bind returns.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ActivityProfileFrgBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the prompt-edit binding for the child under business_address. The other seven business
   * fields are built the same way from their own ids.
   */
  @NonNull
  public final CustomPromptEdittextBinding businessAddress;

  @NonNull
  public final CustomPromptEdittextBinding businessCountry;

  @NonNull
  public final CustomPromptEdittextBinding businessEmail;

  @NonNull
  public final CustomPromptEdittextBinding businessName;

  @NonNull
  public final CustomPromptEdittextBinding businessProvince;

  @NonNull
  public final CustomPromptEdittextBinding businessTown;

  @NonNull
  public final CustomPromptEdittextBinding businessVatNumber;

  @NonNull
  public final CustomPromptEdittextBinding businessZip;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout invoiceContainer;

  /**
   * A platform Switch held directly rather than through a nested binding. The layout must place a
   * Switch-compatible view under profile_invoice_switch.
   */
  @NonNull
  public final Switch profileInvoiceSwitch;

  @NonNull
  public final OSSemiBTextView profileTxtBlind;

  @NonNull
  public final CustomButtonSmallBinding saveButton;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The argument order must match the call at the end of bind. Eight parameters share the type
   * CustomPromptEdittextBinding, so swapping two of them would still compile but would attach
   * fields to the wrong views.
   */
  private ActivityProfileFrgBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPromptEdittextBinding businessAddress,
      @NonNull CustomPromptEdittextBinding businessCountry,
      @NonNull CustomPromptEdittextBinding businessEmail,
      @NonNull CustomPromptEdittextBinding businessName,
      @NonNull CustomPromptEdittextBinding businessProvince,
      @NonNull CustomPromptEdittextBinding businessTown,
      @NonNull CustomPromptEdittextBinding businessVatNumber,
      @NonNull CustomPromptEdittextBinding businessZip, @NonNull DividerBinding divider,
      @NonNull RelativeLayout invoiceContainer, @NonNull Switch profileInvoiceSwitch,
      @NonNull OSSemiBTextView profileTxtBlind, @NonNull CustomButtonSmallBinding saveButton,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.businessAddress = businessAddress;
    this.businessCountry = businessCountry;
    this.businessEmail = businessEmail;
    this.businessName = businessName;
    this.businessProvince = businessProvince;
    this.businessTown = businessTown;
    this.businessVatNumber = businessVatNumber;
    this.businessZip = businessZip;
    this.divider = divider;
    this.invoiceContainer = invoiceContainer;
    this.profileInvoiceSwitch = profileInvoiceSwitch;
    this.profileTxtBlind = profileTxtBlind;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFrgBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFrgBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_frg_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFrgBusinessBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so on a break the message below reports exactly the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.business_address;
      View businessAddress = ViewBindings.findChildViewById(rootView, id);
      if (businessAddress == null) {
        break missingId;
      }
      // CustomPromptEdittextBinding.bind runs before the next lookup. A required view missing
      // inside this included layout therefore surfaces before any later missing id here.
      CustomPromptEdittextBinding binding_businessAddress = CustomPromptEdittextBinding.bind(businessAddress);

      id = R.id.business_country;
      View businessCountry = ViewBindings.findChildViewById(rootView, id);
      if (businessCountry == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessCountry = CustomPromptEdittextBinding.bind(businessCountry);

      id = R.id.business_email;
      View businessEmail = ViewBindings.findChildViewById(rootView, id);
      if (businessEmail == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessEmail = CustomPromptEdittextBinding.bind(businessEmail);

      id = R.id.business_name;
      View businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessName = CustomPromptEdittextBinding.bind(businessName);

      id = R.id.business_province;
      View businessProvince = ViewBindings.findChildViewById(rootView, id);
      if (businessProvince == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessProvince = CustomPromptEdittextBinding.bind(businessProvince);

      id = R.id.business_town;
      View businessTown = ViewBindings.findChildViewById(rootView, id);
      if (businessTown == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessTown = CustomPromptEdittextBinding.bind(businessTown);

      id = R.id.business_vat_number;
      View businessVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessVatNumber == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessVatNumber = CustomPromptEdittextBinding.bind(businessVatNumber);

      id = R.id.business_zip;
      View businessZip = ViewBindings.findChildViewById(rootView, id);
      if (businessZip == null) {
        break missingId;
      }
      CustomPromptEdittextBinding binding_businessZip = CustomPromptEdittextBinding.bind(businessZip);

      // The search covers only this root's descendants, so the divider is taken from this tree
      // alone.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.invoice_container;
      RelativeLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.profile_invoice_switch;
      // The result is cast to Switch on assignment. A different view class under this id throws
      // ClassCastException rather than returning null.
      Switch profileInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileInvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.profile_txt_blind;
      OSSemiBTextView profileTxtBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtBlind == null) {
        break missingId;
      }

      id = R.id.save_button;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // The save button is found as a plain View and wrapped in CustomButtonSmallBinding, which
      // may throw for its own missing children.
      CustomButtonSmallBinding binding_saveButton = CustomButtonSmallBinding.bind(saveButton);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The arguments follow the constructor's order. The root must be a RelativeLayout, or the
      // cast throws.
      return new ActivityProfileFrgBusinessBinding((RelativeLayout) rootView,
          binding_businessAddress, binding_businessCountry, binding_businessEmail,
          binding_businessName, binding_businessProvince, binding_businessTown,
          binding_businessVatNumber, binding_businessZip, binding_divider, invoiceContainer,
          profileInvoiceSwitch, profileTxtBlind, binding_saveButton, binding_toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
