/*
 * Binds the pick-from-map dialog layout: two OSRTextView fields, plus a confirm button kept as a
 * nested CustomButtonSmallBinding rather than as a raw view. inflate builds the tree and hands it
 * to bind. bind finds each child by ID, builds the nested binding from the button's root, and
 * either returns a complete instance or throws a NullPointerException naming the first ID it could
 * not find.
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
import it.talvelix.ui.widgets.OSRTextView;

public final class CustomDialogPickFromMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the included layout's binding type, not as a View, so callers go through that binding
   * for the button's parts.
   */
  @NonNull
  public final CustomButtonSmallBinding dialogButtonConfirm;

  @NonNull
  public final OSRTextView dialogMessage;

  @NonNull
  public final OSRTextView dialogTitle;

  private CustomDialogPickFromMapBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonSmallBinding dialogButtonConfirm,
      @NonNull OSRTextView dialogMessage, @NonNull OSRTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButtonConfirm = dialogButtonConfirm;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPickFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPickFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the tree is inflated unattached, and then added to the
    // parent here only when asked.
    View root = inflater.inflate(R.layout.custom_dialog_pick_from_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPickFromMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_button_confirm;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built on the next step.
      View dialogButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonConfirm == null) {
        break missingId;
      }
      // The nested binding is built from this view alone, right after it is found and before the
      // text views are looked up.
      CustomButtonSmallBinding binding_dialogButtonConfirm = CustomButtonSmallBinding.bind(dialogButtonConfirm);

      id = R.id.dialog_message;
      OSRTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      OSRTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The three-argument constructor call relies on every lookup above having passed; the cast
      // requires a LinearLayout root.
      return new CustomDialogPickFromMapBinding((LinearLayout) rootView, binding_dialogButtonConfirm,
          dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
