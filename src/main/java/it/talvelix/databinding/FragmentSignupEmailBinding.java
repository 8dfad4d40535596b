/*
 * Typed holder for the fragment_signup_email layout. It exposes the save button, the skip
 * TextView, the email edit text and the ViewSignUpBase as final fields. The static inflate
 * overloads funnel into ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads funnel into the base bind method. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands
 * them to the protected constructor in a fixed parameter order.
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

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupEmailBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton fSignupEmailBtnSave;

  @NonNull
  public final TextView fSignupEmailBtnSkip;

  @NonNull
  public final OSREditText fSignupEmailEtEmail;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  /**
   * Parameter order is save button, skip text, email field, base layout. Each field is assigned
   * once here and is final, so the references stay fixed for the life of the binding.
   */
  protected FragmentSignupEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton fSignupEmailBtnSave, TextView fSignupEmailBtnSkip,
      OSREditText fSignupEmailEtEmail, ViewSignUpBase signUpBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupEmailBtnSave = fSignupEmailBtnSave;
    this.fSignupEmailBtnSkip = fSignupEmailBtnSkip;
    this.fSignupEmailEtEmail = fSignupEmailEtEmail;
    this.signUpBaseLayout = signUpBaseLayout;
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience path that supplies the default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupEmailBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<FragmentSignupEmailBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_email, null, false, component);
  }

  public static FragmentSignupEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind method with the fixed layout id and casts its result to this
    // type.
    return (FragmentSignupEmailBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_email);
  }
}
