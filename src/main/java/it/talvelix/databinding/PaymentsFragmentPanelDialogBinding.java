/*
 * Abstract data-binding holder for payments_fragment_panel_dialog: it exposes fourteen views and
 * one bindable PaymentsPanelUiState. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with this layout id, and the library chooses the concrete binding for
 * that layout. The views change only when a subclass applies mUiState during a binding pass, so
 * setting the state and seeing it on screen are separate steps.
 */
package it.talvelix.databinding;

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

import it.talvelix.R;
import it.talvelix.feature.payments.ui.PaymentsPanelUiState;

public abstract class PaymentsFragmentPanelDialogBinding extends ViewDataBinding {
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

  @Bindable
  protected PaymentsPanelUiState mUiState;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches for
   * changes.
   */
  protected PaymentsFragmentPanelDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonConfirm, View divider1, View divider2, ImageView ivClose,
      ImageView ivPayments, ImageView ivTicket, FrameLayout progress, TextView tvPayments,
      TextView tvTicketDate, TextView tvTicketName, TextView tvTicketPrice, TextView tvTitle,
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

  /**
   * Implementations store the state and schedule a rebind, so the views reflect it only after the
   * next binding pass, not on return.
   */
  public abstract void setUiState(@Nullable PaymentsPanelUiState uiState);

  @Nullable
  public PaymentsPanelUiState getUiState() {
    return mUiState;
  }

  @NonNull
  public static PaymentsFragmentPanelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsFragmentPanelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching to root is handled inside inflateInternal rather
    // than by an explicit addView.
    return ViewDataBinding.<PaymentsFragmentPanelDialogBinding>inflateInternal(inflater, R.layout.payments_fragment_panel_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentsFragmentPanelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsFragmentPanelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with no parent and no attachment.
    return ViewDataBinding.<PaymentsFragmentPanelDialogBinding>inflateInternal(inflater, R.layout.payments_fragment_panel_dialog, null, false, component);
  }

  public static PaymentsFragmentPanelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsFragmentPanelDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create; the cast holds only when the view
    // is the root of payments_fragment_panel_dialog.
    return (PaymentsFragmentPanelDialogBinding)bind(component, view, R.layout.payments_fragment_panel_dialog);
  }
}
