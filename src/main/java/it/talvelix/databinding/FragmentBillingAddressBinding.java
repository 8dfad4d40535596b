/*
 * Declares the data-binding base for the billing address screen, with four public fields for the
 * two buttons, the sign-up base layout and the address component. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated ones
 * that take it explicitly. Every path therefore ends in inflateInternal or ViewDataBinding.bind
 * with the fragment_billing_address layout id, and the result is cast to this type.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.ui.view.components.ViewAddressComponent;
import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton billingAddressBtnNext;

  @NonNull
  public final OSSemiBButton billingAddressBtnSkip;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  @NonNull
  public final ViewAddressComponent viewAddressComponent;

  /**
   * Takes views the caller has already located; _localFieldCount is the number of observable
   * fields the subclass tracks and is handed to ViewDataBinding unchanged.
   */
  protected FragmentBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton billingAddressBtnNext, OSSemiBButton billingAddressBtnSkip,
      ViewSignUpBase signUpBaseLayout, ViewAddressComponent viewAddressComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingAddressBtnNext = billingAddressBtnNext;
    this.billingAddressBtnSkip = billingAddressBtnSkip;
    this.signUpBaseLayout = signUpBaseLayout;
    this.viewAddressComponent = viewAddressComponent;
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil#getDefaultComponent for the value.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // binds the result with the given component.
    return ViewDataBinding.<FragmentBillingAddressBinding>inflateInternal(inflater, R.layout.fragment_billing_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil#getDefaultComponent for the value.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated layout stays detached and the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentBillingAddressBinding>inflateInternal(inflater, R.layout.fragment_billing_address, null, false, component);
  }

  public static FragmentBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil#getDefaultComponent for the value.
   */
  @Deprecated
  public static FragmentBillingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id and the component, and the cast
    // assumes the result is a FragmentBillingAddressBinding.
    return (FragmentBillingAddressBinding)bind(component, view, R.layout.fragment_billing_address);
  }
}
