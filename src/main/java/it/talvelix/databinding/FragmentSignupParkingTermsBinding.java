/*
 * Typed holder for the fragment_signup_parking_terms layout. It exposes next and skip buttons, a
 * call-to-action RelativeLayout with its SwitchCompat and TextView, and the ViewSignUpBase as
 * final fields. Static inflate overloads funnel into ViewDataBinding.inflateInternal with that
 * layout id, and bind overloads funnel into the base bind method. The variants without a component
 * argument substitute DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the six
 * views and passes them to the protected constructor.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupParkingTermsBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton fSignupParkingTermsBtnNext;

  @NonNull
  public final OSSemiBButton fSignupParkingTermsBtnSkip;

  @NonNull
  public final RelativeLayout fSignupParkingTermsCta;

  @NonNull
  public final SwitchCompat fSignupParkingTermsCtaSwitch;

  @NonNull
  public final TextView fSignupParkingTermsCtaText;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout;

  /**
   * The order is next, skip, container, switch, text, base layout. The two OSSemiBButton arguments
   * would compile in either order, so a subclass must keep next before skip.
   */
  protected FragmentSignupParkingTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OSSemiBButton fSignupParkingTermsBtnNext,
      OSSemiBButton fSignupParkingTermsBtnSkip, RelativeLayout fSignupParkingTermsCta,
      SwitchCompat fSignupParkingTermsCtaSwitch, TextView fSignupParkingTermsCtaText,
      ViewSignUpBase signUpBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupParkingTermsBtnNext = fSignupParkingTermsBtnNext;
    this.fSignupParkingTermsBtnSkip = fSignupParkingTermsBtnSkip;
    this.fSignupParkingTermsCta = fSignupParkingTermsCta;
    this.fSignupParkingTermsCtaSwitch = fSignupParkingTermsCtaSwitch;
    this.fSignupParkingTermsCtaText = fSignupParkingTermsCtaText;
    this.signUpBaseLayout = signUpBaseLayout;
  }

  @NonNull
  public static FragmentSignupParkingTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupParkingTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here with the fixed layout id.
    return ViewDataBinding.<FragmentSignupParkingTermsBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_parking_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupParkingTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupParkingTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached.
    return ViewDataBinding.<FragmentSignupParkingTermsBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_parking_terms, null, false, component);
  }

  public static FragmentSignupParkingTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupParkingTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind method, which receives this layout id and the given
    // component.
    return (FragmentSignupParkingTermsBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_parking_terms);
  }
}
