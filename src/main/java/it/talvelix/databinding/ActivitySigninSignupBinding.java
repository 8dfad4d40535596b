/*
 * Declares the data-binding type for the sign-in and sign-up screen, and exposes only its
 * rootContent FrameLayout. Every inflate and bind overload ends in a ViewDataBinding call for this
 * layout's id, and that call builds and returns the concrete subclass. The overloads without a
 * component argument use the default component that DataBindingUtil supplies.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class ActivitySigninSignupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootContent;

  protected ActivitySigninSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes this view in after mapping the layout's ids, so the field is set once
    // per instance.
    this.rootContent = rootContent;
  }

  @NonNull
  public static ActivitySigninSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and then delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySigninSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and binds it, returning the concrete implementation
    // cast to this type.
    return ViewDataBinding.<ActivitySigninSignupBinding>inflateInternal(inflater, R.layout.activity_signin_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySigninSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the tree is returned detached.
    return ViewDataBinding.<ActivitySigninSignupBinding>inflateInternal(inflater, R.layout.activity_signin_signup, null, false, component);
  }

  public static ActivitySigninSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigninSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding matches the existing view to this layout id and returns
    // its binding, which is then cast to this type.
    return (ActivitySigninSignupBinding)bind(component, view, R.layout.activity_signin_signup);
  }
}
