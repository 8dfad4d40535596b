/*
 * Holds direct references to the views of the activity_tariffalibera_payment_mode_selection2
 * layout, so callers skip repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent, throwing an exception that names that id's resource. The divider
 * and toolbar entries are included layouts, so bind wraps them in their own binding types instead
 * of exposing raw views. All references are final and set once in the private constructor, so an
 * instance always reflects the tree it was bound to.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.view.components.ListItemWithIcon;
import it.talvelix.ui.widgets.OSRTextView;

/**
 * Instances come only from bind, either directly or through inflate, since the constructor is
 * private.
 */
public final class ActivityTariffaliberaPaymentModeSelection2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItemWithIcon confirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deliveryIconPayment;

  @NonNull
  public final RelativeLayout deliveryPayment;

  @NonNull
  public final ListItemWithIcon direct;

  /**
   * Binding of the included divider layout, not the divider view itself.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final OSRTextView paymentMethod;

  /**
   * Binding of the included toolbar layout; the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityTariffaliberaPaymentModeSelection2Binding(@NonNull FrameLayout rootView,
      @NonNull ListItemWithIcon confirm, @NonNull LinearLayout container,
      @NonNull ImageView deliveryIconPayment, @NonNull RelativeLayout deliveryPayment,
      @NonNull ListItemWithIcon direct, @NonNull DividerBinding divider,
      @NonNull OSRTextView paymentMethod, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.container = container;
    this.deliveryIconPayment = deliveryIconPayment;
    this.deliveryPayment = deliveryPayment;
    this.direct = direct;
    this.divider = divider;
    this.paymentMethod = paymentMethod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffaliberaPaymentModeSelection2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffaliberaPaymentModeSelection2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.activity_tariffalibera_payment_mode_selection2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffaliberaPaymentModeSelection2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id holds
    // exactly the view that was missing; for example, if confirm is found but container is not, id
    // equals R.id.container.
    missingId: {
      id = R.id.confirm;
      ListItemWithIcon confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delivery_icon_payment;
      ImageView deliveryIconPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIconPayment == null) {
        break missingId;
      }

      id = R.id.delivery_payment;
      RelativeLayout deliveryPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPayment == null) {
        break missingId;
      }

      id = R.id.direct;
      ListItemWithIcon direct = ViewBindings.findChildViewById(rootView, id);
      if (direct == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The include is checked for null before it is wrapped, so its absence is reported here with
      // R.id.divider.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.payment_method;
      OSRTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // Reached only when every lookup has succeeded; the root cast comes last, after all children
      // are known to exist.
      return new ActivityTariffaliberaPaymentModeSelection2Binding((FrameLayout) rootView, confirm,
          container, deliveryIconPayment, deliveryPayment, direct, binding_divider, paymentMethod,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
