/*
 * Binds the ride address check dialog, a LinearLayout holding an OSSemiBButton and an OSBTextView,
 * and exposes both as public final fields. Both inflate overloads end in bind. bind looks up
 * btn_close and then tv_address_check, and either returns an instance holding both or throws a
 * NullPointerException that names the first ID it could not find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSSemiBButton;

public final class CustomDialogRideAddressCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSSemiBButton btnClose;

  @NonNull
  public final OSBTextView tvAddressCheck;

  private CustomDialogRideAddressCheckBinding(@NonNull LinearLayout rootView,
      @NonNull OSSemiBButton btnClose, @NonNull OSBTextView tvAddressCheck) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAddressCheck = tvAddressCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRideAddressCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRideAddressCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts. When
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_ride_address_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRideAddressCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // btn_close is checked first, so when both views are missing the error names btn_close, not
      // tv_address_check.
      id = R.id.btn_close;
      OSSemiBButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_address_check;
      OSBTextView tvAddressCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCheck == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new CustomDialogRideAddressCheckBinding((LinearLayout) rootView, btnClose,
          tvAddressCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
