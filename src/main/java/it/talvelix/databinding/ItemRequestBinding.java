/*
 * Wraps the item_request layout in typed references to eighteen child views under a FrameLayout
 * root. These include containers, text views and icons for business, departure, destination,
 * payment and time, plus an overlay and a nested DividerDarkBinding. inflate builds the tree and
 * passes its root to bind, which looks up every child by ID before calling the private
 * constructor. A missing child stops bind with an exception that names it. Fields are final, so
 * one instance always refers to one view tree.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ItemRequestBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted items, this root is a FrameLayout; getRoot returns it with
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout businessContainer;

  @NonNull
  public final TextView complaintStatus;

  @NonNull
  public final TextView contentBusiness;

  @NonNull
  public final TextView contentDeparture;

  @NonNull
  public final TextView contentDestination;

  @NonNull
  public final TextView contentPayment;

  @NonNull
  public final RelativeLayout departureContainer;

  @NonNull
  public final RelativeLayout destinationContainer;

  @NonNull
  public final View disableOverlay;

  /**
   * Stores the nested binding built from the view with ID divider, rather than the view itself.
   */
  @NonNull
  public final DividerDarkBinding divider;

  @NonNull
  public final ImageView iconBusiness;

  @NonNull
  public final ImageView iconDeparture;

  @NonNull
  public final ImageView iconDestination;

  @NonNull
  public final ImageView iconPayment;

  @NonNull
  public final ImageView iconWhen;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWhen;

  /**
   * Many adjacent parameters share a type (TextView, ImageView, RelativeLayout), so a call with
   * swapped arguments still compiles but binds the wrong views. Argument order must match the call
   * at the end of bind.
   */
  private ItemRequestBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout businessContainer, @NonNull TextView complaintStatus,
      @NonNull TextView contentBusiness, @NonNull TextView contentDeparture,
      @NonNull TextView contentDestination, @NonNull TextView contentPayment,
      @NonNull RelativeLayout departureContainer, @NonNull RelativeLayout destinationContainer,
      @NonNull View disableOverlay, @NonNull DividerDarkBinding divider,
      @NonNull ImageView iconBusiness, @NonNull ImageView iconDeparture,
      @NonNull ImageView iconDestination, @NonNull ImageView iconPayment,
      @NonNull ImageView iconWhen, @NonNull RelativeLayout paymentContainer,
      @NonNull TextView txtPrice, @NonNull TextView txtWhen) {
    this.rootView = rootView;
    this.businessContainer = businessContainer;
    this.complaintStatus = complaintStatus;
    this.contentBusiness = contentBusiness;
    this.contentDeparture = contentDeparture;
    this.contentDestination = contentDestination;
    this.contentPayment = contentPayment;
    this.departureContainer = departureContainer;
    this.destinationContainer = destinationContainer;
    this.disableOverlay = disableOverlay;
    this.divider = divider;
    this.iconBusiness = iconBusiness;
    this.iconDeparture = iconDeparture;
    this.iconDestination = iconDestination;
    this.iconPayment = iconPayment;
    this.iconWhen = iconWhen;
    this.paymentContainer = paymentContainer;
    this.txtPrice = txtPrice;
    this.txtWhen = txtWhen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the item root and not the parent. The parent is used
    // only for layout params and for the optional addView below.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    // addView is called on parent, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in alphabetical order of ID names, and id is reassigned before each one. When
    // several views are missing, the first in that order is reported. For example, if both
    // icon_when and txt_price are absent, the loop breaks with id at R.id.icon_when.
    missingId: {
      id = R.id.business_container;
      RelativeLayout businessContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessContainer == null) {
        break missingId;
      }

      id = R.id.complaint_status;
      TextView complaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (complaintStatus == null) {
        break missingId;
      }

      id = R.id.content_business;
      TextView contentBusiness = ViewBindings.findChildViewById(rootView, id);
      if (contentBusiness == null) {
        break missingId;
      }

      id = R.id.content_departure;
      TextView contentDeparture = ViewBindings.findChildViewById(rootView, id);
      if (contentDeparture == null) {
        break missingId;
      }

      id = R.id.content_destination;
      TextView contentDestination = ViewBindings.findChildViewById(rootView, id);
      if (contentDestination == null) {
        break missingId;
      }

      id = R.id.content_payment;
      TextView contentPayment = ViewBindings.findChildViewById(rootView, id);
      if (contentPayment == null) {
        break missingId;
      }

      id = R.id.departure_container;
      RelativeLayout departureContainer = ViewBindings.findChildViewById(rootView, id);
      if (departureContainer == null) {
        break missingId;
      }

      id = R.id.destination_container;
      RelativeLayout destinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainer == null) {
        break missingId;
      }

      id = R.id.disable_overlay;
      View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider's view has already been confirmed present. It is wrapped by
      // DividerDarkBinding.bind, and that binding is what the constructor receives.
      DividerDarkBinding binding_divider = DividerDarkBinding.bind(divider);

      id = R.id.icon_business;
      ImageView iconBusiness = ViewBindings.findChildViewById(rootView, id);
      if (iconBusiness == null) {
        break missingId;
      }

      id = R.id.icon_departure;
      ImageView iconDeparture = ViewBindings.findChildViewById(rootView, id);
      if (iconDeparture == null) {
        break missingId;
      }

      id = R.id.icon_destination;
      ImageView iconDestination = ViewBindings.findChildViewById(rootView, id);
      if (iconDestination == null) {
        break missingId;
      }

      id = R.id.icon_payment;
      ImageView iconPayment = ViewBindings.findChildViewById(rootView, id);
      if (iconPayment == null) {
        break missingId;
      }

      id = R.id.icon_when;
      ImageView iconWhen = ViewBindings.findChildViewById(rootView, id);
      if (iconWhen == null) {
        break missingId;
      }

      id = R.id.payment_container;
      RelativeLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_when;
      TextView txtWhen = ViewBindings.findChildViewById(rootView, id);
      if (txtWhen == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemRequestBinding((FrameLayout) rootView, businessContainer, complaintStatus,
          contentBusiness, contentDeparture, contentDestination, contentPayment, departureContainer,
          destinationContainer, disableOverlay, binding_divider, iconBusiness, iconDeparture,
          iconDestination, iconPayment, iconWhen, paymentContainer, txtPrice, txtWhen);
    }
    // Resolves the last attempted ID to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
