/*
 * Holds typed references to the views of the fragment_shared_help layout: a RecyclerView plus the
 * bindings of an included divider and an included white toolbar, under a LinearLayout root.
 * inflate produces the root and hands it to bind, which resolves three ids and throws for the
 * first one missing.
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

public final class FragmentSharedHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RecyclerView list;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private FragmentSharedHelpBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBinding divider, @NonNull RecyclerView list,
      @NonNull LinearLayout rootContent, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual below; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shared_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No break check is needed since the root is always present; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Like the divider, the toolbar is wrapped in its own binding as soon as it is found.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new FragmentSharedHelpBinding((LinearLayout) rootView, binding_divider, list,
          rootContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
