/*
 * Holds the one typed view of the PayPal payment data-binding layout, a Lottie animation view, and
 * the static factories that build it. The generated subclass supplies that view through the
 * protected constructor. The plain factories forward to deprecated overloads with
 * DataBindingUtil's default component. Those overloads pass the layout id to ViewDataBinding,
 * which inflates or maps the views, creates the concrete binding and has the result cast back to
 * this type.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public abstract class ActivityPaymentPaypalBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView paypalLoadingLav;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the generated subclass passes 0.
   */
  protected ActivityPaymentPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView paypalLoadingLav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paypalLoadingLav = paypalLoadingLav;
  }

  @NonNull
  public static ActivityPaymentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the framework adds the tree to root when asked.
    return ViewDataBinding.<ActivityPaymentPaypalBinding>inflateInternal(inflater, R.layout.activity_payment_paypal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<ActivityPaymentPaypalBinding>inflateInternal(inflater, R.layout.activity_payment_paypal, null, false, component);
  }

  @NonNull
  public static ActivityPaymentPaypalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentPaypalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the layout id selects the binding class that ViewDataBinding builds.
    return (ActivityPaymentPaypalBinding)bind(component, view, R.layout.activity_payment_paypal);
  }
}
