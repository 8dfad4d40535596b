/*
 * Wraps the item_info layout, whose root is a single OSRTextView, so the binding offers that same
 * view both as text and through getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final OSRTextView rootView;

  @NonNull
  public final OSRTextView text;

  private ItemInfoBinding(@NonNull final OSRTextView rootView, @NonNull final OSRTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public OSRTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent but false makes the inflater use parent's layout parameters and return the
    // layout root rather than parent.
    final View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView refer to one object; a root that is not an OSRTextView throws
    // ClassCastException.
    final OSRTextView text = (OSRTextView) rootView;

    return new ItemInfoBinding((OSRTextView) rootView, text);
  }
}
