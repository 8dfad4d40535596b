/*
 * Binds the home panel container: a FrameLayout root with a LinearLayout, a planner view and three
 * included sections, a login call to action, the confirmation panel and a cancelled-ride panel,
 * each exposed through its own binding object. bind finds each include's root view and passes it
 * to that layout's bind, so building this binding also validates the nested panels.
 * PanelHomeConfirmBinding.bind, for one, throws if any of its thirteen children is missing.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTPlannerView;

public final class PanelHomeContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContainer;

  /**
   * Three of the five children are stored as nested bindings rather than views; call getRoot on
   * them for the underlying view.
   */
  @NonNull
  public final PanelHomeCtaLoginBinding panelCtaLogin;

  @NonNull
  public final PanelHomeConfirmBinding panelHomeConfirm;

  /**
   * The included layout found under panel_home_cta_ride_canceled is bound with
   * PanelTrackCancelledBinding.
   */
  @NonNull
  public final PanelTrackCancelledBinding panelHomeCtaRideCanceled;

  @NonNull
  public final WTPlannerView panelHomePlannerMini;

  private PanelHomeContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelContainer, @NonNull PanelHomeCtaLoginBinding panelCtaLogin,
      @NonNull PanelHomeConfirmBinding panelHomeConfirm,
      @NonNull PanelTrackCancelledBinding panelHomeCtaRideCanceled,
      @NonNull WTPlannerView panelHomePlannerMini) {
    this.rootView = rootView;
    this.panelContainer = panelContainer;
    this.panelCtaLogin = panelCtaLogin;
    this.panelHomeConfirm = panelHomeConfirm;
    this.panelHomeCtaRideCanceled = panelHomeCtaRideCanceled;
    this.panelHomePlannerMini = panelHomePlannerMini;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it by hand
   * after inflating with attach false.
   */
  @NonNull
  public static PanelHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_home_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelHomeContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.panel_container;
      LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_cta_login;
      View panelCtaLogin = ViewBindings.findChildViewById(rootView, id);
      if (panelCtaLogin == null) {
        break missingId;
      }
      PanelHomeCtaLoginBinding binding_panelCtaLogin = PanelHomeCtaLoginBinding.bind(panelCtaLogin);

      id = R.id.panel_home_confirm;
      View panelHomeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (panelHomeConfirm == null) {
        break missingId;
      }
      // PanelHomeConfirmBinding.bind casts its argument to FrameLayout, so the view under
      // panel_home_confirm must be one, and a missing inner view is reported by its own id, not by
      // panel_home_confirm.
      PanelHomeConfirmBinding binding_panelHomeConfirm = PanelHomeConfirmBinding.bind(panelHomeConfirm);

      id = R.id.panel_home_cta_ride_canceled;
      View panelHomeCtaRideCanceled = ViewBindings.findChildViewById(rootView, id);
      if (panelHomeCtaRideCanceled == null) {
        break missingId;
      }
      PanelTrackCancelledBinding binding_panelHomeCtaRideCanceled = PanelTrackCancelledBinding.bind(panelHomeCtaRideCanceled);

      // The planner is looked up last, so the exception names it only when all four earlier
      // lookups and the nested binds succeeded.
      id = R.id.panel_home_planner_mini;
      WTPlannerView panelHomePlannerMini = ViewBindings.findChildViewById(rootView, id);
      if (panelHomePlannerMini == null) {
        break missingId;
      }

      return new PanelHomeContainerBinding((FrameLayout) rootView, panelContainer, binding_panelCtaLogin,
          binding_panelHomeConfirm, binding_panelHomeCtaRideCanceled, panelHomePlannerMini);
    }
    // The message names the id held when the block was left, given as the full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
