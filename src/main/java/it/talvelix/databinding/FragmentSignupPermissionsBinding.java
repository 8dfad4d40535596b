/*
 * Exposes four views of the fragment_signup_permissions layout: a next button, a skip TextView and
 * two sign-up base components. A concrete subclass assigns them once in the constructor, and they
 * are final from then on. Instances come only from the static methods. The overloads that omit the
 * component forward to deprecated versions with DataBindingUtil's default component, and those
 * versions give ViewDataBinding this layout's id to inflate or bind. A caller that only needs the
 * views uses the public fields; the root is available through ViewDataBinding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton fSignupPermissionsBtnNext;

  @NonNull
  public final TextView fSignupPermissionsBtnSkip;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout1;

  @NonNull
  public final ViewSignUpBase signUpBaseLayout2;

  /**
   * Parameter order matches the slot order of the subclass's bindings array, 1 to 4, which is how
   * each cast view reaches the right field.
   */
  protected FragmentSignupPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton fSignupPermissionsBtnNext,
      TextView fSignupPermissionsBtnSkip,
      ViewSignUpBase signUpBaseLayout1,
      ViewSignUpBase signUpBaseLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fSignupPermissionsBtnNext = fSignupPermissionsBtnNext;
    this.fSignupPermissionsBtnSkip = fSignupPermissionsBtnSkip;
    this.signUpBaseLayout1 = signUpBaseLayout1;
    this.signUpBaseLayout2 = signUpBaseLayout2;
  }

  @NonNull
  public static FragmentSignupPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, so any custom binding adapters registered as
    // default apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; when true, the inflated tree is
    // added under root.
    return ViewDataBinding.<FragmentSignupPermissionsBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument deprecated overload, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root to a hierarchy.
    return ViewDataBinding.<FragmentSignupPermissionsBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_permissions, null, false, component);
  }

  public static FragmentSignupPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_signup_permissions; the cast relies on the lookup
    // being keyed on this layout id.
    return (FragmentSignupPermissionsBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_permissions);
  }
}
