/*
 * Binds a price tile: price, eta and method texts, two icons, a disableFilter overlay view, and
 * the root kept as priceContainer. Inflate builds the tree, optionally attaches it to the parent,
 * and calls bind. Bind resolves the six child ids in order and returns a holder only if all are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtPriceContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under disable_filter satisfies the lookup.
   */
  @NonNull
  public final View disableFilter;

  @NonNull
  public final TextView eta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout priceContainer;

  private WtPriceContainerBinding(@NonNull RelativeLayout rootView, @NonNull View disableFilter,
      @NonNull TextView eta, @NonNull ImageView icon, @NonNull ImageView iconMore,
      @NonNull TextView method, @NonNull TextView price,
      @NonNull RelativeLayout priceContainer) {
    this.rootView = rootView;
    this.disableFilter = disableFilter;
    this.eta = eta;
    this.icon = icon;
    this.iconMore = iconMore;
    this.method = method;
    this.price = price;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtPriceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wt_price_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtPriceContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.disable_filter;
      // Lookups start here and follow field order, so the first missing one in this sequence is
      // the id reported.
      View disableFilter = ViewBindings.findChildViewById(rootView, id);
      if (disableFilter == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Taken from the root itself after all lookups, because the child search never returns the
      // root; a top view that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout priceContainer = (RelativeLayout) rootView;

      // The same root object fills both rootView and priceContainer.
      return new WtPriceContainerBinding((RelativeLayout) rootView, disableFilter, eta, icon,
          iconMore, method, price, priceContainer);
    }
    // Only one id reaches the message, e.g. with eta and price both absent it names eta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
