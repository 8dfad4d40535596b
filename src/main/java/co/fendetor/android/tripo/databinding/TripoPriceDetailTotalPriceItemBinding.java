/*
 * Binds a total-price row: a ConstraintLayout root with three required text views for user points,
 * trip price and the price before discount. Both inflate overloads lead into bind, which resolves
 * the three views in that order. It throws on the first one absent, naming it by resource name;
 * otherwise it returns a binding whose fields are all non-null.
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

public final class TripoPriceDetailTotalPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView userPoints;

  @NonNull
  public final AppCompatTextView voyagePrice;

  @NonNull
  public final AppCompatTextView voyagePriceNoDiscount;

  private TripoPriceDetailTotalPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView userPoints, @NonNull AppCompatTextView voyagePrice,
      @NonNull AppCompatTextView voyagePriceNoDiscount) {
    this.rootView = rootView;
    this.userPoints = userPoints;
    this.voyagePrice = voyagePrice;
    this.voyagePriceNoDiscount = voyagePriceNoDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoPriceDetailTotalPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPriceDetailTotalPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this row's root; attaching, when
    // asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.tripo_price_detail_total_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPriceDetailTotalPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw. If voyage_price and
    // voyage_price_no_discount are both absent, id is voyage_price when the break happens, so only
    // that one is reported.
    missingId: {
      id = R.id.user_points;
      AppCompatTextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TripoPriceDetailTotalPriceItemBinding((ConstraintLayout) rootView, userPoints,
          voyagePrice, voyagePriceNoDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
