/*
 * Binds the wt_lws1_planner layout: a LinearLayout root holding a divider, wrapped in its own
 * DividerBinding, and the rvFleets RecyclerView. The inflate overloads inflate detached, attach
 * through addView when asked and call bind. bind locates each child and throws naming the first
 * missing id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtLws1PlannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it is built from the child with id divider.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RecyclerView rvFleets;

  private WtLws1PlannerBinding(@NonNull LinearLayout rootView, @NonNull DividerBinding divider,
      @NonNull RecyclerView rvFleets) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvFleets = rvFleets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtLws1PlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtLws1PlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wt_lws1_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtLws1PlannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        // The null check comes before DividerBinding.bind, so that call receives only a view that
        // was found.
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.rvFleets;
      RecyclerView rvFleets = ViewBindings.findChildViewById(rootView, id);
      // A missing rvFleets ends the block with id still set to R.id.rvFleets for the error
      // message.
      if (rvFleets == null) {
        break missingId;
      }

      return new WtLws1PlannerBinding((LinearLayout) rootView, binding_divider, rvFleets);
    }
    // getResourceName yields the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
