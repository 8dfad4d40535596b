/*
 * Declares the thirteen views of the fragment_signup layout as public final fields, so screen code
 * can reach them without lookups by id. They include the name, number and referral inputs, the
 * country picker, the terms switch and text, the buttons and the logo. The constructor stores the
 * views a subclass has found. The static inflate and bind overloads turn R.layout.fragment_signup
 * into an instance through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hbb20.CountryCodePicker;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fSignUpBtnClose;

  @NonNull
  public final OSSemiBButton fSignUpBtnNext;

  @NonNull
  public final OSSemiBButton fSignUpBtnPreHome;

  @NonNull
  public final TextView fSignUpBtnPreHomeNoThanks;

  @NonNull
  public final CountryCodePicker fSignUpCcp;

  @NonNull
  public final OSREditText fSignUpFirstnameEt;

  @NonNull
  public final OSREditText fSignUpLastnameEt;

  @NonNull
  public final LinearLayout fSignUpLlBottomButtons;

  @NonNull
  public final OSREditText fSignUpNumberEt;

  @NonNull
  public final OSREditText fSignUpReferralEt;

  @NonNull
  public final Switch fSignUpSwTos;

  @NonNull
  public final TextView fSignUpTosPrivacyText;

  @NonNull
  public final ImageView poweredLogo;

  /**
   * Parameters follow field declaration order, which is alphabetical by field name. The subclass
   * must pass its mapped views in exactly this order, since several share a type and a swap would
   * not be caught by the compiler.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fSignUpBtnClose,
      OSSemiBButton fSignUpBtnNext,
      OSSemiBButton fSignUpBtnPreHome,
      TextView fSignUpBtnPreHomeNoThanks,
      CountryCodePicker fSignUpCcp,
      OSREditText fSignUpFirstnameEt,
      OSREditText fSignUpLastnameEt,
      LinearLayout fSignUpLlBottomButtons,
      OSREditText fSignUpNumberEt,
      OSREditText fSignUpReferralEt,
      Switch fSignUpSwTos,
      TextView fSignUpTosPrivacyText,
      ImageView poweredLogo) {
    // The base receives the component, root and local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignUpBtnClose = fSignUpBtnClose;
    this.fSignUpBtnNext = fSignUpBtnNext;
    this.fSignUpBtnPreHome = fSignUpBtnPreHome;
    this.fSignUpBtnPreHomeNoThanks = fSignUpBtnPreHomeNoThanks;
    this.fSignUpCcp = fSignUpCcp;
    this.fSignUpFirstnameEt = fSignUpFirstnameEt;
    this.fSignUpLastnameEt = fSignUpLastnameEt;
    this.fSignUpLlBottomButtons = fSignUpLlBottomButtons;
    this.fSignUpNumberEt = fSignUpNumberEt;
    this.fSignUpReferralEt = fSignUpReferralEt;
    this.fSignUpSwTos = fSignUpSwTos;
    this.fSignUpTosPrivacyText = fSignUpTosPrivacyText;
    this.poweredLogo = poweredLogo;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload so every inflate path uses one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attach false: the returned root is not added to any ViewGroup.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, so the result is narrowed; the view must come from
    // fragment_signup.
    return (FragmentSignupBinding)bind(component, view, it.talvelix.R.layout.fragment_signup);
  }
}
