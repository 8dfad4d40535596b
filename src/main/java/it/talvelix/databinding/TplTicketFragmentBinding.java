/*
 * Declares the data-binding class for the tpl_ticket_fragment layout. It holds final references to
 * the layout's buttons, QR code and ticket images, text views, countdown animation, progress frame
 * and scroll container, plus the binding of the included toolbar. Two bindable, nullable
 * variables, a TplTicketUiState and a TplTicketCountdown, are set through abstract setters that a
 * concrete subclass implements and are read back through plain getters. The static inflate and
 * bind overloads all go through ViewDataBinding with the tpl_ticket_fragment layout ID, using
 * DataBindingUtil's default component unless one is passed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;
import it.talvelix.feature.ticket.ui.TplTicketCountdown;
import it.talvelix.feature.ticket.ui.TplTicketUiState;

public abstract class TplTicketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button discoverButton;

  @NonNull
  public final ConstraintLayout frameLayoutQrCode;

  @NonNull
  public final ImageView imageviewQrCode;

  @NonNull
  public final ImageView imageviewTicketImage;

  @NonNull
  public final LottieAnimationView lottieCountdown;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final TextView textViewCountdown;

  @NonNull
  public final TextView textViewPnr;

  @NonNull
  public final TextView textViewQrBand;

  @NonNull
  public final TextView textViewScanQrHint;

  @NonNull
  public final TextView textViewTicketStatus;

  @NonNull
  public final TextView textViewValidity;

  /**
   * Unlike the other fields this is not a View but the ToolbarCloseBinding for the included
   * toolbar section of the layout.
   */
  @NonNull
  public final ToolbarCloseBinding toolbar;

  @NonNull
  public final Button validateButton;

  @NonNull
  public final RelativeLayout validateButtonSection;

  /**
   * Protected so the subclass setter can write it; getTplTicketUiState returns it as stored, and
   * the setter's contract allows null.
   */
  @Bindable
  protected TplTicketUiState mTplTicketUiState;

  /**
   * Same arrangement as the UI state: nullable, written by the subclass, returned unchanged by
   * getTplTicketCountdown.
   */
  @Bindable
  protected TplTicketCountdown mTplTicketCountdown;

  /**
   * The subclass passes every view already resolved from the layout, in this fixed order.
   * _localFieldCount is the number of observable fields the library tracks for this binding.
   */
  protected TplTicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button discoverButton, ConstraintLayout frameLayoutQrCode, ImageView imageviewQrCode,
      ImageView imageviewTicketImage, LottieAnimationView lottieCountdown, FrameLayout progress,
      ScrollView scrollView, Space spacer1, TextView textViewCountdown, TextView textViewPnr,
      TextView textViewQrBand, TextView textViewScanQrHint, TextView textViewTicketStatus,
      TextView textViewValidity, ToolbarCloseBinding toolbar, Button validateButton,
      RelativeLayout validateButtonSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverButton = discoverButton;
    this.frameLayoutQrCode = frameLayoutQrCode;
    this.imageviewQrCode = imageviewQrCode;
    this.imageviewTicketImage = imageviewTicketImage;
    this.lottieCountdown = lottieCountdown;
    this.progress = progress;
    this.scrollView = scrollView;
    this.spacer1 = spacer1;
    this.textViewCountdown = textViewCountdown;
    this.textViewPnr = textViewPnr;
    this.textViewQrBand = textViewQrBand;
    this.textViewScanQrHint = textViewScanQrHint;
    this.textViewTicketStatus = textViewTicketStatus;
    this.textViewValidity = textViewValidity;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
    this.validateButtonSection = validateButtonSection;
  }

  public abstract void setTplTicketUiState(@Nullable TplTicketUiState tplTicketUiState);

  @Nullable
  public TplTicketUiState getTplTicketUiState() {
    return mTplTicketUiState;
  }

  public abstract void setTplTicketCountdown(@Nullable TplTicketCountdown tplTicketCountdown);

  @Nullable
  public TplTicketCountdown getTplTicketCountdown() {
    return mTplTicketCountdown;
  }

  @NonNull
  public static TplTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TplTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so whether the inflated layout is added to root is the
    // caller's choice.
    return ViewDataBinding.<TplTicketFragmentBinding>inflateInternal(inflater, R.layout.tpl_ticket_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TplTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TplTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<TplTicketFragmentBinding>inflateInternal(inflater, R.layout.tpl_ticket_fragment, null, false, component);
  }

  @NonNull
  public static TplTicketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TplTicketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class by layout ID, so this cast holds only for a view
    // inflated from tpl_ticket_fragment.
    return (TplTicketFragmentBinding)bind(component, view, R.layout.tpl_ticket_fragment);
  }
}
