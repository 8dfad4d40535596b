/*
 * Holds direct references to the views of the tripo_fragment_price_details layout: a LinearLayout
 * root, a text view, a list and a toolbar. inflate builds the tree and passes it to bind; bind can
 * also be called on an existing tree. bind resolves the three children by id and stops at the
 * first missing one with a NullPointerException that names it.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoFragmentPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView noItemToShow;

  @NonNull
  public final RecyclerView priceDetailsRv;

  @NonNull
  public final Toolbar priceDetailsToolbar;

  private TripoFragmentPriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView noItemToShow, @NonNull RecyclerView priceDetailsRv,
      @NonNull Toolbar priceDetailsToolbar) {
    this.rootView = rootView;
    this.noItemToShow = noItemToShow;
    this.priceDetailsRv = priceDetailsRv;
    this.priceDetailsToolbar = priceDetailsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of parent. Attaching is
    // done separately so bind never sees the parent.
    View root = inflater.inflate(R.layout.tripo_fragment_price_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentPriceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id keeps the value of the latest attempt. If
      // no_item_to_show is absent, the message names it even when the others are absent too.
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

      id = R.id.price_details_toolbar;
      Toolbar priceDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top element fails here with
      // ClassCastException.
      return new TripoFragmentPriceDetailsBinding((LinearLayout) rootView, noItemToShow,
          priceDetailsRv, priceDetailsToolbar);
    }
    // Only a break reaches this point; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
