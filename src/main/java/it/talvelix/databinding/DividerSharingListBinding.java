/*
 * Binds the divider_sharing_list layout: inflate creates the root view and passes it to bind,
 * which rejects a null root and stores the root both as the binding root and as divider.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class DividerSharingListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final View divider;

  private DividerSharingListBinding(@NonNull View rootView, @Nullable View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerSharingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerSharingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; attaching happens in the next step so
    // that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.divider_sharing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerSharingListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerSharingListBinding(rootView, rootView);
  }
}
