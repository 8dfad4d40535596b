/*
 * Binds the dialog shown when no taxi is found. It has two included buttons of different binding
 * types and an OSSemiBTextView message. bind finds each include root by ID and builds its own
 * binding from it before moving on. It then finds the message view and returns an instance only
 * when all three are present; otherwise it throws a NullPointerException naming the first ID it
 * could not find. Callers reach the buttons through the nested binding fields.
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
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class CustomDialogRideNoFoundTaxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the call-taxi include, typed as CustomButtonSmallBinding.
   */
  @NonNull
  public final CustomButtonSmallBinding dialogButtonCallTaxi;

  /**
   * Binding for the close include; its type differs from dialogButtonCallTaxi, so the two fields
   * are not interchangeable.
   */
  @NonNull
  public final CustomButtonDarkerBorderBinding dialogButtonClose;

  @NonNull
  public final OSSemiBTextView dialogNotFoundMessage;

  private CustomDialogRideNoFoundTaxiBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonSmallBinding dialogButtonCallTaxi,
      @NonNull CustomButtonDarkerBorderBinding dialogButtonClose,
      @NonNull OSSemiBTextView dialogNotFoundMessage) {
    this.rootView = rootView;
    this.dialogButtonCallTaxi = dialogButtonCallTaxi;
    this.dialogButtonClose = dialogButtonClose;
    this.dialogNotFoundMessage = dialogNotFoundMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRideNoFoundTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRideNoFoundTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_ride_no_found_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRideNoFoundTaxiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_button_call_taxi;
      // Only the include root is found here, as a plain View; its typed wrapper comes from the
      // bind call after the null check.
      View dialogButtonCallTaxi = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCallTaxi == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_dialogButtonCallTaxi = CustomButtonSmallBinding.bind(dialogButtonCallTaxi);

      id = R.id.dialog_button_close;
      View dialogButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonClose == null) {
        break missingId;
      }
      // Each nested binding is built right after its root is found, so the call-taxi binding
      // exists before the close button is looked up.
      CustomButtonDarkerBorderBinding binding_dialogButtonClose = CustomButtonDarkerBorderBinding.bind(dialogButtonClose);

      id = R.id.dialog_not_found_message;
      OSSemiBTextView dialogNotFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotFoundMessage == null) {
        break missingId;
      }

      // Reached only when both include roots and the message view were found; the root must be a
      // LinearLayout.
      return new CustomDialogRideNoFoundTaxiBinding((LinearLayout) rootView,
          binding_dialogButtonCallTaxi, binding_dialogButtonClose, dialogNotFoundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
