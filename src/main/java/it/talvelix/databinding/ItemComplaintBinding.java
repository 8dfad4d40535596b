/*
 * Binds the item_complaint layout, rooted at a LinearLayout, to a chevron image, a label text view
 * and a divider held as a nested DividerBinding. inflate makes the views and hands the root to
 * bind. bind finds ic_chevron, tv_label and upper_divider in that order, wraps the divider, and
 * throws naming the first missing id.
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
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final OSSemiBTextView tvLabel;

  /**
   * Same DividerBinding type as the address card's divider, but found under R.id.upper_divider
   * instead of R.id.divider.
   */
  @NonNull
  public final DividerBinding upperDivider;

  private ItemComplaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView icChevron,
      @NonNull OSSemiBTextView tvLabel, @NonNull DividerBinding upperDivider) {
    this.rootView = rootView;
    this.icChevron = icChevron;
    this.tvLabel = tvLabel;
    this.upperDivider = upperDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.tv_label;
      OSSemiBTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.upper_divider;
      View upperDivider = ViewBindings.findChildViewById(rootView, id);
      if (upperDivider == null) {
        break missingId;
      }
      // Built last, after all three lookups passed, so any exception at this step comes from
      // DividerBinding.bind itself and not from this method's id check.
      DividerBinding binding_upperDivider = DividerBinding.bind(upperDivider);

      return new ItemComplaintBinding((LinearLayout) rootView, icChevron, tvLabel,
          binding_upperDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
