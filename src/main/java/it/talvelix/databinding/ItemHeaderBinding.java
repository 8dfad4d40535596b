/*
 * Wraps the item_header layout, whose root is itself an OSRTextView, so the binding holds one view
 * under two names. Callers inflate a new view or bind an existing one, then read text or getRoot.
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

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final OSRTextView rootView;

  @NonNull
  public final OSRTextView text;

  private ItemHeaderBinding(@NonNull final OSRTextView rootView, @NonNull final OSRTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public OSRTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while still
    // returning the layout's own root instead of parent.
    final View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view, so text and rootView end up as the same object; a root of
    // any other class throws ClassCastException here.
    final OSRTextView text = (OSRTextView) rootView;

    return new ItemHeaderBinding((OSRTextView) rootView, text);
  }
}
