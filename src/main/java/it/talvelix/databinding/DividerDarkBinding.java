/*
 * Follows the same flow over the divider_dark layout: inflate loads the view and optionally adds
 * it to the parent, then bind wraps it and exposes the root itself as divider.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class DividerDarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final View divider;

  private DividerDarkBinding(@NonNull View rootView, @Nullable View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the root, but the view is only
    // added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.divider_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerDarkBinding(rootView, rootView);
  }
}
