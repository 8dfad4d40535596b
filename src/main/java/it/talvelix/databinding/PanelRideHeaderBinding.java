/*
 * Binds the ride panel header layout, whose root is a FrameLayout, into a set of typed view
 * references. Callers get an instance from inflate or from bind on an existing view. bind searches
 * for ten IDs in order, and the large divider is the only one wrapped in its own nested binding.
 * The search stops at the first ID that cannot be found, and bind throws instead of returning a
 * partly filled object. The fields cannot be reassigned, so the binding is valid only for the view
 * tree it was built from.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;

public final class PanelRideHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout callContainer;

  @NonNull
  public final LinearLayout containerTaxidriver;

  @NonNull
  public final ImageView infoRideVoucher;

  /**
   * Holds the nested binding of an included divider layout rather than the divider view itself.
   */
  @NonNull
  public final DividerBinding largeDivider;

  @NonNull
  public final ImageView panelRideHeaderIvRide;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar searchingProgress;

  @NonNull
  public final OSRTextView tvPanelHeaderRideTaxidriver;

  @NonNull
  public final OSBTextView tvPanelRideStatus;

  @NonNull
  public final OSRTextView tvPanelRideSubstatus;

  /**
   * bind is the only caller, and it passes views that have already been checked for null, so the
   * non-null annotations hold for every instance.
   */
  private PanelRideHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout callContainer, @NonNull LinearLayout containerTaxidriver,
      @NonNull ImageView infoRideVoucher, @NonNull DividerBinding largeDivider,
      @NonNull ImageView panelRideHeaderIvRide, @NonNull LinearLayout progressContainer,
      @NonNull ProgressBar searchingProgress, @NonNull OSRTextView tvPanelHeaderRideTaxidriver,
      @NonNull OSBTextView tvPanelRideStatus, @NonNull OSRTextView tvPanelRideSubstatus) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.containerTaxidriver = containerTaxidriver;
    this.infoRideVoucher = infoRideVoucher;
    this.largeDivider = largeDivider;
    this.panelRideHeaderIvRide = panelRideHeaderIvRide;
    this.progressContainer = progressContainer;
    this.searchingProgress = searchingProgress;
    this.tvPanelHeaderRideTaxidriver = tvPanelHeaderRideTaxidriver;
    this.tvPanelRideStatus = tvPanelRideStatus;
    this.tvPanelRideSubstatus = tvPanelRideSubstatus;
  }

  /**
   * Returns the FrameLayout that was cast in bind, so the root's type is already known to callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view manually when asked. The parent is still
   * passed so the root's layout params come from it, but a null parent with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static PanelRideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_ride_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRideHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still set to the view that was not found. IDs that
    // come later in the sequence are never checked in that case.
    missingId: {
      id = R.id.call_container;
      FrameLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.container_taxidriver;
      LinearLayout containerTaxidriver = ViewBindings.findChildViewById(rootView, id);
      if (containerTaxidriver == null) {
        break missingId;
      }

      id = R.id.info_ride_voucher;
      ImageView infoRideVoucher = ViewBindings.findChildViewById(rootView, id);
      if (infoRideVoucher == null) {
        break missingId;
      }

      id = R.id.large_divider;
      // Kept as a plain View and passed straight to DividerBinding.bind, which checks the
      // divider's own contents and may throw before the remaining header views are searched.
      View largeDivider = ViewBindings.findChildViewById(rootView, id);
      if (largeDivider == null) {
        break missingId;
      }
      DividerBinding binding_largeDivider = DividerBinding.bind(largeDivider);

      id = R.id.panel_ride_header_iv_ride;
      ImageView panelRideHeaderIvRide = ViewBindings.findChildViewById(rootView, id);
      if (panelRideHeaderIvRide == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.searching_progress;
      ProgressBar searchingProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchingProgress == null) {
        break missingId;
      }

      id = R.id.tv_panel_header_ride_taxidriver;
      OSRTextView tvPanelHeaderRideTaxidriver = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelHeaderRideTaxidriver == null) {
        break missingId;
      }

      id = R.id.tv_panel_ride_status;
      OSBTextView tvPanelRideStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelRideStatus == null) {
        break missingId;
      }

      id = R.id.tv_panel_ride_substatus;
      OSRTextView tvPanelRideSubstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelRideSubstatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. A layout whose root is some other
      // type passes every lookup but fails here with a ClassCastException.
      return new PanelRideHeaderBinding((FrameLayout) rootView, callContainer, containerTaxidriver,
          infoRideVoucher, binding_largeDivider, panelRideHeaderIvRide, progressContainer,
          searchingProgress, tvPanelHeaderRideTaxidriver, tvPanelRideStatus, tvPanelRideSubstatus);
    }
    // Maps the failing ID back to its resource name, so the NullPointerException message
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
