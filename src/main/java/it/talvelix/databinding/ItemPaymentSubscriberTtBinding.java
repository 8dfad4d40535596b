/*
 * Wraps the item_payment_subscriber_tt layout in typed references to eight child views: an
 * overlay, four images, a frame and two text views. inflate creates the tree and passes its root
 * to bind, and bind is the only place the constructor is called. Every child must exist under the
 * root, or bind throws and no binding is returned. References are fixed at construction, and the
 * root is reachable only through getRoot.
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

public final class ItemPaymentSubscriberTtBinding implements ViewBinding {
  /**
   * Private so callers always get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View disableOverlay;

  @NonNull
  public final ImageView icArrowRight;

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
  public final OSRTextView textCredit;

  private ItemPaymentSubscriberTtBinding(@NonNull RelativeLayout rootView,
      @NonNull View disableOverlay, @NonNull ImageView icArrowRight, @NonNull ImageView icon,
      @NonNull FrameLayout iconLayout, @NonNull ImageView iconTick,
      @NonNull ImageView methodDelete, @NonNull OSRTextView text, @NonNull OSRTextView textCredit) {
    this.rootView = rootView;
    this.disableOverlay = disableOverlay;
    this.icArrowRight = icArrowRight;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.iconTick = iconTick;
    this.methodDelete = methodDelete;
    this.text = text;
    this.textCredit = textCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and has no
   * container-derived layout params.
   */
  @NonNull
  public static ItemPaymentSubscriberTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSubscriberTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this item's root; the requested attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_payment_subscriber_tt, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSubscriberTtBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress. If method_delete is missing, five lookups
    // succeed first, then the break leaves id at R.id.method_delete, and that name appears in the
    // exception. When several views are missing, the earliest in this sequence is the one
    // reported.
    missingId: {
      id = R.id.disable_overlay;
      View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.ic_arrow_right;
      ImageView icArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icArrowRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_tick;
      ImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.method_delete;
      ImageView methodDelete = ViewBindings.findChildViewById(rootView, id);
      if (methodDelete == null) {
        break missingId;
      }

      id = R.id.text;
      OSRTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_credit;
      OSRTextView textCredit = ViewBindings.findChildViewById(rootView, id);
      if (textCredit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The eight children are passed
      // in the constructor's parameter order.
      return new ItemPaymentSubscriberTtBinding((RelativeLayout) rootView, disableOverlay,
          icArrowRight, icon, iconLayout, iconTick, methodDelete, text, textCredit);
    }
    // The numeric ID is resolved to its package:type/name string so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
