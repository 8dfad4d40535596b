/*
 * Wraps the divider layout for view binding: inflate loads the layout and hands its root to bind,
 * which builds a binding whose divider field is that same root view, so no child lookups are
 * needed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final View divider;

  private DividerBinding(@NonNull View rootView, @Nullable View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching and added to parent afterwards, so when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding(rootView, rootView);
  }
}
