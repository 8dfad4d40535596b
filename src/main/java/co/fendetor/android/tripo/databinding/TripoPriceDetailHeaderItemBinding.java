/*
 * Binds a price-details header row whose ConstraintLayout root holds three required text views: a
 * description, a total and a no-discount value. bind looks them up in that order and stops at the
 * first one missing, throwing with that ID's resource name. The root itself is also exposed as a
 * second field, so getRoot and priceDetailsHeader return the same object.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoPriceDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceDetailsDescription;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout priceDetailsHeader;

  @NonNull
  public final AppCompatTextView priceDetailsNoDiscount;

  @NonNull
  public final AppCompatTextView priceDetailsTotalNumber;

  private TripoPriceDetailHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceDetailsDescription,
      @NonNull ConstraintLayout priceDetailsHeader,
      @NonNull AppCompatTextView priceDetailsNoDiscount,
      @NonNull AppCompatTextView priceDetailsTotalNumber) {
    this.rootView = rootView;
    this.priceDetailsDescription = priceDetailsDescription;
    this.priceDetailsHeader = priceDetailsHeader;
    this.priceDetailsNoDiscount = priceDetailsNoDiscount;
    this.priceDetailsTotalNumber = priceDetailsTotalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoPriceDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPriceDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_price_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPriceDetailHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_details_description;
      AppCompatTextView priceDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsDescription == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up, because findChildViewById searches only the
      // root's descendants and would not match the root itself. No null check is needed, since
      // rootView is already in use here.
      ConstraintLayout priceDetailsHeader = (ConstraintLayout) rootView;

      // Until this line id still holds the description ID, so a failure on the next lookup reports
      // no-discount, not description.
      id = R.id.price_details_no_discount;
      AppCompatTextView priceDetailsNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsNoDiscount == null) {
        break missingId;
      }

      id = R.id.price_details_total_number;
      AppCompatTextView priceDetailsTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsTotalNumber == null) {
        break missingId;
      }

      return new TripoPriceDetailHeaderItemBinding((ConstraintLayout) rootView,
          priceDetailsDescription, priceDetailsHeader, priceDetailsNoDiscount,
          priceDetailsTotalNumber);
    }
    // Reached only by a break; id is the first of description, no-discount and total that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
