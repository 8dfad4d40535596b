/*
 * Gives typed, non-null access to the views of the activity_complaint_new layout: a divider and a
 * toolbar, each wrapped in its own binding, and a FrameLayout with id fragment_container. The
 * inflate methods build the view tree and pass it to bind. bind checks ids in the order divider,
 * fragment_container, toolbar, and throws a NullPointerException carrying the resource name of the
 * first one absent.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivityComplaintNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not looked up: it is the root view itself, so it is the same instance getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityComplaintNewBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerBinding divider, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout rootContent, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; adding to it happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Binding the included divider may itself throw if that sub-layout lacks views it requires.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast comes before the toolbar lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the toolbar is checked.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityComplaintNewBinding((RelativeLayout) rootView, binding_divider,
          fragmentContainer, rootContent, binding_toolbar);
    }
    // Reached only by a break, so id is the last id assigned, the one just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
