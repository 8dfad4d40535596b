/*
 * Wraps the urbipay_payment_form_fragment_two layout: a LinearLayout root holding a FrameLayout
 * container, a multiline card-entry widget, a flipped-card image and a progress bar. inflate
 * builds the tree and passes it to bind, which finds the four children by id in a fixed order and
 * stops at the first one missing. A binding that is returned therefore always has every field set.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.urbipay.R;

import com.stripe.android.view.CardMultilineWidget;

public final class UrbipayPaymentFormFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardMultilineWidget creditCardForm;

  @NonNull
  public final AppCompatImageView imageFlippedCard;

  @NonNull
  public final ProgressBar progressBar;

  private UrbipayPaymentFormFragmentTwoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CardMultilineWidget creditCardForm,
      @NonNull AppCompatImageView imageFlippedCard, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.creditCardForm = creditCardForm;
    this.imageFlippedCard = imageFlippedCard;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbipayPaymentFormFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbipayPaymentFormFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself; when attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.urbipay_payment_form_fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbipayPaymentFormFragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the failing
    // child; for example, if credit_card_form is absent, imageFlippedCard and progress_bar are
    // never looked up and the message names credit_card_form.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.credit_card_form;
      CardMultilineWidget creditCardForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      id = R.id.imageFlippedCard;
      AppCompatImageView imageFlippedCard = ViewBindings.findChildViewById(rootView, id);
      if (imageFlippedCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, and this happens
      // only after all four children were found.
      return new UrbipayPaymentFormFragmentTwoBinding((LinearLayout) rootView, container,
          creditCardForm, imageFlippedCard, progressBar);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws its
    // own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
