/*
 * Typed handle for maas4italy_cities_fragment. It exposes a RecyclerView and the included back
 * toolbar as a nested ToolbarBackBinding. All inflate and bind overloads go through
 * ViewDataBinding with this layout id, which creates the concrete subclass that fills the fields.
 * Those without a component argument use DataBindingUtil's default component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class Maas4italyCitiesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A child binding for the included toolbar, not a plain view, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final it.talvelix.databinding.ToolbarBackBinding toolbar;

  /**
   * Only subclasses call this. Both arguments come from the mapped view tree, and the toolbar is
   * already bound to its included layout.
   */
  protected Maas4italyCitiesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, it.talvelix.databinding.ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static Maas4italyCitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyCitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root lends only layout parameters.
    return ViewDataBinding.<Maas4italyCitiesFragmentBinding>inflateInternal(inflater, R.layout.maas4italy_cities_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Maas4italyCitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyCitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<Maas4italyCitiesFragmentBinding>inflateInternal(inflater, R.layout.maas4italy_cities_fragment, null, false, component);
  }

  public static Maas4italyCitiesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Maas4italyCitiesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of this layout, because the layout id picks the
    // class to create.
    return (Maas4italyCitiesFragmentBinding)bind(component, view, R.layout.maas4italy_cities_fragment);
  }
}
