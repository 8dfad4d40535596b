/*
 * Binds the payment list screen layout: a toolbar, a RecyclerView for the list and a progress bar,
 * all under a FrameLayout root. inflate feeds the inflated root into bind, which resolves the
 * three children by id. bind keeps the root twice, as the private rootView_ returned by getRoot
 * and as the public rootView field.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.urbipay.R;

public final class UrbipayPaymentListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ProgressBar progressBarListCard;

  @NonNull
  public final RecyclerView recyclePayment;

  /**
   * Same FrameLayout as rootView_; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private UrbipayPaymentListLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ProgressBar progressBarListCard, @NonNull RecyclerView recyclePayment,
      @NonNull FrameLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.progressBarListCard = progressBarListCard;
    this.recyclePayment = recyclePayment;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UrbipayPaymentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbipayPaymentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that this layout's root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent.
    @NonNull View view = inflater.inflate(R.layout.urbipay_payment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UrbipayPaymentListLayoutBinding bind(@NonNull View view) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is written before each lookup, so on a break it names the first missing child in this
    // order: progress bar, then RecyclerView, then toolbar.
    missingId: {
      id = R.id.progress_bar_list_card;
      ProgressBar progressBarListCard = ViewBindings.findChildViewById(view, id);
      if (progressBarListCard == null) {
        break missingId;
      }

      id = R.id.recyclePayment;
      RecyclerView recyclePayment = ViewBindings.findChildViewById(view, id);
      if (recyclePayment == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is cast directly; a root that is
      // not a FrameLayout throws ClassCastException here, before the toolbar lookup runs.
      FrameLayout rootView = (FrameLayout) view;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all three children non-null, so none of the public fields holds null.
      return new UrbipayPaymentListLayoutBinding((FrameLayout) view, progressBarListCard,
          recyclePayment, rootView, toolbar);
    }
    // Converts the id to its resource name so the NullPointerException thrown next names the
    // missing child.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
