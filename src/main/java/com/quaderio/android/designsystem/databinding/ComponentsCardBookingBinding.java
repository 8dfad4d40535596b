/*
 * Turns the components_card_booking resource into a holder for its FrameLayout root and 25 named
 * descendants: text and image views, constraint and linear layouts, two Guidelines, a CardView, a
 * FlowLayout and a CardHeader. The two inflate methods build the tree and pass it to bind, which
 * can also take a root inflated elsewhere. bind resolves every id once, in alphabetical order of
 * the id names. It either returns a binding with all 25 references set or throws before any
 * binding exists, so no field of a constructed binding is null.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.CardHeader;
import com.nex3z.flowlayout.FlowLayout;

public final class ComponentsCardBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardBookingItemsLayout;

  @NonNull
  public final ConstraintLayout changeDetailsLayout;

  @NonNull
  public final AppCompatImageView changeIcon;

  @NonNull
  public final AppCompatTextView changeNumber;

  @NonNull
  public final AppCompatImageView detailArrow;

  /**
   * Guideline extends View, so it is located like any other child. Both guidelines must be present
   * for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * CardHeader comes from the molecules package, and bind requires the view with id header to be
   * an instance of it.
   */
  @NonNull
  public final CardHeader header;

  @NonNull
  public final AppCompatTextView userPoints;

  @NonNull
  public final AppCompatTextView voyageArrivePlace;

  @NonNull
  public final AppCompatTextView voyageArriveTime;

  @NonNull
  public final AppCompatTextView voyageDeparturePlace;

  @NonNull
  public final AppCompatTextView voyageDepartureTime;

  @NonNull
  public final AppCompatTextView voyageDepartureTimeRt;

  @NonNull
  public final ConstraintLayout voyageDetailsLayout;

  @NonNull
  public final CardView voyageLayout;

  @NonNull
  public final AppCompatTextView voyageNextday;

  /**
   * FlowLayout is the com.nex3z library class. The view found under voyage_offer_flowlayout must
   * be that type or a subclass.
   */
  @NonNull
  public final FlowLayout voyageOfferFlowlayout;

  @NonNull
  public final ConstraintLayout voyageOfferLayout;

  @NonNull
  public final AppCompatTextView voyageOfferTitle;

  @NonNull
  public final AppCompatTextView voyagePrice;

  @NonNull
  public final AppCompatTextView voyagePriceNoDiscount;

  @NonNull
  public final AppCompatImageView voyageTravelLine1;

  @NonNull
  public final AppCompatImageView voyageTravelLine2;

  @NonNull
  public final AppCompatTextView voyageTravelTime;

  /**
   * Arguments are positional and several share a type. Swapping two AppCompatTextView arguments
   * here or in the call in bind still compiles but binds views to the wrong fields, so the order
   * must match that call one for one.
   */
  private ComponentsCardBookingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardBookingItemsLayout,
      @NonNull ConstraintLayout changeDetailsLayout, @NonNull AppCompatImageView changeIcon,
      @NonNull AppCompatTextView changeNumber, @NonNull AppCompatImageView detailArrow,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull CardHeader header,
      @NonNull AppCompatTextView userPoints, @NonNull AppCompatTextView voyageArrivePlace,
      @NonNull AppCompatTextView voyageArriveTime,
      @NonNull AppCompatTextView voyageDeparturePlace,
      @NonNull AppCompatTextView voyageDepartureTime,
      @NonNull AppCompatTextView voyageDepartureTimeRt,
      @NonNull ConstraintLayout voyageDetailsLayout, @NonNull CardView voyageLayout,
      @NonNull AppCompatTextView voyageNextday, @NonNull FlowLayout voyageOfferFlowlayout,
      @NonNull ConstraintLayout voyageOfferLayout,
      @NonNull AppCompatTextView voyageOfferTitle, @NonNull AppCompatTextView voyagePrice,
      @NonNull AppCompatTextView voyagePriceNoDiscount,
      @NonNull AppCompatImageView voyageTravelLine1,
      @NonNull AppCompatImageView voyageTravelLine2, @NonNull AppCompatTextView voyageTravelTime) {
    // Each field is assigned once here and, being final, cannot be replaced later, though the
    // views themselves stay mutable.
    this.rootView = rootView;
    this.cardBookingItemsLayout = cardBookingItemsLayout;
    this.changeDetailsLayout = changeDetailsLayout;
    this.changeIcon = changeIcon;
    this.changeNumber = changeNumber;
    this.detailArrow = detailArrow;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.header = header;
    this.userPoints = userPoints;
    this.voyageArrivePlace = voyageArrivePlace;
    this.voyageArriveTime = voyageArriveTime;
    this.voyageDeparturePlace = voyageDeparturePlace;
    this.voyageDepartureTime = voyageDepartureTime;
    this.voyageDepartureTimeRt = voyageDepartureTimeRt;
    this.voyageDetailsLayout = voyageDetailsLayout;
    this.voyageLayout = voyageLayout;
    this.voyageNextday = voyageNextday;
    this.voyageOfferFlowlayout = voyageOfferFlowlayout;
    this.voyageOfferLayout = voyageOfferLayout;
    this.voyageOfferTitle = voyageOfferTitle;
    this.voyagePrice = voyagePrice;
    this.voyagePriceNoDiscount = voyagePriceNoDiscount;
    this.voyageTravelLine1 = voyageTravelLine1;
    this.voyageTravelLine2 = voyageTravelLine2;
    this.voyageTravelTime = voyageTravelTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsCardBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the FrameLayout root is inflated without parent
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsCardBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it. Attaching happens only through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_card_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsCardBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block replaces a chain of nested ifs. Any lookup that returns null jumps
    // straight past the return to the exception code, carrying the id stored last.
    missingId: {
      id = R.id.card_booking_items_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // its result cast to the declared type. A view with the right id but another class therefore
      // throws ClassCastException on this assignment instead of reaching the exception code below.
      LinearLayout cardBookingItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBookingItemsLayout == null) {
        break missingId;
      }

      id = R.id.change_details_layout;
      ConstraintLayout changeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.change_icon;
      AppCompatImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.change_number;
      AppCompatTextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.detail_arrow;
      AppCompatImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // R.id.header is also used by the card overview layout. This causes no clash, because the
      // search never leaves this rootView.
      id = R.id.header;
      CardHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_points;
      AppCompatTextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
        break missingId;
      }

      id = R.id.voyage_arrive_place;
      AppCompatTextView voyageArrivePlace = ViewBindings.findChildViewById(rootView, id);
      if (voyageArrivePlace == null) {
        break missingId;
      }

      id = R.id.voyage_arrive_time;
      AppCompatTextView voyageArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (voyageArriveTime == null) {
        break missingId;
      }

      id = R.id.voyage_departure_place;
      AppCompatTextView voyageDeparturePlace = ViewBindings.findChildViewById(rootView, id);
      if (voyageDeparturePlace == null) {
        break missingId;
      }

      id = R.id.voyage_departure_time;
      AppCompatTextView voyageDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (voyageDepartureTime == null) {
        break missingId;
      }

      id = R.id.voyage_departure_time_rt;
      AppCompatTextView voyageDepartureTimeRt = ViewBindings.findChildViewById(rootView, id);
      if (voyageDepartureTimeRt == null) {
        break missingId;
      }

      id = R.id.voyage_details_layout;
      ConstraintLayout voyageDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (voyageDetailsLayout == null) {
        break missingId;
      }

      id = R.id.voyage_layout;
      CardView voyageLayout = ViewBindings.findChildViewById(rootView, id);
      if (voyageLayout == null) {
        break missingId;
      }

      // If voyage_nextday and voyage_price are both absent, the exception names voyage_nextday.
      // Lookups stop at the first null, and n sorts before p.
      id = R.id.voyage_nextday;
      AppCompatTextView voyageNextday = ViewBindings.findChildViewById(rootView, id);
      if (voyageNextday == null) {
        break missingId;
      }

      id = R.id.voyage_offer_flowlayout;
      FlowLayout voyageOfferFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (voyageOfferFlowlayout == null) {
        break missingId;
      }

      id = R.id.voyage_offer_layout;
      ConstraintLayout voyageOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (voyageOfferLayout == null) {
        break missingId;
      }

      id = R.id.voyage_offer_title;
      AppCompatTextView voyageOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (voyageOfferTitle == null) {
        break missingId;
      }

      id = R.id.voyage_price;
      AppCompatTextView voyagePrice = ViewBindings.findChildViewById(rootView, id);
      if (voyagePrice == null) {
        break missingId;
      }

      id = R.id.voyage_price_no_discount;
      AppCompatTextView voyagePriceNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (voyagePriceNoDiscount == null) {
        break missingId;
      }

      id = R.id.voyage_travel_line1;
      AppCompatImageView voyageTravelLine1 = ViewBindings.findChildViewById(rootView, id);
      if (voyageTravelLine1 == null) {
        break missingId;
      }

      id = R.id.voyage_travel_line2;
      AppCompatImageView voyageTravelLine2 = ViewBindings.findChildViewById(rootView, id);
      if (voyageTravelLine2 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 25 children were found.
      id = R.id.voyage_travel_time;
      AppCompatTextView voyageTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (voyageTravelTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a root that is not a FrameLayout,
      // even when every child is present.
      return new ComponentsCardBookingBinding((FrameLayout) rootView, cardBookingItemsLayout,
          changeDetailsLayout, changeIcon, changeNumber, detailArrow, guideline, guideline1, header,
          userPoints, voyageArrivePlace, voyageArriveTime, voyageDeparturePlace, voyageDepartureTime,
          voyageDepartureTimeRt, voyageDetailsLayout, voyageLayout, voyageNextday,
          voyageOfferFlowlayout, voyageOfferLayout, voyageOfferTitle, voyagePrice,
          voyagePriceNoDiscount, voyageTravelLine1, voyageTravelLine2, voyageTravelTime);
    }
    // getResourceName expands the int id into its package:type/entry form, so the message shows
    // which id was absent. With voyage_price absent and every earlier id present, the message ends
    // in id/voyage_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
