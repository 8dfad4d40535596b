/*
 * Wraps a row layout made of a RelativeLayout root containing an image and a text view. Either
 * inflate overload inflates the row and passes the root to bind, which looks up the image first
 * and then the text and throws naming the first one that is absent. The returned object keeps both
 * children and the root for callers that fill in a row.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class DeliveryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final OSSemiBTextView nccRowTv;

  private DeliveryRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelivery,
      @NonNull OSSemiBTextView nccRowTv) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.nccRowTv = nccRowTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.delivery_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryRowBinding bind(@NonNull View rootView) {
    int id;
    // id holds the identifier of the lookup in progress, so a break reports the view that failed;
    // the image is checked before the text, so if both are missing only iv_delivery is named.
    missingId: {
      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ncc_row_tv;
      OSSemiBTextView nccRowTv = ViewBindings.findChildViewById(rootView, id);
      if (nccRowTv == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout; any other root type throws ClassCastException here
      // even when both children were found.
      return new DeliveryRowBinding((RelativeLayout) rootView, ivDelivery, nccRowTv);
    }
    // For example, if only ncc_row_tv is missing, id equals R.id.ncc_row_tv when the block exits,
    // and that entry's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
