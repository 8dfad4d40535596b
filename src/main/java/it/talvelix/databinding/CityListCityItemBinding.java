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

/**
 * Declares the binding for a city list item: the city name text, the icon and the bindable
 * CityUiState, with static inflate and bind helpers for city_list_city_item. The helpers without a
 * component pass the default one to the deprecated overloads, so both paths end in the same
 * inflateInternal or bind call. setCityUiState is abstract and must be supplied by a subclass.
 */
public abstract class CityListCityItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cityName;

  @NonNull
  public final android.widget.ImageView icon;

  @Bindable
  protected it.talvelix.feature.tpl.ui.CityUiState mCityUiState;

  protected CityListCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cityName, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.icon = icon;
  }

  public abstract void setCityUiState(@Nullable it.talvelix.feature.tpl.ui.CityUiState cityUiState);

  @Nullable
  public it.talvelix.feature.tpl.ui.CityUiState getCityUiState() {
    return mCityUiState;
  }

  @NonNull
  public static CityListCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityListCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CityListCityItemBinding>inflateInternal(inflater, R.layout.city_list_city_item, root, attachToRoot, component);
  }

  @NonNull
  public static CityListCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityListCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view itself, and
    // its root gets no layout params from a parent.
    return ViewDataBinding.<CityListCityItemBinding>inflateInternal(inflater, R.layout.city_list_city_item, null, false, component);
  }

  /**
   * Wraps an already inflated city_list_city_item view instead of inflating a new one.
   */
  public static CityListCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityListCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CityListCityItemBinding)bind(component, view, R.layout.city_list_city_item);
  }
}
