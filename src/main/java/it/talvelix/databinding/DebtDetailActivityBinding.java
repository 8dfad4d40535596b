/*
 * Wraps the debt detail screen layout and exposes its toolbar, ride, payment and payment method
 * sections, hint, rationale and next button as typed fields. The inflate overloads create the
 * hierarchy and hand its root to bind; bind resolves each required child in a fixed order, wraps
 * the three included dividers and the included toolbar in their own bindings, and throws for the
 * first view it cannot find. The root ConstraintLayout is exposed both as getRoot and as
 * rootContent. Because bind reports only the first absent id, a layout missing several views shows
 * one failure at a time.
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

public final class DebtDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debtDetailHint;

  /**
   * Each of the three divider fields wraps a separate included layout found under its own id, even
   * though all three use the same binding type.
   */
  @NonNull
  public final DividerBinding divider1;

  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final DividerBinding divider3;

  /**
   * Holds the binding for the included toolbar layout, so its close control and other views are
   * reached through this object rather than through this class.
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
  public final ImageView rideInfoIcon;

  @NonNull
  public final TextView rideName;

  /**
   * Same object as rootView; kept as a field so code that refers to the content container by this
   * name reaches the layout root.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  private DebtDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView debtDetailHint, @NonNull DividerBinding divider1,
      @NonNull DividerBinding divider2, @NonNull DividerBinding divider3,
      @NonNull ToolbarCloseBinding includedToolbar, @NonNull WTButtonView nextButton,
      @NonNull TextView paymentAmount, @NonNull ConstraintLayout paymentContainer,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentLabel,
      @NonNull ConstraintLayout paymentMethodContainer, @NonNull ImageView paymentMethodIcon,
      @NonNull TextView paymentMethodLabel, @NonNull TextView paymentMethodName,
      @NonNull TextView rationale, @NonNull ConstraintLayout rideContainer,
      @NonNull ImageView rideIcon, @NonNull ImageView rideInfoIcon, @NonNull TextView rideName,
      @NonNull ConstraintLayout rootContent) {
    this.rootView = rootView;
    this.debtDetailHint = debtDetailHint;
    this.divider1 = divider1;
    this.divider2 = divider2;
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
    this.rideInfoIcon = rideInfoIcon;
    this.rideName = rideName;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebtDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the hierarchy with no parent, so no container layout parameters are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebtDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout parameters from that parent; when
    // attachToParent is true the parent must be non-null, otherwise the addView call below throws.
    View root = inflater.inflate(R.layout.debt_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebtDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break out of the labeled block carries the identifier to
    // report; every lookup must pass before the constructor call is reached.
    missingId: {
      id = R.id.debtDetailHint;
      TextView debtDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (debtDetailHint == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // Each nested bind looks up the included divider's own children and can throw for a missing
      // view there, before this method goes on to the next id.
      DividerBinding binding_divider1 = DividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      DividerBinding binding_divider2 = DividerBinding.bind(divider2);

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
      // A toolbar missing one of its own views fails inside ToolbarCloseBinding.bind, not through
      // this method's missing-id message.
      ToolbarCloseBinding binding_includedToolbar = ToolbarCloseBinding.bind(includedToolbar);

      id = R.id.nextButton;
      // The lookup is generic, so a view with this id that is not a WTButtonView fails with
      // ClassCastException at this assignment rather than with the missing-id exception.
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

      id = R.id.rideInfoIcon;
      ImageView rideInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rideInfoIcon == null) {
        break missingId;
      }

      id = R.id.rideName;
      TextView rideName = ViewBindings.findChildViewById(rootView, id);
      if (rideName == null) {
        break missingId;
      }

      // No lookup is made for rootContent because findChildViewById searches only beneath the
      // root, and the root is that container itself.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // rootView is cast again here for the root field, so rootView and rootContent end up as the
      // same reference.
      return new DebtDetailActivityBinding((ConstraintLayout) rootView, debtDetailHint,
          binding_divider1, binding_divider2, binding_divider3, binding_includedToolbar, nextButton,
          paymentAmount, paymentContainer, paymentIcon, paymentLabel, paymentMethodContainer,
          paymentMethodIcon, paymentMethodLabel, paymentMethodName, rationale, rideContainer,
          rideIcon, rideInfoIcon, rideName, rootContent);
    }
    // For example, if rideInfoIcon is absent, all earlier lookups and the four nested binds have
    // already passed, id equals R.id.rideInfoIcon, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
