/*
 * Typed handle for the maas4italy_activity layout. Its only exposed view is a
 * FragmentContainerView. All inflate and bind overloads resolve to ViewDataBinding, which builds
 * the concrete binding for this layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class Maas4italyActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  /**
   * Only a subclass calls this, passing the container it has already found in the inflated tree.
   */
  protected Maas4italyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static Maas4italyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<Maas4italyActivityBinding>inflateInternal(inflater, R.layout.maas4italy_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Maas4italyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent-derived layout parameters.
    return ViewDataBinding.<Maas4italyActivityBinding>inflateInternal(inflater, R.layout.maas4italy_activity, null, false, component);
  }

  public static Maas4italyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Maas4italyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a maas4italy_activity tree, because the
    // layout id selects which binding class is created.
    return (Maas4italyActivityBinding)bind(component, view, R.layout.maas4italy_activity);
  }
}
