/*
 * Typed holder for the fragment_signup_payments layout. It exposes a TextView used as the next
 * control, a LinearLayout container, a RecyclerView of methods and the ViewSignUpBase as final
 * fields. Each inflate overload reaches ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload reaches the base bind method. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent(). A concrete subclass finds the four views and
 * passes them to the protected constructor.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.talvelix.ui.view.components.ViewSignUpBase;

public abstract class FragmentSignupPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView fSignupPaymentsBtnNext;

  @NonNull
  public final LinearLayout fSignupPaymentsLlContainer;

  @NonNull
  public final RecyclerView fSignupPaymentsRvMethods;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  /**
   * Parameter order is next text, container, RecyclerView, base layout. Each field is assigned
   * exactly once and is final.
   */
  protected FragmentSignupPaymentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fSignupPaymentsBtnNext,
      LinearLayout fSignupPaymentsLlContainer, RecyclerView fSignupPaymentsRvMethods,
      ViewSignUpBase signUpBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupPaymentsBtnNext = fSignupPaymentsBtnNext;
    this.fSignupPaymentsLlContainer = fSignupPaymentsLlContainer;
    this.fSignupPaymentsRvMethods = fSignupPaymentsRvMethods;
    this.signUpBaseLayout = signUpBaseLayout;
  }

  @NonNull
  public static FragmentSignupPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here with the fixed layout id, so every instance holds the
    // same view tree.
    return ViewDataBinding.<FragmentSignupPaymentsBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_payments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached, so the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentSignupPaymentsBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_payments, null, false, component);
  }

  public static FragmentSignupPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id and the component to the base bind method, then casts the result
    // to this type.
    return (FragmentSignupPaymentsBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_payments);
  }
}
