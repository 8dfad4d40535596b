/*
 * Declares the data-binding type for R.layout.fragment_home_address, exposing its two buttons, the
 * sign-up base view and the address component as final fields set by a protected constructor.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The instance actually created is chosen by the
 * data-binding library from the layout ID, and the result is returned as this type.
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

public abstract class FragmentHomeAddressBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton btnNext;

  @NonNull
  public final OSSemiBButton btnSkip;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  @NonNull
  public final ViewAddressComponent viewAddressComponent;

  /**
   * The views arrive already found by the subclass. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentHomeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton btnNext, OSSemiBButton btnSkip, ViewSignUpBase signUpBaseLayout,
      ViewAddressComponent viewAddressComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.signUpBaseLayout = signUpBaseLayout;
    this.viewAddressComponent = viewAddressComponent;
  }

  @NonNull
  public static FragmentHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the Object-typed overload with the default component, so both entry points share
    // one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used by the library for layout params and, when attachToRoot is true, as the parent
    // to attach to.
    return ViewDataBinding.<FragmentHomeAddressBinding>inflateInternal(inflater, R.layout.fragment_home_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeAddressBinding>inflateInternal(inflater, R.layout.fragment_home_address, null, false, component);
  }

  public static FragmentHomeAddressBinding bind(@NonNull View view) {
    // Unlike the inflate overloads it is not marked @NonNull, and it defers to the
    // component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast throws ClassCastException if the binding built for this view and layout is
    // not of this type.
    return (FragmentHomeAddressBinding)bind(component, view, R.layout.fragment_home_address);
  }
}
