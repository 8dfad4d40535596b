/*
 * Exposes the subscriber sign-up form of the fragment_signup_subscriber_tt layout. The fields are
 * a confirm button, a no-membership-code TextView, and three OSREditText inputs named for a
 * subscription code, a password and a user code. A concrete subclass sets the fields once in the
 * constructor, after which they are final. Instances come only from the static methods. The
 * component-less overloads pass DataBindingUtil's default component to deprecated versions, which
 * give ViewDataBinding this layout's id to inflate or bind. Reading what the user typed means
 * reading the edit text fields directly, since the layout declares no variables.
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
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBButton;

public abstract class FragmentSignupSubscriberTtBinding extends ViewDataBinding {
  @NonNull
  public final OSSemiBButton confirmButton;

  @NonNull
  public final TextView fSignupNoMembershipCode;

  @NonNull
  public final OSREditText subscriptionCode;

  @NonNull
  public final OSREditText subscriptionPassword;

  @NonNull
  public final OSREditText subscriptionUserCode;

  /**
   * The argument order matches slots 1 to 5 of the subclass's bindings array, so each cast view
   * lands in the field that shares its id.
   */
  protected FragmentSignupSubscriberTtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSSemiBButton confirmButton,
      TextView fSignupNoMembershipCode,
      OSREditText subscriptionCode,
      OSREditText subscriptionPassword,
      OSREditText subscriptionUserCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.fSignupNoMembershipCode = fSignupNoMembershipCode;
    this.subscriptionCode = subscriptionCode;
    this.subscriptionPassword = subscriptionPassword;
    this.subscriptionUserCode = subscriptionUserCode;
  }

  @NonNull
  public static FragmentSignupSubscriberTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupSubscriberTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated tree; attachToRoot true also adds the tree under
    // root.
    return ViewDataBinding.<FragmentSignupSubscriberTtBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_subscriber_tt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupSubscriberTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupSubscriberTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached here, so the caller adds the returned root to its hierarchy.
    return ViewDataBinding.<FragmentSignupSubscriberTtBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_signup_subscriber_tt, null, false, component);
  }

  public static FragmentSignupSubscriberTtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupSubscriberTtBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_signup_subscriber_tt; the cast relies on the
    // lookup being keyed on this layout id.
    return (FragmentSignupSubscriberTtBinding)bind(component, view, it.talvelix.R.layout.fragment_signup_subscriber_tt);
  }
}
