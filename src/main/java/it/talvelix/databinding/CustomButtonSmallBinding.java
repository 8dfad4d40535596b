/*
 * Holds the OSSemiBButton that is the root of custom_button_small and supplies static factories to
 * inflate or bind that layout. Inflation and binding both go through ViewDataBinding with
 * R.layout.custom_button_small, and the overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
import it.talvelix.ui.widgets.OSSemiBButton;

/**
 * Base for the custom_button_small layout, whose root is the button itself; the generated Impl
 * fills the field from the mapped view array.
 */
public abstract class CustomButtonSmallBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton customButtonSmall;

  /**
   * The button arrives already resolved by the subclass; the base only stores it after the
   * superclass is set up.
   */
  protected CustomButtonSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton customButtonSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customButtonSmall = customButtonSmall;
  }

  @NonNull
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false and a non-null root the button
    // gets layout params from the parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-taking inflation funnels into this one inflateInternal call with the layout id.
    return ViewDataBinding.<CustomButtonSmallBinding>inflateInternal(inflater, R.layout.custom_button_small, root, attachToRoot, component);
  }

  @NonNull
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned button is detached.
    return ViewDataBinding.<CustomButtonSmallBinding>inflateInternal(inflater, R.layout.custom_button_small, null, false, component);
  }

  public static CustomButtonSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomButtonSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_button_small, whose id is passed to bind.
    return (CustomButtonSmallBinding)bind(component, view, R.layout.custom_button_small);
  }
}
