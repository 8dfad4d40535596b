/*
 * Inflates or wraps item_payment_credit, a RelativeLayout with eight required children: the seven
 * that ItemPaymentBinding looks up, in the same order, plus an OSRTextView with id text_credit.
 * Both inflate overloads end in bind, which resolves each child by id and throws on the first
 * absent one. The result exposes every child as a public field and the RelativeLayout through
 * getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ItemPaymentCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so the layout may use any view class under this id; callers get only View
   * methods.
   */
  @NonNull
  public final View disableOverlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView iconTick;

  @NonNull
  public final ImageView methodDelete;

  @NonNull
  public final OSRTextView text;

  @NonNull
  public final OSSemiBTextView textAdd;

  /**
   * Looked up last, so a layout lacking every other child would report disable_overlay, not
   * text_credit.
   */
  @NonNull
  public final OSRTextView textCredit;

  private ItemPaymentCreditBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View disableOverlay, @NonNull final ImageView icon,
      @NonNull final FrameLayout iconLayout, @NonNull final ImageView iconTick,
      @NonNull final ImageView methodDelete, @NonNull final OSRTextView text,
      @NonNull final OSSemiBTextView textAdd, @NonNull final OSRTextView textCredit) {
    this.rootView = rootView;
    this.disableOverlay = disableOverlay;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.iconTick = iconTick;
    this.methodDelete = methodDelete;
    this.text = text;
    this.textAdd = textAdd;
    this.textCredit = textCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCreditBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCreditBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Handing parent with false lets the inflater apply parent's layout parameters while returning
    // the layout root for bind.
    final View root = inflater.inflate(R.layout.item_payment_credit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCreditBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the shared error code; id is set before each search, so it always
    // holds the id that was last tried.
    missingId: {
      id = R.id.disable_overlay;
      final View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic lookup casts to ImageView, so a matching id on another view class throws
      // ClassCastException here rather than breaking out.
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      final FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_tick;
      final ImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.method_delete;
      final ImageView methodDelete = ViewBindings.findChildViewById(rootView, id);
      if (methodDelete == null) {
        break missingId;
      }

      id = R.id.text;
      final OSRTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_add;
      final OSSemiBTextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_credit;
      // Both text and text_credit are OSRTextViews while text_add is an OSSemiBTextView; a
      // different class under any of these ids throws at its assignment.
      final OSRTextView textCredit = ViewBindings.findChildViewById(rootView, id);
      if (textCredit == null) {
        break missingId;
      }

      // All eight children were found by now; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemPaymentCreditBinding((RelativeLayout) rootView, disableOverlay, icon,
          iconLayout, iconTick, methodDelete, text, textAdd, textCredit);
    }
    // Example: if the first seven children resolve but text_credit is absent, id equals
    // R.id.text_credit at the break and its resource name goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
