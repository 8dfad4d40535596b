/*
 * Binds the two children of the ncc_row layout, an image and a styled text view, to typed fields
 * so callers skip their own lookups. Both inflate overloads inflate the layout and hand its root
 * to bind, which also serves rows inflated elsewhere; bind resolves the children in order and
 * builds the immutable holder.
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

public final class NccRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nccRowIv;

  @NonNull
  public final OSSemiBTextView nccRowTv;

  private NccRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nccRowIv,
      @NonNull OSSemiBTextView nccRowTv) {
    this.rootView = rootView;
    this.nccRowIv = nccRowIv;
    this.nccRowTv = nccRowTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NccRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static NccRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ncc_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NccRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ncc_row_iv;
      ImageView nccRowIv = ViewBindings.findChildViewById(rootView, id);
      if (nccRowIv == null) {
        break missingId;
      }

      id = R.id.ncc_row_tv;
      OSSemiBTextView nccRowTv = ViewBindings.findChildViewById(rootView, id);
      if (nccRowTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails here with a
      // ClassCastException.
      return new NccRowBinding((RelativeLayout) rootView, nccRowIv, nccRowTv);
    }
    // If only the text view is absent, the message ends with its full resource name in
    // package:id/ncc_row_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
