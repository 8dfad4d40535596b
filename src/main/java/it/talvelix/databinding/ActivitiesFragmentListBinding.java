/*
 * Holds a typed handle to the activities_fragment_list layout: a root LinearLayout, a RecyclerView
 * inside a SwipeRefreshLayout, and an empty-state TextView. It has no bindable variables, so
 * callers drive these views directly. The static methods inflate the layout or wrap an existing
 * tree, and the overloads without a component use DataBindingUtil's default component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.talvelix.R;

public abstract class ActivitiesFragmentListBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view, which the subclass fills from slot 0. Its type is LinearLayout
   * regardless of the field name.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView viewEmpty;

  protected ActivitiesFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout constraintLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView viewEmpty) {
    // Zero observed local fields, because this layout binds no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static ActivitiesFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent the new tree is measured against, and attachToRoot decides whether
    // the tree is added to it.
    return ViewDataBinding.<ActivitiesFragmentListBinding>inflateInternal(inflater, R.layout.activities_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivitiesFragmentListBinding>inflateInternal(inflater, R.layout.activities_fragment_list, null, false, component);
  }

  public static ActivitiesFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and it is cast to this layout's type here.
    return (ActivitiesFragmentListBinding)bind(component, view, R.layout.activities_fragment_list);
  }
}
