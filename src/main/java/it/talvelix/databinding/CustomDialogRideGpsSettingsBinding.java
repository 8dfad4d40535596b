/*
 * Binds the GPS settings dialog, whose two OSSemiBButton views are exposed as public final fields.
 * Either inflate overload or a direct bind call yields an instance. bind finds btn_enable_gps and
 * then close_btn under the given root. If either is absent, bind throws a NullPointerException
 * naming that ID instead of returning an object with a null field.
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
import it.talvelix.ui.widgets.OSSemiBButton;

public final class CustomDialogRideGpsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSSemiBButton btnEnableGps;

  @NonNull
  public final OSSemiBButton closeBtn;

  private CustomDialogRideGpsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull OSSemiBButton btnEnableGps, @NonNull OSSemiBButton closeBtn) {
    this.rootView = rootView;
    this.btnEnableGps = btnEnableGps;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRideGpsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRideGpsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.custom_dialog_ride_gps_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRideGpsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if both buttons are absent, the message names
      // btn_enable_gps.
      id = R.id.btn_enable_gps;
      OSSemiBButton btnEnableGps = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableGps == null) {
        break missingId;
      }

      id = R.id.close_btn;
      OSSemiBButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Both buttons were found, and the root must be a LinearLayout for this cast to succeed.
      return new CustomDialogRideGpsSettingsBinding((LinearLayout) rootView, btnEnableGps, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
