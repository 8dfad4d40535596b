/*
 * Binds the sharing list screen, whose root is a vertical LinearLayout, to a divider, a ListView,
 * a SwipeRefreshLayout and a white toolbar. The inflate methods build the tree and pass it to
 * bind, which looks up each id in order and builds the instance through the private constructor
 * only when every lookup returns a view. rootContent is the root itself rather than a separate
 * child.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivitySharingFrgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final ListView sharingList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivitySharingFrgListBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBinding divider, @NonNull LinearLayout rootContent,
      @NonNull ListView sharingList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootContent = rootContent;
    this.sharingList = sharingList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingFrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingFrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot set to false so it only shapes the
    // layout params; the addView below attaches it when attachToParent is true, and that requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_sharing_frg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingFrgListBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores the id it is searching before the lookup, so a break from this block
    // leaves the failing id for the message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      // The root LinearLayout is reused as rootContent with no lookup, so the two always point to
      // the same view.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.sharing_list;
      ListView sharingList = ViewBindings.findChildViewById(rootView, id);
      if (sharingList == null) {
        break missingId;
      }

      // This id is camelCase in the resources, unlike the snake_case ids around it, so the
      // identifier must match exactly.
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

      // The construction is reached only after all four lookups have succeeded.
      return new ActivitySharingFrgListBinding((LinearLayout) rootView, binding_divider,
          rootContent, sharingList, swipeRefreshLayout, binding_toolbar);
    }
    // The failure is reported as a NullPointerException that carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
