/*
 * Inflates or wraps item_payment, a RelativeLayout with seven required children: an overlay View,
 * three ImageViews, a FrameLayout and two text views of different widget classes. Both inflate
 * overloads end in bind, which finds the children by id in a fixed order and throws on the first
 * one absent. The binding then exposes each child as a public field and the RelativeLayout through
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, and callers get
   * only View methods on it.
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

  /**
   * text and textAdd use different classes, OSRTextView and OSSemiBTextView, and each must keep
   * its class in the layout or its lookup throws.
   */
  @NonNull
  public final OSRTextView text;

  @NonNull
  public final OSSemiBTextView textAdd;

  private ItemPaymentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View disableOverlay, @NonNull final ImageView icon,
      @NonNull final FrameLayout iconLayout, @NonNull final ImageView iconTick,
      @NonNull final ImageView methodDelete, @NonNull final OSRTextView text,
      @NonNull final OSSemiBTextView textAdd) {
    this.rootView = rootView;
    this.disableOverlay = disableOverlay;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.iconTick = iconTick;
    this.methodDelete = methodDelete;
    this.text = text;
    this.textAdd = textAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout parameters only; with false the returned view is the inflated root,
    // which bind expects.
    final View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the single error path; id is updated before each lookup, so it
    // names the view that was not found.
    missingId: {
      id = R.id.disable_overlay;
      final View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.icon;
      // A view with the icon id but not an ImageView throws ClassCastException at this assignment,
      // not at the null check.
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

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemPaymentBinding((RelativeLayout) rootView, disableOverlay, icon, iconLayout,
          iconTick, methodDelete, text, textAdd);
    }
    // Example: if the first four children are found but method_delete is not, id equals
    // R.id.method_delete at the break, the message names it, and text and text_add are never
    // searched for.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
