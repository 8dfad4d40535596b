/*
 * Typed holder for the fragment_signup_get_code layout. It exposes a next button, a resend button,
 * the code EditText and the ViewSignUpBase as final fields. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads reach the base bind
 * method. The overloads without a component argument use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views through the protected constructor.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupGetCodeBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton fSignupGetCodeBtnNext;

  @NonNull
  public final OSSemiBButton fSignupGetCodeBtnResend;

  @NonNull
  public final EditText fSignupGetCodeEtCode;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  /**
   * Both OSSemiBButton parameters come first, next before resend. Swapping them in a subclass call
   * would still compile but would wire each button to the other field.
   */
  protected FragmentSignupGetCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OSSemiBButton fSignupGetCodeBtnNext,
      OSSemiBButton fSignupGetCodeBtnResend, EditText fSignupGetCodeEtCode,
      ViewSignUpBase signUpBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupGetCodeBtnNext = fSignupGetCodeBtnNext;
    this.fSignupGetCodeBtnResend = fSignupGetCodeBtnResend;
    this.fSignupGetCodeEtCode = fSignupGetCodeEtCode;
    this.signUpBaseLayout = signUpBaseLayout;
  }

  @NonNull
  public static FragmentSignupGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes an explicit parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here with the fixed layout id, so every result has the same
    // view tree.
    return ViewDataBinding.<FragmentSignupGetCodeBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_get_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller decides
    // where to add it.
    return ViewDataBinding.<FragmentSignupGetCodeBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_get_code, null, false, component);
  }

  public static FragmentSignupGetCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupGetCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the base bind method with this layout id and casts it to this
    // type.
    return (FragmentSignupGetCodeBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_get_code);
  }
}
