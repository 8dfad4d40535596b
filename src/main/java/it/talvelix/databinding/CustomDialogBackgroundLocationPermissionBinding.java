/*
 * Holds typed references to the custom_dialog_background_location_permission layout: its
 * LinearLayout root, an included small button wrapped in a CustomButtonSmallBinding, and an
 * OSSemiBButton. The inflate overloads inflate the layout without attaching it, optionally add it
 * to parent, and then hand the root to bind, which resolves both children by id or throws with the
 * name of the first one that is absent.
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

public final class CustomDialogBackgroundLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonSmallBinding dialogButtonGoToSettings;

  @NonNull
  public final OSSemiBButton dialogButtonNegative;

  private CustomDialogBackgroundLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonSmallBinding dialogButtonGoToSettings,
      @NonNull OSSemiBButton dialogButtonNegative) {
    this.rootView = rootView;
    this.dialogButtonGoToSettings = dialogButtonGoToSettings;
    this.dialogButtonNegative = dialogButtonNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_background_location_permission, parent, false);
    // When attachToParent is true with a null parent, the call fails at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBackgroundLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_button_go_to_settings;
      View dialogButtonGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonGoToSettings == null) {
        break missingId;
      }
      // The nested binding is created as soon as the included view is found, before
      // dialog_button_negative is checked, so it is discarded if that second lookup fails.
      CustomButtonSmallBinding binding_dialogButtonGoToSettings = CustomButtonSmallBinding.bind(dialogButtonGoToSettings);

      id = R.id.dialog_button_negative;
      OSSemiBButton dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNegative == null) {
        break missingId;
      }

      return new CustomDialogBackgroundLocationPermissionBinding((LinearLayout) rootView,
          binding_dialogButtonGoToSettings, dialogButtonNegative);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
