/*
 * Base type for the fragment_signup_social_number layout. It declares no view fields, so a binding
 * gives access only to the root through ViewDataBinding. The static inflate and bind methods are
 * the way to get an instance. Overloads without a component use DataBindingUtil's default
 * component and forward to deprecated versions, which pass this layout's id to ViewDataBinding.
 * ViewDataBinding then inflates or binds the tree and returns the concrete subclass.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignupSocialNumberBinding extends ViewDataBinding {
  /**
   * No views are passed in, since the layout exposes none by id; the subclass reaches its root
   * through the bindings array.
   */
  protected FragmentSignupSocialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSignupSocialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupSocialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the inflated tree; attachToRoot decides whether the tree is
    // also added to it.
    return ViewDataBinding.<FragmentSignupSocialNumberBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_social_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupSocialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupSocialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the returned root has to be attached by the caller.
    return ViewDataBinding.<FragmentSignupSocialNumberBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_social_number, null, false, component);
  }

  public static FragmentSignupSocialNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupSocialNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_signup_social_number and casts the result to
    // this type.
    return (FragmentSignupSocialNumberBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_social_number);
  }
}
