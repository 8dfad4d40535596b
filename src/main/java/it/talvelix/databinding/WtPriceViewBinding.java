/*
 * Wraps an inflated price view so callers reach its child views through typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout resource and hands the root to
 * bind, or bind can be called directly on a view that is already inflated. bind resolves each
 * required child by id in a fixed order and wraps the divider in its own DividerBinding. It then
 * passes everything to the private constructor, so an instance only ever exists with every
 * reference filled. A missing child aborts the bind with an exception naming the first absent id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtPriceViewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; priceContainer holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by DividerBinding.bind over the view found under the divider id, so callers get a nested
   * binding rather than the raw view.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout iconsContainer;

  @NonNull
  public final TextView labelAsterisc;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelStrikeThrough;

  @NonNull
  public final LinearLayout price;

  /**
   * Not a separate child but the root itself, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout text;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final ImageView wtPriceArrow;

  private WtPriceViewBinding(@NonNull LinearLayout rootView, @NonNull DividerBinding divider,
      @NonNull RelativeLayout iconsContainer, @NonNull TextView labelAsterisc,
      @NonNull TextView labelPrice, @NonNull TextView labelStrikeThrough,
      @NonNull LinearLayout price, @NonNull LinearLayout priceContainer,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout text, @NonNull TextView txtPayment,
      @NonNull ImageView wtPriceArrow) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconsContainer = iconsContainer;
    this.labelAsterisc = labelAsterisc;
    this.labelPrice = labelPrice;
    this.labelStrikeThrough = labelStrikeThrough;
    this.price = price;
    this.priceContainer = priceContainer;
    this.progress = progress;
    this.text = text;
    this.txtPayment = txtPayment;
    this.wtPriceArrow = wtPriceArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so any layout params declared on the layout's root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards when asked; parent still
    // supplies layout params. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.wt_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. Checks run in this order and stop at the first gap: if label_price is missing, the
    // divider, icons_container and label_asterisc checks pass and id still holds R.id.label_price.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      id = R.id.icons_container;
      RelativeLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.label_asterisc;
      TextView labelAsterisc = ViewBindings.findChildViewById(rootView, id);
      if (labelAsterisc == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_strike_through;
      TextView labelStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (labelStrikeThrough == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById only searches below rootView and
      // would not match the root's own id; throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout priceContainer = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      ConstraintLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.wt_price_arrow;
      ImageView wtPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (wtPriceArrow == null) {
        break missingId;
      }

      return new WtPriceViewBinding((LinearLayout) rootView, dividerBinding, iconsContainer,
          labelAsterisc, labelPrice, labelStrikeThrough, price, priceContainer, progress, text,
          txtPayment, wtPriceArrow);
    }
    // Reached only by a break; turns the numeric id left from the failed step into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
