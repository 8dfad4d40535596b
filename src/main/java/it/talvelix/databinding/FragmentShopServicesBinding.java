/*
 * Declares the data binding class for the fragment_shop_services layout. It exposes a Lottie
 * animation, a loading layout with its text view, two services layouts, and five groups, each made
 * of a floating action button, a label and a layout. Unlike the plain view bindings, it extends
 * ViewDataBinding and never looks views up itself: every inflate and bind overload passes the
 * layout id to the data binding library, which creates the instance and fills the fields through
 * the protected constructor. The overloads that take an explicit component are deprecated; the
 * others pass DataBindingUtil's default component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.talvelix.R;

public abstract class FragmentShopServicesBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FloatingActionButton callOperatorButton;

  @NonNull
  public final TextView callOperatorLabel;

  @NonNull
  public final LinearLayout callOperatorLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final FloatingActionButton pagaAlVoloButton;

  @NonNull
  public final TextView pagaAlVoloLabel;

  @NonNull
  public final LinearLayout pagaAlVoloLayout;

  @NonNull
  public final FloatingActionButton parkingButton;

  @NonNull
  public final TextView parkingLabel;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final ConstraintLayout servicesLayout;

  @NonNull
  public final LinearLayout servicesLinearLayout;

  @NonNull
  public final FloatingActionButton tplButton;

  @NonNull
  public final TextView tplLabel;

  @NonNull
  public final LinearLayout tplLayout;

  @NonNull
  public final FloatingActionButton trainButton;

  @NonNull
  public final TextView trainLabel;

  @NonNull
  public final LinearLayout trainLayout;

  protected FragmentShopServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, FloatingActionButton callOperatorButton,
      TextView callOperatorLabel, LinearLayout callOperatorLayout, RelativeLayout loadingLayout,
      TextView loadingTv, FloatingActionButton pagaAlVoloButton, TextView pagaAlVoloLabel,
      LinearLayout pagaAlVoloLayout, FloatingActionButton parkingButton, TextView parkingLabel,
      LinearLayout parkingLayout, ConstraintLayout servicesLayout,
      LinearLayout servicesLinearLayout, FloatingActionButton tplButton, TextView tplLabel,
      LinearLayout tplLayout, FloatingActionButton trainButton, TextView trainLabel,
      LinearLayout trainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.callOperatorButton = callOperatorButton;
    this.callOperatorLabel = callOperatorLabel;
    this.callOperatorLayout = callOperatorLayout;
    this.loadingLayout = loadingLayout;
    this.loadingTv = loadingTv;
    this.pagaAlVoloButton = pagaAlVoloButton;
    this.pagaAlVoloLabel = pagaAlVoloLabel;
    this.pagaAlVoloLayout = pagaAlVoloLayout;
    this.parkingButton = parkingButton;
    this.parkingLabel = parkingLabel;
    this.parkingLayout = parkingLayout;
    this.servicesLayout = servicesLayout;
    this.servicesLinearLayout = servicesLinearLayout;
    this.tplButton = tplButton;
    this.tplLabel = tplLabel;
    this.tplLayout = tplLayout;
    this.trainButton = trainButton;
    this.trainLabel = trainLabel;
    this.trainLayout = trainLayout;
  }

  @NonNull
  public static FragmentShopServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the default component; attachToParent is forwarded to the library rather than
    // handled here with addView.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal is generic, so the result is typed without a cast here; the layout id ties
    // the binding to fragment_shop_services.
    return ViewDataBinding.<FragmentShopServicesBinding>inflateInternal(inflater, R.layout.fragment_shop_services, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentShopServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, through the deprecated component overload below with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with parent null and attachToParent false.
    return ViewDataBinding.<FragmentShopServicesBinding>inflateInternal(inflater, R.layout.fragment_shop_services, null, false, component);
  }

  /**
   * Binds an already inflated fragment_shop_services view using the default component.
   */
  public static FragmentShopServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id to pick the binding class and returns
    // ViewDataBinding, hence the cast to this type.
    return (FragmentShopServicesBinding)bind(component, view, R.layout.fragment_shop_services);
  }
}
