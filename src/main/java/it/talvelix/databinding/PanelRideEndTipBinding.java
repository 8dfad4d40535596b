/*
 * Gathers the views of the end-of-ride tip panel into one immutable object. It can inflate the
 * panel's layout or bind to a hierarchy that already exists. bind searches under the root for each
 * required ID in a fixed sequence. Five of the entries are included layouts: the complaint and
 * confirm buttons, the delivery row, the divider and the ride settings block. Each of these is
 * handed to its own binding's bind before the search moves on, so a failure inside any of them
 * stops the whole bind. Plain views are stored as found. Any missing ID ends in a
 * NullPointerException that names the first absent view.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;

public final class PanelRideEndTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other binding-typed fields wrap included layouts; their child views are reached
   * through the nested binding, not through this class.
   */
  @NonNull
  public final CustomButtonLightNoBorderBinding btnTipComplaint;

  @NonNull
  public final CustomButtonSmallBinding btnTipConfirm;

  @NonNull
  public final DeliveryRowBinding deliveryContainer;

  @NonNull
  public final ConstraintLayout destinationContainer;

  @NonNull
  public final ImageView destinationIcon;

  @NonNull
  public final DividerBinding dividerSettingsDelivery;

  @NonNull
  public final ImageButton favDestination;

  @NonNull
  public final LinearLayout hideOnBoard;

  @NonNull
  public final FrameLayout iconDeleteTip;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final TextView multitappaBadge;

  @NonNull
  public final OSRTextView panelRideEndTipQuestion;

  @NonNull
  public final ImageButton priceInfoButton;

  @NonNull
  public final RideSettingsLayoutBinding rideSettings;

  @NonNull
  public final ConstraintLayout tipPriceSection;

  /**
   * The three amount views are separate fields found by distinct IDs; nothing here groups or
   * orders them beyond their names, so callers address each one on its own.
   */
  @NonNull
  public final OSBTextView tipsAmount1;

  @NonNull
  public final OSBTextView tipsAmount2;

  @NonNull
  public final OSBTextView tipsAmount3;

  @NonNull
  public final TextView tipsFinalAmount;

  @NonNull
  public final ImageView tipsIconPrice;

  @NonNull
  public final TextView tipsPriceTxt;

  @NonNull
  public final TextView tvPanelDestination;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no field can be
   * null once an instance exists.
   */
  private PanelRideEndTipBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonLightNoBorderBinding btnTipComplaint,
      @NonNull CustomButtonSmallBinding btnTipConfirm,
      @NonNull DeliveryRowBinding deliveryContainer,
      @NonNull ConstraintLayout destinationContainer, @NonNull ImageView destinationIcon,
      @NonNull DividerBinding dividerSettingsDelivery, @NonNull ImageButton favDestination,
      @NonNull LinearLayout hideOnBoard, @NonNull FrameLayout iconDeleteTip,
      @NonNull Space marginSpacer, @NonNull TextView multitappaBadge,
      @NonNull OSRTextView panelRideEndTipQuestion, @NonNull ImageButton priceInfoButton,
      @NonNull RideSettingsLayoutBinding rideSettings,
      @NonNull ConstraintLayout tipPriceSection, @NonNull OSBTextView tipsAmount1,
      @NonNull OSBTextView tipsAmount2, @NonNull OSBTextView tipsAmount3,
      @NonNull TextView tipsFinalAmount, @NonNull ImageView tipsIconPrice,
      @NonNull TextView tipsPriceTxt, @NonNull TextView tvPanelDestination) {
    this.rootView = rootView;
    this.btnTipComplaint = btnTipComplaint;
    this.btnTipConfirm = btnTipConfirm;
    this.deliveryContainer = deliveryContainer;
    this.destinationContainer = destinationContainer;
    this.destinationIcon = destinationIcon;
    this.dividerSettingsDelivery = dividerSettingsDelivery;
    this.favDestination = favDestination;
    this.hideOnBoard = hideOnBoard;
    this.iconDeleteTip = iconDeleteTip;
    this.marginSpacer = marginSpacer;
    this.multitappaBadge = multitappaBadge;
    this.panelRideEndTipQuestion = panelRideEndTipQuestion;
    this.priceInfoButton = priceInfoButton;
    this.rideSettings = rideSettings;
    this.tipPriceSection = tipPriceSection;
    this.tipsAmount1 = tipsAmount1;
    this.tipsAmount2 = tipsAmount2;
    this.tipsAmount3 = tipsAmount3;
    this.tipsFinalAmount = tipsFinalAmount;
    this.tipsIconPrice = tipsIconPrice;
    this.tipsPriceTxt = tipsPriceTxt;
    this.tvPanelDestination = tvPanelDestination;
  }

  /**
   * Narrows the return type to RelativeLayout, which matches the cast done in bind, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRideEndTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the inflated root proper layout params unless attachToParent
   * is true. In that case addView is called on it, so a null parent with attachToParent true fails
   * at that call.
   */
  @NonNull
  public static PanelRideEndTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root rather than the
    // parent. That keeps bind working on the panel itself in both modes.
    View root = inflater.inflate(R.layout.panel_ride_end_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRideEndTipBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for; when a lookup fails, it is what the error message
    // reports.
    int id;
    // Every null check breaks out of this block to the shared error path below. The return at the
    // end of the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.btn_tip_complaint;
      View btnTipComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnTipComplaint == null) {
        break missingId;
      }
      // Binding the included layout here means a gap in the complaint button's own views is
      // reported before later IDs in this panel are checked. For example, if both the button's
      // inner view and tip_price_section were missing, only the button's failure would surface.
      CustomButtonLightNoBorderBinding binding_btnTipComplaint = CustomButtonLightNoBorderBinding.bind(btnTipComplaint);

      id = R.id.btn_tip_confirm;
      View btnTipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTipConfirm == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_btnTipConfirm = CustomButtonSmallBinding.bind(btnTipConfirm);

      id = R.id.delivery_container;
      View deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }
      DeliveryRowBinding binding_deliveryContainer = DeliveryRowBinding.bind(deliveryContainer);

      id = R.id.destination_container;
      ConstraintLayout destinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainer == null) {
        break missingId;
      }

      id = R.id.destination_icon;
      ImageView destinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (destinationIcon == null) {
        break missingId;
      }

      id = R.id.divider_settings_delivery;
      // Fetched as a plain View because DividerBinding.bind decides what root type it expects;
      // only the nested binding is kept.
      View dividerSettingsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettingsDelivery == null) {
        break missingId;
      }
      DividerBinding binding_dividerSettingsDelivery = DividerBinding.bind(dividerSettingsDelivery);

      id = R.id.fav_destination;
      ImageButton favDestination = ViewBindings.findChildViewById(rootView, id);
      if (favDestination == null) {
        break missingId;
      }

      id = R.id.hide_on_board;
      LinearLayout hideOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (hideOnBoard == null) {
        break missingId;
      }

      id = R.id.icon_delete_tip;
      FrameLayout iconDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteTip == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.multitappa_badge;
      TextView multitappaBadge = ViewBindings.findChildViewById(rootView, id);
      if (multitappaBadge == null) {
        break missingId;
      }

      id = R.id.panel_ride_end_tip_question;
      OSRTextView panelRideEndTipQuestion = ViewBindings.findChildViewById(rootView, id);
      if (panelRideEndTipQuestion == null) {
        break missingId;
      }

      id = R.id.price_info_button;
      ImageButton priceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoButton == null) {
        break missingId;
      }

      id = R.id.ride_settings;
      // The ride settings block is another included layout, and its bind may throw for its own
      // children before the remaining tip views are looked up.
      View rideSettings = ViewBindings.findChildViewById(rootView, id);
      if (rideSettings == null) {
        break missingId;
      }
      RideSettingsLayoutBinding binding_rideSettings = RideSettingsLayoutBinding.bind(rideSettings);

      id = R.id.tip_price_section;
      ConstraintLayout tipPriceSection = ViewBindings.findChildViewById(rootView, id);
      if (tipPriceSection == null) {
        break missingId;
      }

      id = R.id.tips_amount_1;
      OSBTextView tipsAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmount1 == null) {
        break missingId;
      }

      id = R.id.tips_amount_2;
      OSBTextView tipsAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmount2 == null) {
        break missingId;
      }

      id = R.id.tips_amount_3;
      OSBTextView tipsAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmount3 == null) {
        break missingId;
      }

      id = R.id.tips_final_amount;
      TextView tipsFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipsFinalAmount == null) {
        break missingId;
      }

      id = R.id.tips_icon_price;
      ImageView tipsIconPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipsIconPrice == null) {
        break missingId;
      }

      id = R.id.tips_price_txt;
      TextView tipsPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipsPriceTxt == null) {
        break missingId;
      }

      id = R.id.tv_panel_destination;
      TextView tvPanelDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelDestination == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, with nested bindings
      // passed in place of the raw included views. The cast requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new PanelRideEndTipBinding((RelativeLayout) rootView, binding_btnTipComplaint,
          binding_btnTipConfirm, binding_deliveryContainer, destinationContainer, destinationIcon,
          binding_dividerSettingsDelivery, favDestination, hideOnBoard, iconDeleteTip,
          marginSpacer, multitappaBadge, panelRideEndTipQuestion, priceInfoButton,
          binding_rideSettings, tipPriceSection, tipsAmount1, tipsAmount2, tipsAmount3,
          tipsFinalAmount, tipsIconPrice, tipsPriceTxt, tvPanelDestination);
    }
    // Resolves the last ID tried, which is the missing one, into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
