/*
 * Binds the ride voucher dialog, whose only child reference is a close button held as a nested
 * CustomButtonDarkerBorderBinding. inflate builds the tree and passes it to bind. bind checks for
 * the one ID and either wraps the found view in that nested binding and returns, or throws a
 * NullPointerException naming dialog_button_close.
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

public final class CustomDialogRideVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field, typed as the included layout's binding instead of a View.
   */
  @NonNull
  public final CustomButtonDarkerBorderBinding dialogButtonClose;

  private CustomDialogRideVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonDarkerBorderBinding dialogButtonClose) {
    this.rootView = rootView;
    this.dialogButtonClose = dialogButtonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRideVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRideVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.custom_dialog_ride_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRideVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_button_close;
      View dialogButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonClose == null) {
        break missingId;
      }
      // The nested binding is built from the found include root alone.
      CustomButtonDarkerBorderBinding binding_dialogButtonClose = CustomButtonDarkerBorderBinding.bind(dialogButtonClose);

      // With a single lookup, this line is reached exactly when dialog_button_close exists under
      // the root and the root is a LinearLayout.
      return new CustomDialogRideVoucherBinding((LinearLayout) rootView, binding_dialogButtonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
