/*
 * Binds the views of the view_address_component layout to typed final fields, so callers can reach
 * the country picker, the address edit fields, the form container and the save-address switch
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds every child by id and only then calls the private constructor; it can also be used
 * alone on a view inflated elsewhere. Each field is set once, so one instance stays tied to one
 * inflated view tree.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import it.talvelix.R;

public final class ViewAddressComponentBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout, so getRoot can return that type without the
   * caller casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker viewAddressComponentCcp;

  @NonNull
  public final EditText viewAddressComponentEtAddress;

  @NonNull
  public final EditText viewAddressComponentEtCountry;

  @NonNull
  public final LinearLayout viewAddressComponentEtForm;

  @NonNull
  public final EditText viewAddressComponentEtInsertAddress;

  @NonNull
  public final EditText viewAddressComponentEtProvince;

  @NonNull
  public final EditText viewAddressComponentEtTown;

  @NonNull
  public final EditText viewAddressComponentEtZipCode;

  @NonNull
  public final TextInputLayout viewAddressComponentTilCountry;

  @NonNull
  public final LinearLayout viewAddressLlSaveAddress;

  @NonNull
  public final SwitchCompat viewAddressScSaveAddress;

  /**
   * Reached only from bind, after every lookup returned non-null, so each field is non-null.
   */
  private ViewAddressComponentBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker viewAddressComponentCcp,
      @NonNull EditText viewAddressComponentEtAddress,
      @NonNull EditText viewAddressComponentEtCountry,
      @NonNull LinearLayout viewAddressComponentEtForm,
      @NonNull EditText viewAddressComponentEtInsertAddress,
      @NonNull EditText viewAddressComponentEtProvince,
      @NonNull EditText viewAddressComponentEtTown,
      @NonNull EditText viewAddressComponentEtZipCode,
      @NonNull TextInputLayout viewAddressComponentTilCountry,
      @NonNull LinearLayout viewAddressLlSaveAddress,
      @NonNull SwitchCompat viewAddressScSaveAddress) {
    this.rootView = rootView;
    this.viewAddressComponentCcp = viewAddressComponentCcp;
    this.viewAddressComponentEtAddress = viewAddressComponentEtAddress;
    this.viewAddressComponentEtCountry = viewAddressComponentEtCountry;
    this.viewAddressComponentEtForm = viewAddressComponentEtForm;
    this.viewAddressComponentEtInsertAddress = viewAddressComponentEtInsertAddress;
    this.viewAddressComponentEtProvince = viewAddressComponentEtProvince;
    this.viewAddressComponentEtTown = viewAddressComponentEtTown;
    this.viewAddressComponentEtZipCode = viewAddressComponentEtZipCode;
    this.viewAddressComponentTilCountry = viewAddressComponentTilCountry;
    this.viewAddressLlSaveAddress = viewAddressLlSaveAddress;
    this.viewAddressScSaveAddress = viewAddressScSaveAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent still supplies the root's layout params, and
    // attaching is done separately below so that root is the layout's own top view rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_address_component, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was not found. For example, if the picker and et_address are present but et_country is
    // absent, the third check breaks with id set to view_address_component_et_country.
    missingId: {
      id = R.id.view_address_component_ccp;
      // findChildViewById searches under rootView, and its result is cast to the declared type, so
      // a view with this id but another class fails with ClassCastException rather than the
      // missing-view error.
      CountryCodePicker viewAddressComponentCcp = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentCcp == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_address;
      EditText viewAddressComponentEtAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtAddress == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_country;
      EditText viewAddressComponentEtCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtCountry == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_form;
      LinearLayout viewAddressComponentEtForm = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtForm == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_insert_address;
      EditText viewAddressComponentEtInsertAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtInsertAddress == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_province;
      EditText viewAddressComponentEtProvince = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtProvince == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_town;
      EditText viewAddressComponentEtTown = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtTown == null) {
        break missingId;
      }

      id = R.id.view_address_component_et_zip_code;
      EditText viewAddressComponentEtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentEtZipCode == null) {
        break missingId;
      }

      id = R.id.view_address_component_til_country;
      TextInputLayout viewAddressComponentTilCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressComponentTilCountry == null) {
        break missingId;
      }

      id = R.id.view_address_ll_save_address;
      LinearLayout viewAddressLlSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressLlSaveAddress == null) {
        break missingId;
      }

      id = R.id.view_address_sc_save_address;
      SwitchCompat viewAddressScSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressScSaveAddress == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root has another type,
      // even when all children were found.
      return new ViewAddressComponentBinding((LinearLayout) rootView, viewAddressComponentCcp,
          viewAddressComponentEtAddress, viewAddressComponentEtCountry,
          viewAddressComponentEtForm, viewAddressComponentEtInsertAddress,
          viewAddressComponentEtProvince, viewAddressComponentEtTown, viewAddressComponentEtZipCode,
          viewAddressComponentTilCountry, viewAddressLlSaveAddress, viewAddressScSaveAddress);
    }
    // Runs only after a break; getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
