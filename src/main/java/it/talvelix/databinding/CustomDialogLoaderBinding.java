/*
 * Binds the custom_dialog_loader layout, whose only referenced view is its FrameLayout root. No
 * child lookup happens. bind checks rootView for null and then uses that same view for both
 * rootView and standardLoader, so the two fields always refer to one object.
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

public final class CustomDialogLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout standardLoader;

  private CustomDialogLoaderBinding(@NonNull FrameLayout rootView,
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
  public static CustomDialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLoaderBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no id lookup exists here that would otherwise fail on a
    // null view; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the loader view; a root that is not a FrameLayout fails this cast.
    FrameLayout standardLoader = (FrameLayout) rootView;

    return new CustomDialogLoaderBinding((FrameLayout) rootView, standardLoader);
  }
}
