/*
 * Holds a typed handle to the activities_activity_detail_activity layout: a fragment container
 * view and the binding object for its included toolbar, both stored as final fields. The static
 * inflate overloads build the view tree from that layout resource. The bind overloads wrap a view
 * tree that is already inflated. The overloads without a component forward to the deprecated
 * component-taking ones with DataBindingUtil's default component, and those hand off to
 * ViewDataBinding, which creates the concrete subclass instance.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import it.talvelix.R;

public abstract class ActivitiesActivityDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarWithSubtitleCenterBinding toolbar;

  protected ActivitiesActivityDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer,
      ToolbarWithSubtitleCenterBinding toolbar) {
    // The base constructor takes the binding component, the root view and the count of observed
    // local fields, and must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitiesActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent the new tree is measured against, and attachToRoot decides whether
    // the tree is added to it.
    return ViewDataBinding.<ActivitiesActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activities_activity_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivitiesActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activities_activity_detail_activity, null, false, component);
  }

  public static ActivitiesActivityDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesActivityDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and it is cast to this layout's type here.
    return (ActivitiesActivityDetailActivityBinding)bind(component, view, R.layout.activities_activity_detail_activity);
  }
}
