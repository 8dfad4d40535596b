/*
 * Binds the payment screen layout to typed fields, so callers get direct references to its labels,
 * price texts, list items, dividers, notes, progress row and purchase button. Callers either call
 * inflate, which always ends in bind, or pass an already inflated view straight to bind. bind
 * resolves every child by resource id once, at construction. The final fields therefore stay fixed
 * for the life of the binding, and all of them point into that one view hierarchy.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.SectionDivider;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;
import com.quaderio.android.designsystem.molecules.content.Notes;

public final class UrbipayPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatTextView cancelLabel;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ListItemUrbi contactListItem;

  @NonNull
  public final SectionDivider contactTextInfo;

  @NonNull
  public final Notes notePayment;

  @NonNull
  public final SectionDivider orderText;

  @NonNull
  public final ListItemUrbi paymentSelect;

  @NonNull
  public final AppCompatTextView priceDiscount;

  @NonNull
  public final AppCompatTextView pricePurchase;

  @NonNull
  public final LinearLayout progressPayBar;

  @NonNull
  public final TextView progressPayLabel;

  @NonNull
  public final StandardButton purchaseButton;

  @NonNull
  public final ListItemUrbi redeemPromoList;

  /**
   * Same CoordinatorLayout object as rootView_, exposed as a public field; bind takes it from the
   * root view by cast rather than by id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final AppCompatTextView titlePurchase;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument
   * after checking each child lookup.
   */
  private UrbipayPaymentLayoutBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppCompatTextView cancelLabel, @NonNull FrameLayout cardLayout,
      @NonNull ListItemUrbi contactListItem, @NonNull SectionDivider contactTextInfo,
      @NonNull Notes notePayment, @NonNull SectionDivider orderText,
      @NonNull ListItemUrbi paymentSelect, @NonNull AppCompatTextView priceDiscount,
      @NonNull AppCompatTextView pricePurchase, @NonNull LinearLayout progressPayBar,
      @NonNull TextView progressPayLabel, @NonNull StandardButton purchaseButton,
      @NonNull ListItemUrbi redeemPromoList, @NonNull CoordinatorLayout rootView,
      @NonNull View space1, @NonNull View space2, @NonNull AppCompatTextView titlePurchase) {
    this.rootView_ = rootView_;
    this.cancelLabel = cancelLabel;
    this.cardLayout = cardLayout;
    this.contactListItem = contactListItem;
    this.contactTextInfo = contactTextInfo;
    this.notePayment = notePayment;
    this.orderText = orderText;
    this.paymentSelect = paymentSelect;
    this.priceDiscount = priceDiscount;
    this.pricePurchase = pricePurchase;
    this.progressPayBar = progressPayBar;
    this.progressPayLabel = progressPayLabel;
    this.purchaseButton = purchaseButton;
    this.redeemPromoList = redeemPromoList;
    this.rootView = rootView;
    this.space1 = space1;
    this.space2 = space2;
    this.titlePurchase = titlePurchase;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UrbipayPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbipayPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflating with it true would
    // return the parent rather than this layout's root; the parent only supplies layout params
    // here, and attaching is done separately below so bind always receives the layout's own root.
    @NonNull View view = inflater.inflate(R.layout.urbipay_payment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UrbipayPaymentLayoutBinding bind(@NonNull View view) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view in the order below; for example, with cancelLabel present and
    // cardLayout absent, id ends as R.id.cardLayout and every later lookup is skipped.
    missingId: {
      id = R.id.cancelLabel;
      // findChildViewById searches only the descendants of the given view, not the view itself,
      // and returns null when nothing matches.
      AppCompatTextView cancelLabel = ViewBindings.findChildViewById(view, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(view, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.contactListItem;
      ListItemUrbi contactListItem = ViewBindings.findChildViewById(view, id);
      if (contactListItem == null) {
        break missingId;
      }

      id = R.id.contactTextInfo;
      SectionDivider contactTextInfo = ViewBindings.findChildViewById(view, id);
      if (contactTextInfo == null) {
        break missingId;
      }

      id = R.id.notePayment;
      Notes notePayment = ViewBindings.findChildViewById(view, id);
      if (notePayment == null) {
        break missingId;
      }

      id = R.id.orderText;
      SectionDivider orderText = ViewBindings.findChildViewById(view, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.paymentSelect;
      ListItemUrbi paymentSelect = ViewBindings.findChildViewById(view, id);
      if (paymentSelect == null) {
        break missingId;
      }

      id = R.id.priceDiscount;
      AppCompatTextView priceDiscount = ViewBindings.findChildViewById(view, id);
      if (priceDiscount == null) {
        break missingId;
      }

      id = R.id.pricePurchase;
      AppCompatTextView pricePurchase = ViewBindings.findChildViewById(view, id);
      if (pricePurchase == null) {
        break missingId;
      }

      id = R.id.progressPayBar;
      LinearLayout progressPayBar = ViewBindings.findChildViewById(view, id);
      if (progressPayBar == null) {
        break missingId;
      }

      id = R.id.progressPayLabel;
      TextView progressPayLabel = ViewBindings.findChildViewById(view, id);
      if (progressPayLabel == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      StandardButton purchaseButton = ViewBindings.findChildViewById(view, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.redeemPromoList;
      ListItemUrbi redeemPromoList = ViewBindings.findChildViewById(view, id);
      if (redeemPromoList == null) {
        break missingId;
      }

      // The root is bound by cast instead of lookup because findChildViewById never matches the
      // root itself; a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout rootView = (CoordinatorLayout) view;

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(view, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(view, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.titlePurchase;
      AppCompatTextView titlePurchase = ViewBindings.findChildViewById(view, id);
      if (titlePurchase == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded; the root view fills both rootView_
      // and rootView.
      return new UrbipayPaymentLayoutBinding((CoordinatorLayout) view, cancelLabel, cardLayout,
          contactListItem, contactTextInfo, notePayment, orderText, paymentSelect, priceDiscount,
          pricePurchase, progressPayBar, progressPayLabel, purchaseButton, redeemPromoList, rootView,
          space1, space2, titlePurchase);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // absent view; it throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = view.getResources().getResourceName(id);
    // Any of the sixteen missing views is reported with this same exception type, differing only
    // in the name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
