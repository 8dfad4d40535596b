/*
 * Abstract binding for the code-entry screen. It exposes final references to its button, texts,
 * edit field, images, logos, scroll view and included toolbar, plus a bindable UI state whose
 * setter a subclass must supply. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which return the binding registered
 * for that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Callers set the UI state after they obtain a binding, and the concrete binding pushes it into
 * the views on its next rebind.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.feature.maas4italy.ui.Maas4ItalyUiState;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class Maas4italyEnterCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final ImageView leftLogo1;

  @NonNull
  public final ImageView leftLogo2;

  @NonNull
  public final ImageView rightLogo1;

  @NonNull
  public final ImageView rightLogo2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textViewSelectedCity;

  /**
   * Holds the binding of the included toolbar layout rather than a raw view, so the toolbar's own
   * views and rebinds are reached through this field.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @Bindable
  protected Maas4ItalyUiState mMaas4ItalyUiState;

  /**
   * _localFieldCount tells the base class how many observed objects it tracks. The view arguments
   * arrive in the order in which the subclass pulls them from its mapped view array.
   */
  protected Maas4italyEnterCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OSSemiBButton confirmButton, TextView description,
      EditText editTextCode, ImageView imageview, LinearLayout layoutCity, ImageView leftLogo1,
      ImageView leftLogo2, ImageView rightLogo1, ImageView rightLogo2, ScrollView scrollView,
      TextView skipButton, TextView textViewSelectedCity, ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.description = description;
    this.editTextCode = editTextCode;
    this.imageview = imageview;
    this.layoutCity = layoutCity;
    this.leftLogo1 = leftLogo1;
    this.leftLogo2 = leftLogo2;
    this.rightLogo1 = rightLogo1;
    this.rightLogo2 = rightLogo2;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.textViewSelectedCity = textViewSelectedCity;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete binding can both record the value and schedule a refresh; null
   * is an accepted value.
   */
  public abstract void setMaas4ItalyUiState(@Nullable Maas4ItalyUiState maas4ItalyUiState);

  @Nullable
  public Maas4ItalyUiState getMaas4ItalyUiState() {
    return mMaas4ItalyUiState;
  }

  @NonNull
  public static Maas4italyEnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any binding adapters registered there
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyEnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When root is null, the top
    // view's layout params are not resolved against any parent.
    return ViewDataBinding.<Maas4italyEnterCodeFragmentBinding>inflateInternal(inflater, R.layout.maas4italy_enter_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Maas4italyEnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyEnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller has to place the root view.
    return ViewDataBinding.<Maas4italyEnterCodeFragmentBinding>inflateInternal(inflater, R.layout.maas4italy_enter_code_fragment, null, false, component);
  }

  @NonNull
  public static Maas4italyEnterCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Maas4italyEnterCodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout. The cast relies on the view having been
    // inflated from this layout id.
    return (Maas4italyEnterCodeFragmentBinding)bind(component, view, R.layout.maas4italy_enter_code_fragment);
  }
}
