/*
 * Gives typed access to the twenty-six required children of the panel_ride_body layout, whose root
 * is a FrameLayout. Two of those children are included sub-layouts, held as their own binding
 * objects, while the rest are plain views of several types. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves every child by id in a fixed order and either returns
 * one instance that holds them all or throws and names the first id that is absent. Callers then
 * work through the final fields and show the tree via getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class PanelRideBodyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OSSemiBTextView btnPanelCancel;

  @NonNull
  public final FrameLayout commessaContainer;

  /**
   * This holds the binding built from the included delivery_container view, not the view itself,
   * so the row's inner views are reached through this object's fields.
   */
  @NonNull
  public final DeliveryRowBinding deliveryContainer;

  @NonNull
  public final RelativeLayout destinationContainer;

  @NonNull
  public final ImageButton favDeparture;

  @NonNull
  public final ImageButton favDestination;

  @NonNull
  public final ImageView ivPanelDeparture;

  @NonNull
  public final ImageView ivPanelDestination;

  @NonNull
  public final ImageView ivPanelShared;

  @NonNull
  public final ImageView ivSchedule;

  /**
   * Unlike most text fields here, this badge is a plain TextView, because bind looks it up with
   * that type.
   */
  @NonNull
  public final TextView multitappaBadge;

  @NonNull
  public final FrameLayout priceContainer;

  /**
   * Like deliveryContainer, this field is a binding object that wraps the included ride_settings
   * view.
   */
  @NonNull
  public final RideSettingsLayoutBinding rideSettings;

  @NonNull
  public final AppCompatTextView selectedCommessa;

  /**
   * This is one of two WTButtonView fields; triggerCta is the other, and bind requires both to
   * exist.
   */
  @NonNull
  public final WTButtonView shareTripCta;

  @NonNull
  public final RelativeLayout sharedContainer;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final WTButtonView triggerCta;

  @NonNull
  public final OSSemiBTextView tvPanelDeparture;

  @NonNull
  public final OSSemiBTextView tvPanelDestination;

  @NonNull
  public final OSSemiBTextView tvPanelMethod;

  @NonNull
  public final OSSemiBTextView tvPanelPrice;

  /**
   * Despite the tv prefix, this is an ImageView, since both the field type and the lookup in bind
   * use that type.
   */
  @NonNull
  public final ImageView tvPanelPriceIcon;

  @NonNull
  public final OSSemiBTextView tvPanelSchedule;

  @NonNull
  public final OSSemiBTextView tvPanelShared;

  @NonNull
  public final OSSemiBTextView tvPanelSharedNum;

  /**
   * The constructor takes one argument per required child, in the same order in which bind finds
   * them. It is private, so it runs only from bind after each argument has passed its null check.
   */
  private PanelRideBodyBinding(@NonNull FrameLayout rootView,
      @NonNull OSSemiBTextView btnPanelCancel, @NonNull FrameLayout commessaContainer,
      @NonNull DeliveryRowBinding deliveryContainer,
      @NonNull RelativeLayout destinationContainer, @NonNull ImageButton favDeparture,
      @NonNull ImageButton favDestination, @NonNull ImageView ivPanelDeparture,
      @NonNull ImageView ivPanelDestination, @NonNull ImageView ivPanelShared,
      @NonNull ImageView ivSchedule, @NonNull TextView multitappaBadge,
      @NonNull FrameLayout priceContainer, @NonNull RideSettingsLayoutBinding rideSettings,
      @NonNull AppCompatTextView selectedCommessa, @NonNull WTButtonView shareTripCta,
      @NonNull RelativeLayout sharedContainer, @NonNull RelativeLayout timeContainer,
      @NonNull WTButtonView triggerCta, @NonNull OSSemiBTextView tvPanelDeparture,
      @NonNull OSSemiBTextView tvPanelDestination, @NonNull OSSemiBTextView tvPanelMethod,
      @NonNull OSSemiBTextView tvPanelPrice, @NonNull ImageView tvPanelPriceIcon,
      @NonNull OSSemiBTextView tvPanelSchedule, @NonNull OSSemiBTextView tvPanelShared,
      @NonNull OSSemiBTextView tvPanelSharedNum) {
    this.rootView = rootView;
    this.btnPanelCancel = btnPanelCancel;
    this.commessaContainer = commessaContainer;
    this.deliveryContainer = deliveryContainer;
    this.destinationContainer = destinationContainer;
    this.favDeparture = favDeparture;
    this.favDestination = favDestination;
    this.ivPanelDeparture = ivPanelDeparture;
    this.ivPanelDestination = ivPanelDestination;
    this.ivPanelShared = ivPanelShared;
    this.ivSchedule = ivSchedule;
    this.multitappaBadge = multitappaBadge;
    this.priceContainer = priceContainer;
    this.rideSettings = rideSettings;
    this.selectedCommessa = selectedCommessa;
    this.shareTripCta = shareTripCta;
    this.sharedContainer = sharedContainer;
    this.timeContainer = timeContainer;
    this.triggerCta = triggerCta;
    this.tvPanelDeparture = tvPanelDeparture;
    this.tvPanelDestination = tvPanelDestination;
    this.tvPanelMethod = tvPanelMethod;
    this.tvPanelPrice = tvPanelPrice;
    this.tvPanelPriceIcon = tvPanelPriceIcon;
    this.tvPanelSchedule = tvPanelSchedule;
    this.tvPanelShared = tvPanelShared;
    this.tvPanelSharedNum = tvPanelSharedNum;
  }

  /**
   * Returns the FrameLayout that bind received and cast. When inflate was called without
   * attaching, this is the view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRideBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRideBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below, so attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.panel_ride_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRideBodyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Suppose the layout lacked ride_settings. The twelve lookups before it succeed, and
    // delivery_container is already wrapped in its binding. id holds R.id.ride_settings at the
    // break, so the error names it and the thirteen later ids are never tried.
    missingId: {
      id = R.id.btn_panel_cancel;
      OSSemiBTextView btnPanelCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPanelCancel == null) {
        break missingId;
      }

      id = R.id.commessa_container;
      FrameLayout commessaContainer = ViewBindings.findChildViewById(rootView, id);
      if (commessaContainer == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      View deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class right after its null check. The
      // constructor stores the resulting object, not the raw view.
      DeliveryRowBinding binding_deliveryContainer = DeliveryRowBinding.bind(deliveryContainer);

      id = R.id.destination_container;
      RelativeLayout destinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainer == null) {
        break missingId;
      }

      id = R.id.fav_departure;
      ImageButton favDeparture = ViewBindings.findChildViewById(rootView, id);
      if (favDeparture == null) {
        break missingId;
      }

      id = R.id.fav_destination;
      ImageButton favDestination = ViewBindings.findChildViewById(rootView, id);
      if (favDestination == null) {
        break missingId;
      }

      id = R.id.iv_panel_departure;
      ImageView ivPanelDeparture = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelDeparture == null) {
        break missingId;
      }

      id = R.id.iv_panel_destination;
      ImageView ivPanelDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelDestination == null) {
        break missingId;
      }

      id = R.id.iv_panel_shared;
      ImageView ivPanelShared = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelShared == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.multitappa_badge;
      TextView multitappaBadge = ViewBindings.findChildViewById(rootView, id);
      if (multitappaBadge == null) {
        break missingId;
      }

      id = R.id.price_container;
      FrameLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.ride_settings;
      View rideSettings = ViewBindings.findChildViewById(rootView, id);
      if (rideSettings == null) {
        break missingId;
      }
      // This follows the same pattern as delivery_container: the included ride_settings view
      // becomes a RideSettingsLayoutBinding, and that object is what the rideSettings field
      // exposes.
      RideSettingsLayoutBinding binding_rideSettings = RideSettingsLayoutBinding.bind(rideSettings);

      id = R.id.selected_commessa;
      AppCompatTextView selectedCommessa = ViewBindings.findChildViewById(rootView, id);
      if (selectedCommessa == null) {
        break missingId;
      }

      id = R.id.share_trip_cta;
      WTButtonView shareTripCta = ViewBindings.findChildViewById(rootView, id);
      if (shareTripCta == null) {
        break missingId;
      }

      id = R.id.shared_container;
      RelativeLayout sharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharedContainer == null) {
        break missingId;
      }

      id = R.id.time_container;
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.trigger_cta;
      WTButtonView triggerCta = ViewBindings.findChildViewById(rootView, id);
      if (triggerCta == null) {
        break missingId;
      }

      id = R.id.tv_panel_departure;
      OSSemiBTextView tvPanelDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelDeparture == null) {
        break missingId;
      }

      id = R.id.tv_panel_destination;
      OSSemiBTextView tvPanelDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelDestination == null) {
        break missingId;
      }

      id = R.id.tv_panel_method;
      OSSemiBTextView tvPanelMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelMethod == null) {
        break missingId;
      }

      id = R.id.tv_panel_price;
      OSSemiBTextView tvPanelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelPrice == null) {
        break missingId;
      }

      id = R.id.tv_panel_price_icon;
      // The view is looked up as an ImageView despite the tv_ prefix, and the field keeps that
      // type.
      ImageView tvPanelPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelPriceIcon == null) {
        break missingId;
      }

      id = R.id.tv_panel_schedule;
      OSSemiBTextView tvPanelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelSchedule == null) {
        break missingId;
      }

      id = R.id.tv_panel_shared;
      OSSemiBTextView tvPanelShared = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelShared == null) {
        break missingId;
      }

      id = R.id.tv_panel_shared_num;
      OSSemiBTextView tvPanelSharedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelSharedNum == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is also the order of the
      // lookups above. The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PanelRideBodyBinding((FrameLayout) rootView, btnPanelCancel, commessaContainer,
          binding_deliveryContainer, destinationContainer, favDeparture, favDestination,
          ivPanelDeparture, ivPanelDestination, ivPanelShared, ivSchedule, multitappaBadge,
          priceContainer, binding_rideSettings, selectedCommessa, shareTripCta, sharedContainer,
          timeContainer, triggerCta, tvPanelDeparture, tvPanelDestination, tvPanelMethod,
          tvPanelPrice, tvPanelPriceIcon, tvPanelSchedule, tvPanelShared, tvPanelSharedNum);
    }
    // Each assignment to id happens just before its own lookup, so the value left at the break is
    // always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
