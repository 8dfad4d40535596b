/*
 * Declares the data-binding contract for the payment voucher screen. It exposes the layout's views
 * and included bindings as public fields, and it holds the user, credit and currency values that
 * the concrete subclass turns into view updates. All inflate and bind factories resolve the same
 * layout resource and hand off to ViewDataBinding, which creates the concrete subclass. The
 * variants without a component argument pass DataBindingUtil's default component. Setters are
 * abstract so the subclass can mark its own dirty state and schedule a rebind, while the getters
 * only read the protected fields.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;
import it.talvelix.models.EAUser;
import it.talvelix.ui.view.components.CustomEditText;

import java.util.Currency;

public abstract class ActivityPaymentVoucherBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonSmallBinding addToAccount;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView availCredit;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final CustomEditText voucherCode;

  /**
   * Protected so subclass setters can write it directly before any rebind; getUser returns
   * whatever was last stored, which is null until a user is set.
   */
  @Bindable
  protected EAUser mUser;

  @Bindable
  protected double mCredit;

  @Bindable
  protected Currency mCurrency;

  protected ActivityPaymentVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonSmallBinding addToAccount, LottieAnimationView animation,
      TextView availCredit, DividerBinding divider, RelativeLayout rootContent,
      ToolbarWhiteBinding toolbar, CustomEditText voucherCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToAccount = addToAccount;
    this.animation = animation;
    this.availCredit = availCredit;
    this.divider = divider;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
    this.voucherCode = voucherCode;
  }

  /**
   * Each implementation decides whether storing a user also schedules a rebind.
   */
  public abstract void setUser(@Nullable EAUser user);

  @Nullable
  public EAUser getUser() {
    return mUser;
  }

  public abstract void setCredit(double credit);

  public abstract void setCurrency(@Nullable Currency currency);

  public double getCredit() {
    return mCredit;
  }

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static ActivityPaymentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentVoucherBinding>inflateInternal(inflater, R.layout.activity_payment_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return ViewDataBinding.<ActivityPaymentVoucherBinding>inflateInternal(inflater, R.layout.activity_payment_voucher, null, false, component);
  }

  @NonNull
  public static ActivityPaymentVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_payment_voucher layout for the cast to
    // hold.
    return (ActivityPaymentVoucherBinding)bind(component, view, R.layout.activity_payment_voucher);
  }
}
