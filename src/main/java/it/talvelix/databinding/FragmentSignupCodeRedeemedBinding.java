/*
 * Exposes the next button and the sign-up base component of the fragment_signup_code_redeemed
 * layout as final fields that a concrete subclass fills once, at construction. Callers get an
 * instance only through the static inflate and bind methods. Each overload without a component
 * argument forwards to its deprecated twin using DataBindingUtil's default component. The twins
 * pass this layout's id to ViewDataBinding, which inflates or binds the views and builds the
 * matching concrete binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupCodeRedeemedBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton fSignupMessageBtnNext;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  /**
   * The subclass finds and casts both views before calling this. _localFieldCount tells
   * ViewDataBinding how many observable fields the binding tracks.
   */
  protected FragmentSignupCodeRedeemedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton fSignupMessageBtnNext,
      ViewSignUpBase signUpBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupMessageBtnNext = fSignupMessageBtnNext;
    this.signUpBaseLayout = signUpBaseLayout;
  }

  @NonNull
  public static FragmentSignupCodeRedeemedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument inflate, but with the component DataBindingUtil holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupCodeRedeemedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater take layout params from the parent even when attachToRoot is
    // false; with attachToRoot true the new tree is also added to root.
    return ViewDataBinding.<FragmentSignupCodeRedeemedBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_code_redeemed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupCodeRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupCodeRedeemedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentSignupCodeRedeemedBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_code_redeemed, null, false, component);
  }

  public static FragmentSignupCodeRedeemedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupCodeRedeemedBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree already inflated from this layout. The result is cast because the
    // lookup is keyed on this layout's id.
    return (FragmentSignupCodeRedeemedBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_code_redeemed);
  }
}
