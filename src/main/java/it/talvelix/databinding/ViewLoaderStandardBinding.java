/*
 * Binds the standard loader layout, whose root is itself the loader frame, so bind needs no child
 * lookups and fails only on a null or non-FrameLayout root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class ViewLoaderStandardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout standardLoader;

  private ViewLoaderStandardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout standardLoader) {
    this.rootView = rootView;
    this.standardLoader = standardLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below decides attachment, while parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.view_loader_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderStandardBinding bind(@NonNull View rootView) {
    // Explicit null check gives a named exception, since there are no child lookups that would
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout standardLoader = (FrameLayout) rootView;

    return new ViewLoaderStandardBinding((FrameLayout) rootView, standardLoader);
  }
}
