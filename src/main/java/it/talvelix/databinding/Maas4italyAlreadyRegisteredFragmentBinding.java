/*
 * Typed handle for maas4italy_already_registered_fragment. It exposes an ImageView, a TextView and
 * an included back toolbar held as its own ToolbarBackBinding. The inflate and bind overloads
 * delegate to ViewDataBinding with this layout id, and the concrete class chosen there fills the
 * fields. Overloads without a component pass DataBindingUtil's default one.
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

public abstract class Maas4italyAlreadyRegisteredFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageview;

  @NonNull
  public final android.widget.TextView textview;

  /**
   * This is a nested binding rather than a view. The toolbar's views are reached through it, and
   * the subclass rebinds it together with this binding.
   */
  @NonNull
  public final it.talvelix.databinding.ToolbarBackBinding toolbar;

  /**
   * Only a subclass calls this, after locating the views. The toolbar binding must already be
   * built from the included layout.
   */
  protected Maas4italyAlreadyRegisteredFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageview, android.widget.TextView textview, it.talvelix.databinding.ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.textview = textview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static Maas4italyAlreadyRegisteredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyAlreadyRegisteredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root contributes only layout parameters.
    return ViewDataBinding.<Maas4italyAlreadyRegisteredFragmentBinding>inflateInternal(inflater, R.layout.maas4italy_already_registered_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Maas4italyAlreadyRegisteredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyAlreadyRegisteredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result stays detached.
    return ViewDataBinding.<Maas4italyAlreadyRegisteredFragmentBinding>inflateInternal(inflater, R.layout.maas4italy_already_registered_fragment, null, false, component);
  }

  public static Maas4italyAlreadyRegisteredFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Maas4italyAlreadyRegisteredFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of this layout, because the layout id decides
    // which binding class is made.
    return (Maas4italyAlreadyRegisteredFragmentBinding)bind(component, view, R.layout.maas4italy_already_registered_fragment);
  }
}
