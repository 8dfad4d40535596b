/*
 * Wraps the payment-mode dialog layout in one object whose public final fields hold its five child
 * views: a confirm button, three text views and a Spinner. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind can also be called directly on a tree
 * that is already built. bind looks up every view once, so later access is a plain field read. The
 * constructor is private and only bind calls it, so any instance a caller gets has all five views
 * present.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogPaymentModeSelectionBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it is given to LinearLayout, so a tree with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final Spinner paymentMode;

  @NonNull
  public final TextView title;

  private CustomDialogPaymentModeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TextView content, @NonNull TextView hint,
      @NonNull Spinner paymentMode, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.content = content;
    this.hint = hint;
    this.paymentMode = paymentMode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPaymentModeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left detached and the inflater has no parent from
    // which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPaymentModeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The inflater then returns the layout's own root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.custom_dialog_payment_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPaymentModeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      Spinner paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The report names the first view missing in
      // lookup order, so if both content and hint are absent the message names content.
      return new CustomDialogPaymentModeSelectionBinding((LinearLayout) rootView, confirmButton,
          content, hint, paymentMode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
