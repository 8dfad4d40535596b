/*
 * Typed handle for maas4italy_city_item. It exposes a name TextView, a selection ImageView and an
 * included divider held as a DividerBinding. The inflate and bind overloads all delegate to
 * ViewDataBinding with this layout id, and the concrete subclass created there fills the fields.
 * Overloads without a component argument use DataBindingUtil's default component.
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

public abstract class Maas4italyCityItemBinding extends ViewDataBinding {
  /**
   * Unlike the other fields this one is nullable, so the divider binding may be absent and must be
   * checked before use.
   */
  @Nullable
  public final it.talvelix.databinding.DividerBinding divider;

  @NonNull
  public final android.widget.ImageView imageViewSelected;

  @NonNull
  public final android.widget.TextView nameTv;

  /**
   * Only subclasses call this. divider may be passed as null, while the other two views are
   * required.
   */
  protected Maas4italyCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, it.talvelix.databinding.DividerBinding divider, android.widget.ImageView imageViewSelected, android.widget.TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageViewSelected = imageViewSelected;
    this.nameTv = nameTv;
  }

  @NonNull
  public static Maas4italyCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters to the
    // row.
    return ViewDataBinding.<Maas4italyCityItemBinding>inflateInternal(inflater, R.layout.maas4italy_city_item, root, attachToRoot, component);
  }

  @NonNull
  public static Maas4italyCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the row gets no parent layout parameters.
    return ViewDataBinding.<Maas4italyCityItemBinding>inflateInternal(inflater, R.layout.maas4italy_city_item, null, false, component);
  }

  public static Maas4italyCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Maas4italyCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is this layout's root, because the layout id picks the
    // class that is created.
    return (Maas4italyCityItemBinding)bind(component, view, R.layout.maas4italy_city_item);
  }
}
