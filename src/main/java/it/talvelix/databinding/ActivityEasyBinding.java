/*
 * Wraps the easy layout, whose only exposed view is its FrameLayout root, returned both by getRoot
 * and as rootContent. inflate loads the layout detached from any parent and passes it to bind,
 * which only checks for null and casts.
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

public final class ActivityEasyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContent;

  private ActivityEasyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContent) {
    this.rootView = rootView;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named "rootView". The cast below throws a
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootContent = (FrameLayout) rootView;

    return new ActivityEasyBinding((FrameLayout) rootView, rootContent);
  }
}
