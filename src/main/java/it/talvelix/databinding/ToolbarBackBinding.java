/*
 * Declares the data-binding holder for a toolbar layout with a back button, exposing the back
 * button, the root Toolbar and the title as final view fields. The static inflate and bind methods
 * do no view work themselves: they delegate to ViewDataBinding, which inflates or locates the
 * layout and returns the concrete subclass registered for R.layout.toolbar_back. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one. Instances come only through that path, since the constructor is
 * protected.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class ToolbarBackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final Toolbar toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the binding tracks.
   */
  protected ToolbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, Toolbar toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBackBinding>inflateInternal(inflater, R.layout.toolbar_back, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the view detached and without layout parameters from
    // any parent.
    return ViewDataBinding.<ToolbarBackBinding>inflateInternal(inflater, R.layout.toolbar_back, null, false, component);
  }

  public static ToolbarBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a layout inflated from R.layout.toolbar_back,
    // because the library picks the binding class by that layout id.
    return (ToolbarBackBinding)bind(component, view, R.layout.toolbar_back);
  }
}
