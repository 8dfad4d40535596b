/*
 * Binds the views of the ride screen layout to typed fields so callers can reach them without
 * repeated id lookups. The inflate methods build the view tree from the layout, optionally add it
 * to a parent, and pass the root to bind. bind finds each required child by id, wraps each
 * included sub-layout in that layout's own binding object, and only then creates the instance
 * through the private constructor. Every field is final and assigned once, and getRoot returns the
 * top ConstraintLayout that all the other views sit under.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.talvelix.R;

public final class ActivityRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton callOperatorButton;

  @NonNull
  public final FrameLayout containerBody;

  /**
   * This is a binding object, not a view; the header's own views are reached through its fields.
   */
  @NonNull
  public final PanelRideHeaderBinding containerHeader;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final PanelTrackCancelledBinding panelCancel;

  @NonNull
  public final PanelHomeCtaCancelBinding panelCancelConfirm;

  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final PanelRideNoUserBinding panelNoUser;

  @NonNull
  public final PanelPickupBinding panelPickup;

  @NonNull
  public final PanelRideConfirmPaymentBinding panelRideConfirmPayment;

  @NonNull
  public final PanelRideEndTipBinding panelRideEndTip;

  @NonNull
  public final PanelRideBodyBinding panelRideInfo;

  @NonNull
  public final WebView rideTermAndConditionsWv;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ToolbarTransparentBackBinding toolbar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it only calls this
   * once every lookup has returned a non-null view.
   */
  private ActivityRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton callOperatorButton,
      @NonNull FrameLayout containerBody, @NonNull PanelRideHeaderBinding containerHeader,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout map,
      @NonNull PanelTrackCancelledBinding panelCancel,
      @NonNull PanelHomeCtaCancelBinding panelCancelConfirm, @NonNull LinearLayout panelContainer,
      @NonNull PanelRideNoUserBinding panelNoUser, @NonNull PanelPickupBinding panelPickup,
      @NonNull PanelRideConfirmPaymentBinding panelRideConfirmPayment,
      @NonNull PanelRideEndTipBinding panelRideEndTip, @NonNull PanelRideBodyBinding panelRideInfo,
      @NonNull WebView rideTermAndConditionsWv, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ToolbarTransparentBackBinding toolbar) {
    this.rootView = rootView;
    this.callOperatorButton = callOperatorButton;
    this.containerBody = containerBody;
    this.containerHeader = containerHeader;
    this.fab = fab;
    this.map = map;
    this.panelCancel = panelCancel;
    this.panelCancelConfirm = panelCancelConfirm;
    this.panelContainer = panelContainer;
    this.panelNoUser = panelNoUser;
    this.panelPickup = panelPickup;
    this.panelRideConfirmPayment = panelRideConfirmPayment;
    this.panelRideEndTip = panelRideEndTip;
    this.panelRideInfo = panelRideInfo;
    this.rideTermAndConditionsWv = rideTermAndConditionsWv;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false so the inflater can still build layout
    // params from it, while the root stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ride, parent, false);
    // When attachToParent is true, the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched, so after a failed lookup breaks out
    // it still names the view that was not found.
    int id;
    // Any break leaves this labeled block, skips construction and falls through to the exception
    // at the end; reaching the return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.call_operator_button;
      // findChildViewById searches the descendants of rootView, and its generic result takes the
      // type of this variable, so a view of another class under this id fails with a
      // ClassCastException.
      ExtendedFloatingActionButton callOperatorButton = ViewBindings.findChildViewById(rootView, id);
      if (callOperatorButton == null) {
        break missingId;
      }

      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.container_header;
      View containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }
      // The included layout's bind runs straight away, so a missing view inside the header throws
      // here, before the remaining lookups in this method.
      PanelRideHeaderBinding binding_containerHeader = PanelRideHeaderBinding.bind(containerHeader);

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.map;
      LinearLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.panel_cancel;
      View panelCancel = ViewBindings.findChildViewById(rootView, id);
      if (panelCancel == null) {
        break missingId;
      }
      PanelTrackCancelledBinding binding_panelCancel = PanelTrackCancelledBinding.bind(panelCancel);

      id = R.id.panel_cancel_confirm;
      View panelCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (panelCancelConfirm == null) {
        break missingId;
      }
      PanelHomeCtaCancelBinding binding_panelCancelConfirm = PanelHomeCtaCancelBinding.bind(panelCancelConfirm);

      id = R.id.panel_container;
      LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_no_user;
      View panelNoUser = ViewBindings.findChildViewById(rootView, id);
      if (panelNoUser == null) {
        break missingId;
      }
      PanelRideNoUserBinding binding_panelNoUser = PanelRideNoUserBinding.bind(panelNoUser);

      id = R.id.panel_pickup;
      View panelPickup = ViewBindings.findChildViewById(rootView, id);
      if (panelPickup == null) {
        break missingId;
      }
      PanelPickupBinding binding_panelPickup = PanelPickupBinding.bind(panelPickup);

      id = R.id.panel_ride_confirm_payment;
      View panelRideConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (panelRideConfirmPayment == null) {
        break missingId;
      }
      PanelRideConfirmPaymentBinding binding_panelRideConfirmPayment = PanelRideConfirmPaymentBinding.bind(panelRideConfirmPayment);

      id = R.id.panel_ride_end_tip;
      View panelRideEndTip = ViewBindings.findChildViewById(rootView, id);
      if (panelRideEndTip == null) {
        break missingId;
      }
      PanelRideEndTipBinding binding_panelRideEndTip = PanelRideEndTipBinding.bind(panelRideEndTip);

      id = R.id.panel_ride_info;
      View panelRideInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelRideInfo == null) {
        break missingId;
      }
      PanelRideBodyBinding binding_panelRideInfo = PanelRideBodyBinding.bind(panelRideInfo);

      id = R.id.ride_term_and_conditions_wv;
      WebView rideTermAndConditionsWv = ViewBindings.findChildViewById(rootView, id);
      if (rideTermAndConditionsWv == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentBackBinding binding_toolbar = ToolbarTransparentBackBinding.bind(toolbar);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityRideBinding((ConstraintLayout) rootView, callOperatorButton, containerBody,
          binding_containerHeader, fab, map, binding_panelCancel, binding_panelCancelConfirm,
          panelContainer, binding_panelNoUser, binding_panelPickup, binding_panelRideConfirmPayment,
          binding_panelRideEndTip, binding_panelRideInfo, rideTermAndConditionsWv, slidingLayout,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string, so a failed
    // toolbar lookup yields a name ending in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which tells you which view
    // id is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
