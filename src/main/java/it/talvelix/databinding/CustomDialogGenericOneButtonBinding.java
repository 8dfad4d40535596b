/*
 * Binds the custom_dialog_generic_one_button layout: a LinearLayout with one included button and
 * an OSRTextView for the content. The button slot is found by id and wrapped in
 * CustomButtonDarkerBorderBinding, so dialogBtn exposes that binding rather than a view. The
 * inflate overloads inflate the layout and pass the root to bind. bind throws a
 * NullPointerException naming the missing id if either child is absent.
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

public final class CustomDialogGenericOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonDarkerBorderBinding dialogBtn;

  @NonNull
  public final OSRTextView dialogContent;

  private CustomDialogGenericOneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonDarkerBorderBinding dialogBtn, @NonNull OSRTextView dialogContent) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogGenericOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root's layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogGenericOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.custom_dialog_generic_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogGenericOneButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only two lookups, dialog_btn first and then dialog_content. If dialog_btn is missing,
    // dialog_content is never searched and the message names dialog_btn.
    missingId: {
      id = R.id.dialog_btn;
      View dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }
      // The wrapper is built from the included view's root, and this binding, not the view, is
      // what the field stores.
      CustomButtonDarkerBorderBinding binding_dialogBtn = CustomButtonDarkerBorderBinding.bind(dialogBtn);

      id = R.id.dialog_content;
      OSRTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomDialogGenericOneButtonBinding((LinearLayout) rootView, binding_dialogBtn,
          dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
