/*
 * Wraps an inflated block of four WTButtonView buttons and the linear container between them,
 * giving typed access to each. inflate inflates the layout resource and passes the root to bind,
 * which can also be called on a view inflated elsewhere. bind looks each button and the container
 * up by id in a fixed order, then builds the instance through the private constructor so all
 * fields are set once. A missing child stops the bind with an exception naming it.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

public final class WtTaxiButtonsViewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; taxiButtons holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WTButtonView bookBtn;

  @NonNull
  public final WTButtonView callNowButton;

  @NonNull
  public final LinearLayout callOrBookContainer;

  @NonNull
  public final WTButtonView getVoucherButton;

  @NonNull
  public final WTButtonView infoVoucherButton;

  /**
   * Assigned from the root by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout taxiButtons;

  private WtTaxiButtonsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WTButtonView bookBtn, @NonNull WTButtonView callNowButton,
      @NonNull LinearLayout callOrBookContainer, @NonNull WTButtonView getVoucherButton,
      @NonNull WTButtonView infoVoucherButton, @NonNull ConstraintLayout taxiButtons) {
    this.rootView = rootView;
    this.bookBtn = bookBtn;
    this.callNowButton = callNowButton;
    this.callOrBookContainer = callOrBookContainer;
    this.getVoucherButton = getVoucherButton;
    this.infoVoucherButton = infoVoucherButton;
    this.taxiButtons = taxiButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtTaxiButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the resource's root layout params are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtTaxiButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the view afterwards and then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.wt_taxi_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtTaxiButtonsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id holding the first missing view; for
    // example, if call_now_button is absent, book_btn passes and id remains R.id.call_now_button.
    missingId: {
      id = R.id.book_btn;
      WTButtonView bookBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.call_now_button;
      WTButtonView callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.call_or_book_container;
      LinearLayout callOrBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (callOrBookContainer == null) {
        break missingId;
      }

      id = R.id.get_voucher_button;
      WTButtonView getVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (getVoucherButton == null) {
        break missingId;
      }

      id = R.id.info_voucher_button;
      WTButtonView infoVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (infoVoucherButton == null) {
        break missingId;
      }

      // The root stands in here because findChildViewById searches only below rootView; the cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout taxiButtons = (ConstraintLayout) rootView;

      return new WtTaxiButtonsViewBinding((ConstraintLayout) rootView, bookBtn, callNowButton,
          callOrBookContainer, getVoucherButton, infoVoucherButton, taxiButtons);
    }
    // Reached only through a break; converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
