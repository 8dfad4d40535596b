/*
 * Gives typed access to the activity_multitappa_stages layout under a FrameLayout root: a
 * RecyclerView for stages, a SwipeRefreshLayout, and nested bindings for a divider and a toolbar.
 * inflate creates the hierarchy and calls bind, which resolves the four ids in order and throws on
 * the first missing one.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivityMultitappaStagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RecyclerView stageList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityMultitappaStagesBinding(@NonNull FrameLayout rootView,
      @NonNull DividerBinding divider, @NonNull RecyclerView stageList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.stageList = stageList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultitappaStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitappaStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the next step and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_multitappa_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultitappaStagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // divider and toolbar are each checked for null before their nested bind runs, so those bind
    // calls always receive a found view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.stage_list;
      RecyclerView stageList = ViewBindings.findChildViewById(rootView, id);
      if (stageList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // Returned only after all four lookups succeed; the FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityMultitappaStagesBinding((FrameLayout) rootView, binding_divider, stageList,
          swipeRefreshLayout, binding_toolbar);
    }
    // For example, a hierarchy lacking swipeRefreshLayout leaves id as R.id.swipeRefreshLayout,
    // and the exception message ends with that resource's "package:id/swipeRefreshLayout" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
