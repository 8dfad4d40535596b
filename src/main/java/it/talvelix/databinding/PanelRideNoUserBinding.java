/*
 * Wraps the ride panel layout inflated from panel_ride_no_user in typed, final view references
 * rooted at a FrameLayout. inflate creates the hierarchy and then calls bind. bind resolves six
 * IDs in order and turns the two included button layouts into their own nested bindings. If any
 * view is missing, bind throws instead of returning a binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class PanelRideNoUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelRideNoUserLl;

  /**
   * This field and rideNoUserTipComplaint are bindings for included button layouts, so their inner
   * views are reached through those objects.
   */
  @NonNull
  public final CustomButtonSmallBinding rideNoUserCancelledButton;

  @NonNull
  public final TextView rideNoUserPenaltyTv;

  @NonNull
  public final CustomButtonLightNoBorderBinding rideNoUserTipComplaint;

  @NonNull
  public final TextView rideNoUserTv;

  @NonNull
  public final ImageView rideNoUserWalletIv;

  /**
   * Reachable only from bind, which guarantees that every argument was found before the object is
   * created.
   */
  private PanelRideNoUserBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelRideNoUserLl,
      @NonNull CustomButtonSmallBinding rideNoUserCancelledButton,
      @NonNull TextView rideNoUserPenaltyTv,
      @NonNull CustomButtonLightNoBorderBinding rideNoUserTipComplaint,
      @NonNull TextView rideNoUserTv, @NonNull ImageView rideNoUserWalletIv) {
    this.rootView = rootView;
    this.panelRideNoUserLl = panelRideNoUserLl;
    this.rideNoUserCancelledButton = rideNoUserCancelledButton;
    this.rideNoUserPenaltyTv = rideNoUserPenaltyTv;
    this.rideNoUserTipComplaint = rideNoUserTipComplaint;
    this.rideNoUserTv = rideNoUserTv;
    this.rideNoUserWalletIv = rideNoUserWalletIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRideNoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with addView
   * after inflating. Passing the parent without attaching still lets the root's layout params be
   * built from it.
   */
  @NonNull
  public static PanelRideNoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_ride_no_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRideNoUserBinding bind(@NonNull View rootView) {
    int id;
    // A single exit for all failed lookups: id always holds the ID of the current search, so the
    // message below names the first view that was not found.
    missingId: {
      id = R.id.panel_ride_no_user_ll;
      LinearLayout panelRideNoUserLl = ViewBindings.findChildViewById(rootView, id);
      if (panelRideNoUserLl == null) {
        break missingId;
      }

      id = R.id.ride_no_user_cancelled_button;
      View rideNoUserCancelledButton = ViewBindings.findChildViewById(rootView, id);
      if (rideNoUserCancelledButton == null) {
        break missingId;
      }
      // The nested bind checks the included button's own children and can throw before the penalty
      // text and later views are looked up.
      CustomButtonSmallBinding binding_rideNoUserCancelledButton = CustomButtonSmallBinding.bind(rideNoUserCancelledButton);

      id = R.id.ride_no_user_penalty_tv;
      TextView rideNoUserPenaltyTv = ViewBindings.findChildViewById(rootView, id);
      if (rideNoUserPenaltyTv == null) {
        break missingId;
      }

      id = R.id.ride_no_user_tip_complaint;
      View rideNoUserTipComplaint = ViewBindings.findChildViewById(rootView, id);
      if (rideNoUserTipComplaint == null) {
        break missingId;
      }
      CustomButtonLightNoBorderBinding binding_rideNoUserTipComplaint = CustomButtonLightNoBorderBinding.bind(rideNoUserTipComplaint);

      id = R.id.ride_no_user_tv;
      TextView rideNoUserTv = ViewBindings.findChildViewById(rootView, id);
      if (rideNoUserTv == null) {
        break missingId;
      }

      id = R.id.ride_no_user_wallet_iv;
      ImageView rideNoUserWalletIv = ViewBindings.findChildViewById(rootView, id);
      if (rideNoUserWalletIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with a
      // ClassCastException after every lookup has passed.
      return new PanelRideNoUserBinding((FrameLayout) rootView, panelRideNoUserLl,
          binding_rideNoUserCancelledButton, rideNoUserPenaltyTv, binding_rideNoUserTipComplaint,
          rideNoUserTv, rideNoUserWalletIv);
    }
    // Reports the missing view by resource name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
