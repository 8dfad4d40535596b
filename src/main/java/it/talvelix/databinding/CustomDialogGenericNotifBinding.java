/*
 * Binds the custom_dialog_generic_notif layout: a LinearLayout root holding two included buttons,
 * an OSRTextView body, an OSBTextView title and an ImageView named draleliaIcon. The two button
 * slots are not plain views. bind finds each included root by id and wraps it in its own binding
 * class, CustomButtonDarkerBorderBinding or CustomButtonInvertedSmallBinding, so callers reach the
 * button's inner views through those objects. Inflation goes through the inflate overloads into
 * bind, which succeeds only when all five ids resolve.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;

public final class CustomDialogGenericNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included button found under notif_dialog_btn, not the raw view; its inner
   * views are reached through it.
   */
  @NonNull
  public final CustomButtonDarkerBorderBinding notifDialogBtn;

  @NonNull
  public final CustomButtonInvertedSmallBinding notifDialogBtnAction;

  @NonNull
  public final OSRTextView notifDialogContent;

  @NonNull
  public final OSBTextView notifDialogTitle;

  @NonNull
  public final ImageView draleliaIcon;

  private CustomDialogGenericNotifBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonDarkerBorderBinding notifDialogBtn,
      @NonNull CustomButtonInvertedSmallBinding notifDialogBtnAction,
      @NonNull OSRTextView notifDialogContent, @NonNull OSBTextView notifDialogTitle,
      @NonNull ImageView draleliaIcon) {
    this.rootView = rootView;
    this.notifDialogBtn = notifDialogBtn;
    this.notifDialogBtnAction = notifDialogBtnAction;
    this.notifDialogContent = notifDialogContent;
    this.notifDialogTitle = notifDialogTitle;
    this.draleliaIcon = draleliaIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogGenericNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogGenericNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_generic_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogGenericNotifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. id always holds the id of the lookup in progress, so the
    // exception after the block names the first absent view.
    missingId: {
      id = R.id.notif_dialog_btn;
      View notifDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifDialogBtn == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup and before later ids are checked, so this nested
      // bind runs even if a later lookup fails and the whole call throws.
      CustomButtonDarkerBorderBinding binding_notifDialogBtn = CustomButtonDarkerBorderBinding.bind(notifDialogBtn);

      id = R.id.notif_dialog_btn_action;
      View notifDialogBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (notifDialogBtnAction == null) {
        break missingId;
      }
      // Same pattern for the second included button, which uses a different binding class from the
      // first.
      CustomButtonInvertedSmallBinding binding_notifDialogBtnAction = CustomButtonInvertedSmallBinding.bind(notifDialogBtnAction);

      id = R.id.notif_dialog_content;
      OSRTextView notifDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (notifDialogContent == null) {
        break missingId;
      }

      id = R.id.notif_dialog_title;
      OSBTextView notifDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifDialogTitle == null) {
        break missingId;
      }

      id = R.id.dralelia_icon;
      ImageView draleliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (draleliaIcon == null) {
        break missingId;
      }

      // Stores the nested bindings rather than the found views; the root cast requires a
      // LinearLayout.
      return new CustomDialogGenericNotifBinding((LinearLayout) rootView, binding_notifDialogBtn,
          binding_notifDialogBtnAction, notifDialogContent, notifDialogTitle, draleliaIcon);
    }
    // Example: if both buttons and the content are found but notif_dialog_title is missing, id
    // equals R.id.notif_dialog_title here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
