/*
 * Wraps the item_from_event layout, which exposes no child views, so the binding only carries its
 * RelativeLayout root. inflate builds the layout, and bind casts the root without any id lookups.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class ItemFromEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFromEventBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFromEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFromEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_from_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFromEventBinding bind(@NonNull View rootView) {
    // There are no lookups to touch rootView, so this explicit check is what rejects null. Without
    // it, the cast would pass null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFromEventBinding((RelativeLayout) rootView);
  }
}
