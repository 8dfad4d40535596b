/*
 * Exposes the five views of the fragment_sign_in layout: back and close ImageViews, an
 * OSSemiBButton, a CountryCodePicker and an OSREditText for the number. Static factories inflate
 * or bind that layout through ViewDataBinding, naming it by its fully qualified it.talvelix.R id,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hbb20.CountryCodePicker;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fSignInBtnBack;

  @NonNull
  public final ImageView fSignInBtnClose;

  @NonNull
  public final OSSemiBButton fSignInBtnNext;

  @NonNull
  public final CountryCodePicker fSignInCcp;

  @NonNull
  public final OSREditText fSignInEtNumber;

  /**
   * Arguments come in the same order as the fields are declared; the subclass supplies them from
   * its mapped array.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fSignInBtnBack,
      ImageView fSignInBtnClose,
      OSSemiBButton fSignInBtnNext,
      CountryCodePicker fSignInCcp,
      OSREditText fSignInEtNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignInBtnBack = fSignInBtnBack;
    this.fSignInBtnClose = fSignInBtnClose;
    this.fSignInBtnNext = fSignInBtnNext;
    this.fSignInCcp = fSignInCcp;
    this.fSignInEtNumber = fSignInEtNumber;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attach false, so the root is returned detached.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, so it is narrowed here; the view must come from
    // fragment_sign_in.
    return (FragmentSignInBinding)bind(component, view, it.talvelix.R.layout.fragment_sign_in);
  }
}
