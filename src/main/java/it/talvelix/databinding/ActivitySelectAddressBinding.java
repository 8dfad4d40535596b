/*
 * Binds the address selection screen, whose root is a FrameLayout, to a content container, the
 * root itself, and a search toolbar that comes from an included layout. inflate builds the tree
 * and passes it to bind, and bind creates the instance only if both id lookups succeed; otherwise
 * it throws naming the missing id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final ToolbarSearchViewBinding toolbar;

  private ActivitySelectAddressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout rootContent,
      @NonNull ToolbarSearchViewBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached explicitly below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction and reaches the exception at the end,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup is needed because rootContent is the root view itself, so rootContent and
      // getRoot() return the same FrameLayout.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSearchViewBinding binding_toolbar = ToolbarSearchViewBinding.bind(toolbar);

      return new ActivitySelectAddressBinding((FrameLayout) rootView, container, rootContent,
          binding_toolbar);
    }
    // The numeric id is converted to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
