/*
 * Declares the typed view fields of the MAAS payment data-binding layout and the static factories
 * that create it; a generated subclass fills the fields through the protected constructor. Each
 * non-deprecated factory forwards to a deprecated overload with DataBindingUtil's default
 * component. Those overloads hand the layout id to ViewDataBinding, which inflates or maps the
 * views and creates the concrete binding, and the result is cast back to this type.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class ActivityPaymentMaas4italyBinding extends ViewDataBinding {
  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView description;

  /**
   * Holds the binding of the included divider layout, not the raw view.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final TextView title;

  /**
   * Holds the binding of the included white toolbar layout.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The view arguments are stored as passed, and _localFieldCount goes straight to
   * ViewDataBinding; the generated subclass passes 0.
   */
  protected ActivityPaymentMaas4italyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView credit, TextView description, DividerBinding divider, RelativeLayout rootContent,
      TextView title, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.credit = credit;
    this.description = description;
    this.divider = divider;
    this.rootContent = rootContent;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPaymentMaas4italyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentMaas4italyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the framework itself adds the inflated tree to root when
    // asked.
    return ViewDataBinding.<ActivityPaymentMaas4italyBinding>inflateInternal(inflater, R.layout.activity_payment_maas4italy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentMaas4italyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentMaas4italyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached.
    return ViewDataBinding.<ActivityPaymentMaas4italyBinding>inflateInternal(inflater, R.layout.activity_payment_maas4italy, null, false, component);
  }

  @NonNull
  public static ActivityPaymentMaas4italyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentMaas4italyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on an already inflated view; the layout id tells ViewDataBinding which binding class
    // to build for it.
    return (ActivityPaymentMaas4italyBinding)bind(component, view, R.layout.activity_payment_maas4italy);
  }
}
