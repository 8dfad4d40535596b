/*
 * Declares the data-binding class for the tpl_ticket_activity layout, exposing its
 * FragmentContainerView and a bindable showLoading flag whose setter a concrete subclass supplies.
 * Every inflate and bind overload ends in the ViewDataBinding library, which inflates or maps the
 * layout by its resource ID and returns the matching binding. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.fragment.app.FragmentContainerView;

import it.talvelix.R;

public abstract class TplTicketActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Read directly by getShowLoading; protected so the subclass's setter can write it.
   */
  @Bindable
  protected boolean mShowLoading;

  protected TplTicketActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * TplTicketActivityBindingImpl implements this by storing the value, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static TplTicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TplTicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library both which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<TplTicketActivityBinding>inflateInternal(inflater, R.layout.tpl_ticket_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TplTicketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TplTicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return ViewDataBinding.<TplTicketActivityBinding>inflateInternal(inflater, R.layout.tpl_ticket_activity, null, false, component);
  }

  @NonNull
  public static TplTicketActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TplTicketActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated tpl_ticket_activity layout, since the
    // library picks the binding class by that layout ID.
    return (TplTicketActivityBinding)bind(component, view, R.layout.tpl_ticket_activity);
  }
}
