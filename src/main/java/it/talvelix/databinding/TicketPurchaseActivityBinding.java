/*
 * Gives typed access to the ticket purchase activity's layout: a fragment container, an included
 * white toolbar and one bindable flag, showLoading. Every inflate and bind overload ends in
 * ViewDataBinding with the layout ticket_purchase_activity. The overloads that take no component
 * pass DataBindingUtil's default one. The concrete subclass holds the setter and applies the flag
 * to the views.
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

public abstract class TicketPurchaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  @NonNull
  public final it.talvelix.databinding.ToolbarWhiteBinding toolbar;

  /**
   * Read by getShowLoading and by the subclass when it rebinds; in the shown code only the
   * subclass's setShowLoading writes it.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is how many observable
   * fields the binding watches, and the concrete class passes zero.
   */
  protected TicketPurchaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView fragmentContainer, it.talvelix.databinding.ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind, so the screen changes
   * later and not during this call.
   */
  public abstract void setShowLoading(@Nullable boolean showLoading);

  @Nullable
  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static TicketPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers can avoid the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_purchase_activity under root, attaching it only when attachToRoot is true,
    // and returns the binding tied to that layout.
    return ViewDataBinding.<TicketPurchaseActivityBinding>inflateInternal(inflater, R.layout.ticket_purchase_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached and the caller must add getRoot()
    // itself.
    return ViewDataBinding.<TicketPurchaseActivityBinding>inflateInternal(inflater, R.layout.ticket_purchase_activity, null, false, component);
  }

  public static TicketPurchaseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of ticket_purchase_activity; the cast holds because that layout is
    // tied to this class.
    return (TicketPurchaseActivityBinding)bind(component, view, R.layout.ticket_purchase_activity);
  }
}
