/*
 * Binds the paga_al_volo_activity layout, a payment screen with ride, ride price, discount,
 * payment and payment method rows, each a ConstraintLayout holding an icon and texts, plus a hint,
 * a rationale, a next button, two dividers and an included toolbar. Both inflate overloads defer
 * to bind, which resolves twenty-five children in a fixed order and wraps the three included
 * layouts in their own bindings. bind either returns a complete instance or throws naming the
 * first missing id. The root also fills rootContent, so one object sits in two fields.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

public final class PagaAlVoloActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout whose root has
   * another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debtDetailHint;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView discountLabel;

  /**
   * divider and divider3 share the DividerBinding type but are built from two separate views, one
   * found under each id.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final DividerBinding divider3;

  /**
   * Holds the binding of the included toolbar layout rather than a view; its root is reached
   * through getRoot.
   */
  @NonNull
  public final ToolbarCloseBinding includedToolbar;

  @NonNull
  public final WTButtonView nextButton;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final TextView rationale;

  @NonNull
  public final ConstraintLayout rideContainer;

  @NonNull
  public final ImageView rideIcon;

  @NonNull
  public final TextView rideName;

  @NonNull
  public final TextView ridePriceAmount;

  @NonNull
  public final ConstraintLayout ridePriceContainer;

  @NonNull
  public final ImageView ridePriceIcon;

  @NonNull
  public final TextView ridePriceLabel;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, so changes made through either field
   * reach one view.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Private, so only bind creates instances, and it calls this only after every lookup succeeded,
   * which keeps all fields non-null.
   */
  private PagaAlVoloActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView debtDetailHint, @NonNull TextView discountAmount,
      @NonNull ConstraintLayout discountContainer, @NonNull ImageView discountIcon,
      @NonNull TextView discountLabel, @NonNull DividerBinding divider,
      @NonNull DividerBinding divider3, @NonNull ToolbarCloseBinding includedToolbar,
      @NonNull WTButtonView nextButton, @NonNull TextView paymentAmount,
      @NonNull ConstraintLayout paymentContainer, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentLabel, @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull ImageView paymentMethodIcon, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethodName, @NonNull TextView rationale,
      @NonNull ConstraintLayout rideContainer, @NonNull ImageView rideIcon,
      @NonNull TextView rideName, @NonNull TextView ridePriceAmount,
      @NonNull ConstraintLayout ridePriceContainer, @NonNull ImageView ridePriceIcon,
      @NonNull TextView ridePriceLabel, @NonNull ConstraintLayout rootContent) {
    this.rootView = rootView;
    this.debtDetailHint = debtDetailHint;
    this.discountAmount = discountAmount;
    this.discountContainer = discountContainer;
    this.discountIcon = discountIcon;
    this.discountLabel = discountLabel;
    this.divider = divider;
    this.divider3 = divider3;
    this.includedToolbar = includedToolbar;
    this.nextButton = nextButton;
    this.paymentAmount = paymentAmount;
    this.paymentContainer = paymentContainer;
    this.paymentIcon = paymentIcon;
    this.paymentLabel = paymentLabel;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodName = paymentMethodName;
    this.rationale = rationale;
    this.rideContainer = rideContainer;
    this.rideIcon = rideIcon;
    this.rideName = rideName;
    this.ridePriceAmount = ridePriceAmount;
    this.ridePriceContainer = ridePriceContainer;
    this.ridePriceIcon = ridePriceIcon;
    this.ridePriceLabel = ridePriceLabel;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagaAlVoloActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller must add getRoot to a container itself; with true, parent
   * must be non-null. Passing parent to the inflater still lets it build layout params suited to
   * that parent.
   */
  @NonNull
  public static PagaAlVoloActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root even when attaching; inflating
    // with true would return parent instead.
    View root = inflater.inflate(R.layout.paga_al_volo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagaAlVoloActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order: if both discountIcon and rideName are absent, the block is
      // left at discountIcon, so the message names that id and rideName is never checked.
      id = R.id.debtDetailHint;
      TextView debtDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (debtDetailHint == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      // The four row containers use underscore ids, discount_container, payment_container,
      // ride_container and ride_price_container, while their fields are camel case.
      id = R.id.discount_container;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountIcon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found, so any exception from DividerBinding.bind
      // is thrown before the lookups that follow.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerBinding binding_divider3 = DividerBinding.bind(divider3);

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      ToolbarCloseBinding binding_includedToolbar = ToolbarCloseBinding.bind(includedToolbar);

      // The generic lookup result is cast to WTButtonView on assignment, so a view of another
      // class under this id fails with ClassCastException here.
      id = R.id.nextButton;
      WTButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_container;
      ConstraintLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      ImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.rationale;
      TextView rationale = ViewBindings.findChildViewById(rootView, id);
      if (rationale == null) {
        break missingId;
      }

      id = R.id.ride_container;
      ConstraintLayout rideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideContainer == null) {
        break missingId;
      }

      id = R.id.rideIcon;
      ImageView rideIcon = ViewBindings.findChildViewById(rootView, id);
      if (rideIcon == null) {
        break missingId;
      }

      id = R.id.rideName;
      TextView rideName = ViewBindings.findChildViewById(rootView, id);
      if (rideName == null) {
        break missingId;
      }

      id = R.id.ridePriceAmount;
      TextView ridePriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceAmount == null) {
        break missingId;
      }

      id = R.id.ride_price_container;
      ConstraintLayout ridePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceContainer == null) {
        break missingId;
      }

      id = R.id.ridePriceIcon;
      ImageView ridePriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceIcon == null) {
        break missingId;
      }

      id = R.id.ridePriceLabel;
      TextView ridePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceLabel == null) {
        break missingId;
      }

      // The root layout itself is the root content.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // Argument order must match the constructor's parameters; many share the TextView type, so a
      // swap would still compile but bind the wrong views.
      return new PagaAlVoloActivityBinding((ConstraintLayout) rootView, debtDetailHint,
          discountAmount, discountContainer, discountIcon, discountLabel, binding_divider,
          binding_divider3, binding_includedToolbar, nextButton, paymentAmount, paymentContainer,
          paymentIcon, paymentLabel, paymentMethodContainer, paymentMethodIcon, paymentMethodLabel,
          paymentMethodName, rationale, rideContainer, rideIcon, rideName, ridePriceAmount,
          ridePriceContainer, ridePriceIcon, ridePriceLabel, rootContent);
    }
    // The name comes from the last id assigned before the break, for example the entry
    // ridePriceLabel if only that view is missing, given in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
