/*
 * Declares the binding for the payments_fragment layout. It holds a public reference to each view
 * that has an id, plus two bindable variables, uiState and theme, which subclasses store and
 * apply. Callers get an instance from an inflate overload, which builds the view tree from the
 * layout, or from bind, which wraps a tree that already exists. Each non-deprecated overload
 * passes the default binding component. The abstract setters are where a subclass marks data dirty
 * and schedules a refresh; the getters only read the stored fields.
 */
package it.dralelia.paymentskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.dralelia.paymentskit.R;
import it.dralelia.paymentskit.ThemeParams;
import it.dralelia.paymentskit.ui.PaymentsUiState;

public abstract class PaymentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayments;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewPaymentMethods;

  @NonNull
  public final RelativeLayout viewTicket;

  /**
   * Holds the last value given to setUiState. It stays null until a subclass setter assigns it,
   * and getUiState returns it unchanged.
   */
  @Bindable
  protected PaymentsUiState mUiState;

  @Bindable
  protected ThemeParams mTheme;

  /**
   * _localFieldCount goes to the parent class, which sizes its tracking of observable fields from
   * it. Each view argument is stored as-is, so the caller must pass the views in exactly this
   * declared order.
   */
  protected PaymentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonConfirm, View divider1, View divider2, ImageView ivClose, ImageView ivPayments,
      ImageView ivTicket, FrameLayout progress, TextView tvPayments, TextView tvTicketDate,
      TextView tvTicketName, TextView tvTicketPrice, TextView tvTitle,
      LinearLayout viewPaymentMethods, RelativeLayout viewTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.ivPayments = ivPayments;
    this.ivTicket = ivTicket;
    this.progress = progress;
    this.tvPayments = tvPayments;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketName = tvTicketName;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTitle = tvTitle;
    this.viewPaymentMethods = viewPaymentMethods;
    this.viewTicket = viewTicket;
  }

  public abstract void setUiState(@Nullable PaymentsUiState uiState);

  @Nullable
  public PaymentsUiState getUiState() {
    return mUiState;
  }

  public abstract void setTheme(@Nullable ThemeParams theme);

  @Nullable
  public ThemeParams getTheme() {
    return mTheme;
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates payments_fragment, optionally attaching it to root, and returns the binding typed
    // to this class. The layout id decides which binding type is produced.
    return ViewDataBinding.<PaymentsFragmentBinding>inflateInternal(inflater, R.layout.payments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the overload above but with no parent: root is null and attachToRoot is false.
    // The caller must add the returned root view to a parent itself.
    return ViewDataBinding.<PaymentsFragmentBinding>inflateInternal(inflater, R.layout.payments_fragment, null, false, component);
  }

  public static PaymentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout. The cast relies
    // on this layout id mapping to this class.
    return (PaymentsFragmentBinding)bind(component, view, R.layout.payments_fragment);
  }
}
