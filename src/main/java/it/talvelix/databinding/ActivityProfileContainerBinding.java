/*
 * Binds the profile container layout R.layout.activity_profile_container. bind finds the content
 * frame, the included divider and white toolbar, and root_content, and fails fast with the missing
 * view's resource name if any of them is absent. Unlike ActivityProfileBinding, root_content here
 * is a descendant found by id, not the root itself.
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

public final class ActivityProfileContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityProfileContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull DividerBinding divider,
      @NonNull RelativeLayout rootContent, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_profile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileContainerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is found as a plain View and then wrapped in DividerBinding.
      // DividerBinding.bind may throw if one of its own required views is missing.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.root_content;
      RelativeLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityProfileContainerBinding((FrameLayout) rootView, contentFrame,
          binding_divider, rootContent, binding_toolbar);
    }
    // This line runs only when a lookup broke out of the block. The message carries the resource
    // name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
