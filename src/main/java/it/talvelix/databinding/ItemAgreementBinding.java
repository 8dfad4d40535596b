/*
 * Gives typed access to the views of the item_agreement layout: a row rooted at a LinearLayout,
 * with a logo, a chevron, a divider and four promo text views. inflate creates the views and calls
 * bind. bind checks each required id in a fixed order and wraps the divider view in a
 * DividerSharingListBinding before building the binding. If any lookup returns null, the labelled
 * block is left and a NullPointerException names the missing resource, so callers never receive a
 * binding with an absent field.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ItemAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementChevron;

  @NonNull
  public final ImageView agreementLogo;

  /**
   * Nested binding built from the view under R.id.divider, using DividerSharingListBinding rather
   * than the DividerBinding that the address card and complaint items use.
   */
  @NonNull
  public final DividerSharingListBinding divider;

  @NonNull
  public final OSRTextView promoDescription;

  @NonNull
  public final OSBTextView promoDiscount;

  @NonNull
  public final OSBTextView promoTitleBold;

  @NonNull
  public final OSSemiBTextView promoTitleSemiBold;

  private ItemAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreementChevron,
      @NonNull ImageView agreementLogo, @NonNull DividerSharingListBinding divider,
      @NonNull OSRTextView promoDescription, @NonNull OSBTextView promoDiscount,
      @NonNull OSBTextView promoTitleBold, @NonNull OSSemiBTextView promoTitleSemiBold) {
    this.rootView = rootView;
    this.agreementChevron = agreementChevron;
    this.agreementLogo = agreementLogo;
    this.divider = divider;
    this.promoDescription = promoDescription;
    this.promoDiscount = promoDiscount;
    this.promoTitleBold = promoTitleBold;
    this.promoTitleSemiBold = promoTitleSemiBold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is used only for layout params, and addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.item_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.agreement_chevron;
      ImageView agreementChevron = ViewBindings.findChildViewById(rootView, id);
      if (agreementChevron == null) {
        break missingId;
      }

      id = R.id.agreement_logo;
      ImageView agreementLogo = ViewBindings.findChildViewById(rootView, id);
      if (agreementLogo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wrapped right after its null check. If DividerSharingListBinding.bind throws, the four
      // promo views are not looked up at all.
      DividerSharingListBinding binding_divider = DividerSharingListBinding.bind(divider);

      id = R.id.promo_description;
      OSRTextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promo_discount;
      OSBTextView promoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscount == null) {
        break missingId;
      }

      id = R.id.promo_title_bold;
      OSBTextView promoTitleBold = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleBold == null) {
        break missingId;
      }

      id = R.id.promo_title_semi_bold;
      OSSemiBTextView promoTitleSemiBold = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleSemiBold == null) {
        break missingId;
      }

      return new ItemAgreementBinding((LinearLayout) rootView, agreementChevron, agreementLogo,
          binding_divider, promoDescription, promoDiscount, promoTitleBold, promoTitleSemiBold);
    }
    // Reached only by a break. getResourceName turns the int id into the resource's name, so a
    // missing promo_discount view is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
