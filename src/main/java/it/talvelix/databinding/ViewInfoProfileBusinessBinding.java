/*
 * Binds seven business profile edit fields from the view_info_profile_business layout: address,
 * country, name, province, town, VAT number and zip. inflate attaches the layout's content to the
 * required parent and binds the parent, so the root is the caller's container. bind alone works on
 * any root that holds all seven ids. The private constructor is reached only after every lookup
 * returns non-null, so each public field is non-null for the life of the binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewInfoProfileBusinessBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText businessAddressEt;

  @NonNull
  public final EditText businessCountryEt;

  @NonNull
  public final EditText businessNameEt;

  @NonNull
  public final EditText businessProvinceEt;

  @NonNull
  public final EditText businessTownEt;

  @NonNull
  public final EditText businessVatNumberEt;

  @NonNull
  public final EditText businessZipEt;

  /**
   * All arguments share the EditText type, so swapping two in the call from bind would still
   * compile but bind fields to the wrong views; keep the order matched.
   */
  private ViewInfoProfileBusinessBinding(@NonNull View rootView,
      @NonNull EditText businessAddressEt, @NonNull EditText businessCountryEt,
      @NonNull EditText businessNameEt, @NonNull EditText businessProvinceEt,
      @NonNull EditText businessTownEt, @NonNull EditText businessVatNumberEt,
      @NonNull EditText businessZipEt) {
    this.rootView = rootView;
    this.businessAddressEt = businessAddressEt;
    this.businessCountryEt = businessCountryEt;
    this.businessNameEt = businessNameEt;
    this.businessProvinceEt = businessProvinceEt;
    this.businessTownEt = businessTownEt;
    this.businessVatNumberEt = businessVatNumberEt;
    this.businessZipEt = businessZipEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the annotation is not enforced and the content must be attached to a
    // real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately; the return value is ignored because with attaching it is parent
    // itself.
    inflater.inflate(R.layout.view_info_profile_business, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoProfileBusinessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Checks follow field order. For example, if business_town_et and business_zip_et are both
    // missing, the break happens at town and the message names business_town_et.
    missingId: {
      id = R.id.business_address_et;
      EditText businessAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (businessAddressEt == null) {
        break missingId;
      }

      id = R.id.business_country_et;
      EditText businessCountryEt = ViewBindings.findChildViewById(rootView, id);
      if (businessCountryEt == null) {
        break missingId;
      }

      id = R.id.business_name_et;
      EditText businessNameEt = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEt == null) {
        break missingId;
      }

      id = R.id.business_province_et;
      EditText businessProvinceEt = ViewBindings.findChildViewById(rootView, id);
      if (businessProvinceEt == null) {
        break missingId;
      }

      id = R.id.business_town_et;
      EditText businessTownEt = ViewBindings.findChildViewById(rootView, id);
      if (businessTownEt == null) {
        break missingId;
      }

      id = R.id.business_vat_number_et;
      EditText businessVatNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (businessVatNumberEt == null) {
        break missingId;
      }

      id = R.id.business_zip_et;
      EditText businessZipEt = ViewBindings.findChildViewById(rootView, id);
      if (businessZipEt == null) {
        break missingId;
      }

      return new ViewInfoProfileBusinessBinding(rootView, businessAddressEt, businessCountryEt,
          businessNameEt, businessProvinceEt, businessTownEt, businessVatNumberEt, businessZipEt);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
