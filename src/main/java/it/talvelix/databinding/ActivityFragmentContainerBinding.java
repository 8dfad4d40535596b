/*
 * Wraps the inflated activity_fragment_container layout in an object whose final fields hold its
 * content frame and the bindings for its divider and toolbar. Either inflate creates the views and
 * then calls bind, or a caller that already has the hierarchy calls bind directly. bind looks up
 * each child by id in a fixed order and builds the object only once all three are found.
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

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull DividerBinding divider,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout's own root
    // rather than parent, which is what bind needs; a non-null parent still supplies layout
    // params. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if content_frame is found but divider is not, id stays R.id.divider and the message
    // names that entry.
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
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException.
      return new ActivityFragmentContainerBinding((RelativeLayout) rootView, contentFrame,
          binding_divider, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
