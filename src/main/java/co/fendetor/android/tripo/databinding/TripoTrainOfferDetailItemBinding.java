/*
 * Binds the tripo_train_offer_detail_item layout, a ConstraintLayout root with three required
 * children: an info icon, a price text and a RadioButton. Both inflate overloads end in bind,
 * which finds the children in the order icon, price, radio button. The first one missing ends the
 * search with a NullPointerException naming its id. Only when all three are found is a binding
 * returned.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoTrainOfferDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView offerInfoIcon;

  @NonNull
  public final AppCompatTextView offerPrice;

  @NonNull
  public final RadioButton offerRadioButton;

  private TripoTrainOfferDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView offerInfoIcon, @NonNull AppCompatTextView offerPrice,
      @NonNull RadioButton offerRadioButton) {
    this.rootView = rootView;
    this.offerInfoIcon = offerInfoIcon;
    this.offerPrice = offerPrice;
    this.offerRadioButton = offerRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrainOfferDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrainOfferDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind validates it alone. The attach step runs only
    // when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_train_offer_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrainOfferDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the failed view. For
    // example, if offer_price is missing, the search stops there and offer_radio_button is never
    // checked.
    missingId: {
      id = R.id.offer_info_icon;
      AppCompatImageView offerInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoIcon == null) {
        break missingId;
      }

      id = R.id.offer_price;
      AppCompatTextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_radio_button;
      RadioButton offerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (offerRadioButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. A root of
      // another type therefore throws a ClassCastException only once every lookup has succeeded.
      return new TripoTrainOfferDetailItemBinding((ConstraintLayout) rootView, offerInfoIcon,
          offerPrice, offerRadioButton);
    }
    // getResourceName gives the package:type/entry form, for example the name of offer_price, and
    // it is appended to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
