/*
 * Holds direct references to the views of the tripo_fragment_price_confirm layout: a FrameLayout
 * root and four required children. An instance comes either from inflate, which builds the view
 * tree and passes it to bind, or from bind on a tree the caller already has. The private
 * constructor is reached only from bind. bind looks up each child by id and throws on the first
 * one it cannot find, so any instance it returns has every field set.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoFragmentPriceConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardButton blueButton;

  @NonNull
  public final AutoCompleteTextView noItemToShow;

  @NonNull
  public final RecyclerView priceDetailsRv;

  @NonNull
  public final ProgressBar tripbookingPaymentProgressbar;

  private TripoFragmentPriceConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull StandardButton blueButton, @NonNull AutoCompleteTextView noItemToShow,
      @NonNull RecyclerView priceDetailsRv, @NonNull ProgressBar tripbookingPaymentProgressbar) {
    this.rootView = rootView;
    this.blueButton = blueButton;
    this.noItemToShow = noItemToShow;
    this.priceDetailsRv = priceDetailsRv;
    this.tripbookingPaymentProgressbar = tripbookingPaymentProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentPriceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent. That root is what bind needs to cast. The parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.tripo_fragment_price_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentPriceConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reset before every lookup, so after a break it still holds the id that failed. The
      // checks run top to bottom, so if blueButton and price_details_rv are both absent, only
      // blueButton is reported.
      id = R.id.blueButton;
      StandardButton blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.no_item_to_show;
      AutoCompleteTextView noItemToShow = ViewBindings.findChildViewById(rootView, id);
      if (noItemToShow == null) {
        break missingId;
      }

      id = R.id.price_details_rv;
      RecyclerView priceDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsRv == null) {
        break missingId;
      }

      id = R.id.tripbooking_payment_progressbar;
      ProgressBar tripbookingPaymentProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingPaymentProgressbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new TripoFragmentPriceConfirmBinding((FrameLayout) rootView, blueButton, noItemToShow,
          priceDetailsRv, tripbookingPaymentProgressbar);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name, so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
