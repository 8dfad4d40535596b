/*
 * Typed holder for the fragment_signup_completed layout. It exposes the next button and the
 * ViewSignUpBase as final fields, and its static factories either inflate that layout or bind a
 * view that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id, and every bind overload ends in the base bind method. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views and passes them through the protected constructor.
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

public abstract class FragmentSignupCompletedBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton fSignupCompletedBtnNext;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  /**
   * Subclasses pass in the views they found. _localFieldCount goes to the base class as the number
   * of observable fields it should track.
   */
  protected FragmentSignupCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OSSemiBButton fSignupCompletedBtnNext, ViewSignUpBase signUpBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupCompletedBtnNext = fSignupCompletedBtnNext;
    this.signUpBaseLayout = signUpBaseLayout;
  }

  @NonNull
  public static FragmentSignupCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupCompletedBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any ViewGroup.
    return ViewDataBinding.<FragmentSignupCompletedBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_completed, null, false, component);
  }

  public static FragmentSignupCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the fixed layout id to the base bind method and casts its result to this binding type.
    return (FragmentSignupCompletedBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_completed);
  }
}
