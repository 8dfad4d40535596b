/*
 * Declares the views of the city_list_fragment layout, a description TextView and a RecyclerView,
 * as public final fields, and offers static factories that inflate or bind that layout. Every
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.city_list_fragment; the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class CityListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Subclasses pass the views already found in the inflated layout; the base stores them so
   * callers can reach them without lookups by id.
   */
  protected CityListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload so both inflate paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CityListFragmentBinding>inflateInternal(inflater, R.layout.city_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means the returned binding's root is not added to any
    // ViewGroup.
    return ViewDataBinding.<CityListFragmentBinding>inflateInternal(inflater, R.layout.city_list_fragment, null, false, component);
  }

  public static CityListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, so it is narrowed here; the view must belong to
    // city_list_fragment, the layout id passed.
    return (CityListFragmentBinding)bind(component, view, R.layout.city_list_fragment);
  }
}
