/*
 * Gives typed access to the fifteen id-bearing views of the ticket purchase fragment's layout: a
 * RecyclerView, ticket title and description texts, the zone, quantity and footer sections, the
 * quantity controls, a total price text, a confirm button and a progress bar. The layout declares
 * no variables, so the class only holds views. Every inflate and bind overload resolves through
 * ViewDataBinding with ticket_purchase_fragment; the short overloads use DataBindingUtil's default
 * component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class TicketPurchaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addQuantity;

  @NonNull
  public final android.widget.Button buttonConfirm;

  @NonNull
  public final android.widget.LinearLayout footerSection;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView quantityCount;

  @NonNull
  public final android.widget.LinearLayout quantitySection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView removeQuantity;

  @NonNull
  public final android.widget.TextView ticketDescription;

  @NonNull
  public final android.widget.TextView ticketTitle;

  @NonNull
  public final android.widget.TextView ticketsTitle;

  @NonNull
  public final android.widget.TextView totalPrice;

  @NonNull
  public final android.widget.LinearLayout tplSection;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.LinearLayout zoneSection;

  /**
   * Each argument is a view that the subclass found by id. All fields are final, so the set of
   * views is fixed for the life of the binding.
   */
  protected TicketPurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView addQuantity, android.widget.Button buttonConfirm, android.widget.LinearLayout footerSection, android.widget.ProgressBar progress, android.widget.TextView quantityCount, android.widget.LinearLayout quantitySection, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView removeQuantity, android.widget.TextView ticketDescription, android.widget.TextView ticketTitle, android.widget.TextView ticketsTitle, android.widget.TextView totalPrice, android.widget.LinearLayout tplSection, android.widget.TextView tvCode, android.widget.LinearLayout zoneSection) {
    // _localFieldCount is zero from the concrete class, since it watches nothing observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.addQuantity = addQuantity;
    this.buttonConfirm = buttonConfirm;
    this.footerSection = footerSection;
    this.progress = progress;
    this.quantityCount = quantityCount;
    this.quantitySection = quantitySection;
    this.recyclerView = recyclerView;
    this.removeQuantity = removeQuantity;
    this.ticketDescription = ticketDescription;
    this.ticketTitle = ticketTitle;
    this.ticketsTitle = ticketsTitle;
    this.totalPrice = totalPrice;
    this.tplSection = tplSection;
    this.tvCode = tvCode;
    this.zoneSection = zoneSection;
  }

  @NonNull
  public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers can avoid the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_purchase_fragment under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<TicketPurchaseFragmentBinding>inflateInternal(inflater, R.layout.ticket_purchase_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller must add it.
    return ViewDataBinding.<TicketPurchaseFragmentBinding>inflateInternal(inflater, R.layout.ticket_purchase_fragment, null, false, component);
  }

  public static TicketPurchaseFragmentBinding bind(@NonNull View view) {
    // The view must be the root of ticket_purchase_fragment, or the result does not fit this
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ticket_purchase_fragment is tied to this binding class.
    return (TicketPurchaseFragmentBinding)bind(component, view, R.layout.ticket_purchase_fragment);
  }
}
