/*
 * Wraps custom_dialog_verify_ids_code, a LinearLayout with two OSSemiBEditText fields and a verify
 * button. The button's subtree is wrapped in its own CustomButtonSmallBinding rather than stored
 * as a plain view. inflate creates the tree and calls bind, which resolves the two text fields,
 * then the button view, then binds that view.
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
import it.talvelix.ui.widgets.OSSemiBEditText;

public final class CustomDialogVerifyIdsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSSemiBEditText codeEditField;

  @NonNull
  public final OSSemiBEditText taxIdEditField;

  /**
   * Holds a nested binding rather than a view. The button's own root and children are reached
   * through this object.
   */
  @NonNull
  public final CustomButtonSmallBinding verifyBtn;

  /**
   * Private; bind creates it only after both fields and the nested binding have been obtained.
   */
  private CustomDialogVerifyIdsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull OSSemiBEditText codeEditField, @NonNull OSSemiBEditText taxIdEditField,
      @NonNull CustomButtonSmallBinding verifyBtn) {
    this.rootView = rootView;
    this.codeEditField = codeEditField;
    this.taxIdEditField = taxIdEditField;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogVerifyIdsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogVerifyIdsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.custom_dialog_verify_ids_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogVerifyIdsCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.code_edit_field;
      OSSemiBEditText codeEditField = ViewBindings.findChildViewById(rootView, id);
      if (codeEditField == null) {
        break missingId;
      }

      id = R.id.tax_id_edit_field;
      OSSemiBEditText taxIdEditField = ViewBindings.findChildViewById(rootView, id);
      if (taxIdEditField == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      // Looked up as a plain View because it is handed to CustomButtonSmallBinding.bind rather
      // than stored directly.
      View verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }
      // Runs outside the missing-id check, so any exception from this nested bind passes straight
      // out of this method instead of being reported here.
      CustomButtonSmallBinding binding_verifyBtn = CustomButtonSmallBinding.bind(verifyBtn);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomDialogVerifyIdsCodeBinding((LinearLayout) rootView, codeEditField,
          taxIdEditField, binding_verifyBtn);
    }
    // Names only the first absent id; if code_edit_field is missing, the other two are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
