/*
 * Declares the data-binding holder for a toolbar layout with a close button, exposing the close
 * button, an icon button, the root Toolbar and the title as final views. Inflation and binding go
 * through ViewDataBinding, which builds the concrete subclass registered for
 * R.layout.toolbar_close. Each overload without a component argument passes DataBindingUtil's
 * default component. The deprecated overloads take the component explicitly, and the other
 * overloads route through them.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class ToolbarCloseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final ImageButton toolbarIcon;

  @NonNull
  public final Toolbar toolbarIncluded;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * toolbarIncluded receives the layout root, and the other three views are its descendants found
   * by id; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ToolbarCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton close, ImageButton toolbarIcon, Toolbar toolbarIncluded,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.toolbarIcon = toolbarIcon;
    this.toolbarIncluded = toolbarIncluded;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated Toolbar as a child, so root must then
    // be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarCloseBinding>inflateInternal(inflater, R.layout.toolbar_close, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the view stays detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ToolbarCloseBinding>inflateInternal(inflater, R.layout.toolbar_close, null, false, component);
  }

  public static ToolbarCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a layout inflated from R.layout.toolbar_close,
    // because the library chooses the binding class by that layout id.
    return (ToolbarCloseBinding)bind(component, view, R.layout.toolbar_close);
  }
}
