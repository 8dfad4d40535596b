/*
 * Collects typed references to the views of the ride confirm-payment panel and builds them either
 * from a fresh inflation or from a view tree that already exists. Both inflate overloads end in
 * bind. bind looks up each required child by ID in a fixed order, wraps the included complaint
 * button in its own binding, and throws at the first lookup that returns null. Every field is
 * final, so callers read the views directly and reach the top-level layout through getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

public final class PanelRideConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps an included layout rather than a single view, so the complaint button's inner views are
   * reached through this nested binding's own fields.
   */
  @NonNull
  public final CustomButtonLightNoBorderBinding complaint;

  @NonNull
  public final WTButtonView confirm;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView iconPrice;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ConstraintLayout priceSection;

  @NonNull
  public final TextView priceTxt;

  /**
   * Private, so bind is the only way to create an instance, and every field has already been
   * checked for null before construction.
   */
  private PanelRideConfirmPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonLightNoBorderBinding complaint, @NonNull WTButtonView confirm,
      @NonNull TextView hint, @NonNull ImageView iconPrice, @NonNull TextView paymentMethod,
      @NonNull ConstraintLayout priceSection, @NonNull TextView priceTxt) {
    this.rootView = rootView;
    this.complaint = complaint;
    this.confirm = confirm;
    this.hint = hint;
    this.iconPrice = iconPrice;
    this.paymentMethod = paymentMethod;
    this.priceSection = priceSection;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRideConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when the view is not attached, so the root can take
   * layout params from that parent. Attaching is then done by hand with addView, which means
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PanelRideConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_ride_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRideConfirmPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. id is set before each search, so
    // after a break it still holds the first missing ID, and lookups after that one never run.
    missingId: {
      id = R.id.complaint;
      View complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }
      // The nested bind runs on the view that was found and can throw on its own if the included
      // layout lacks one of its required children.
      CustomButtonLightNoBorderBinding binding_complaint = CustomButtonLightNoBorderBinding.bind(complaint);

      id = R.id.confirm;
      WTButtonView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon_price;
      ImageView iconPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconPrice == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.price_section;
      ConstraintLayout priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException, even though every lookup succeeded.
      return new PanelRideConfirmPaymentBinding((RelativeLayout) rootView, binding_complaint,
          confirm, hint, iconPrice, paymentMethod, priceSection, priceTxt);
    }
    // Turns the numeric ID into its full resource name, so the exception names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
