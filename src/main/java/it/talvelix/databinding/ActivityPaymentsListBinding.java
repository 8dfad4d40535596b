/*
 * Declares the view-holder contract for the payments list screen as a data binding with no
 * variables. Its public fields give direct access to the list, the swipe-to-refresh container, the
 * link message, the divider and the toolbar binding. All inflate and bind factories target the
 * same layout and let ViewDataBinding create the concrete subclass, using DataBindingUtil's
 * default component when none is passed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.talvelix.R;

public abstract class ActivityPaymentsListBinding extends ViewDataBinding {
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final TextView linkMessageTv;

  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  protected ActivityPaymentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerBinding divider, TextView linkMessageTv, RecyclerView paymentMethodsList,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.linkMessageTv = linkMessageTv;
    this.paymentMethodsList = paymentMethodsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, so layout params come from the parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentsListBinding>inflateInternal(inflater, R.layout.activity_payments_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root has no parent-derived layout params until the caller adds
    // it to a container.
    return ViewDataBinding.<ActivityPaymentsListBinding>inflateInternal(inflater, R.layout.activity_payments_list, null, false, component);
  }

  @NonNull
  public static ActivityPaymentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view being the root of
    // activity_payments_list.
    return (ActivityPaymentsListBinding)bind(component, view, R.layout.activity_payments_list);
  }
}
