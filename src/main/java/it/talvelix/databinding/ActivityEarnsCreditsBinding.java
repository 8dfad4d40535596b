/*
 * Declares the typed view fields and three bindable variables of the earns-credits layout: credits
 * received, referral and language. The setters are abstract, so a subclass decides how a new value
 * reaches the views. The getters return the last value given to the matching setter, or null
 * before any. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.activity_earns_credits. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.data.model.Referral;
import it.talvelix.ui.view.components.TicketLabel;

public abstract class ActivityEarnsCreditsBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeLabelTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView earnsCreditUrlTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatButton inviteButton;

  @NonNull
  public final TicketLabel labelBottom;

  @NonNull
  public final TicketLabel labelTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Guideline ticketGuideline;

  /**
   * The toolbar is an included layout, so it is held as its own binding rather than as a single
   * view.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * These bindable values are written only through the subclass setters and read when the views
   * are refreshed. The getters below simply return them.
   */
  @Bindable
  protected String mCreditsOwnerReceived;

  @Bindable
  protected Referral mReferral;

  @Bindable
  protected String mLang;

  /**
   * The view arguments are stored as given. The binding component, root and local field count are
   * passed on to ViewDataBinding.
   */
  protected ActivityEarnsCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeLabelTv, TextView codeTv, TextView earnsCreditUrlTv, FrameLayout frameLayout,
      AppCompatButton inviteButton, TicketLabel labelBottom, TicketLabel labelTop,
      LinearLayout linearLayout, Guideline ticketGuideline, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLabelTv = codeLabelTv;
    this.codeTv = codeTv;
    this.earnsCreditUrlTv = earnsCreditUrlTv;
    this.frameLayout = frameLayout;
    this.inviteButton = inviteButton;
    this.labelBottom = labelBottom;
    this.labelTop = labelTop;
    this.linearLayout = linearLayout;
    this.ticketGuideline = ticketGuideline;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the value in mCreditsOwnerReceived so that
   * getCreditsOwnerReceived returns it, and must also schedule the views to be refreshed.
   */
  public abstract void setCreditsOwnerReceived(@Nullable String CreditsOwnerReceived);

  @Nullable
  public String getCreditsOwnerReceived() {
    return mCreditsOwnerReceived;
  }

  /**
   * Setting the referral affects the code text, the statistics counters and the ticket labels,
   * which are read from the referral's tickets.
   */
  public abstract void setReferral(@Nullable Referral Referral);

  @Nullable
  public Referral getReferral() {
    return mReferral;
  }

  /**
   * The language chooses which translation of the ticket labels is shown.
   */
  public abstract void setLang(@Nullable String Lang);

  @Nullable
  public String getLang() {
    return mLang;
  }

  @NonNull
  public static ActivityEarnsCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which keeps the deprecated component overload out of
    // callers' code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarnsCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityEarnsCreditsBinding>inflateInternal(inflater, R.layout.activity_earns_credits, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarnsCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarnsCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned binding's root is detached
    // until the caller adds it.
    return ViewDataBinding.<ActivityEarnsCreditsBinding>inflateInternal(inflater, R.layout.activity_earns_credits, null, false, component);
  }

  public static ActivityEarnsCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarnsCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind(component, view, layoutId) of ViewDataBinding returns a ViewDataBinding for
    // a view that is already inflated. The cast assumes the view came from activity_earns_credits.
    return (ActivityEarnsCreditsBinding)bind(component, view, R.layout.activity_earns_credits);
  }
}
