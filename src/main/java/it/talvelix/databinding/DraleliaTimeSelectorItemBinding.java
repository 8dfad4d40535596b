/*
 * Exposes the dralelia_time_selector_item layout, a lone AppCompatTextView that serves both as
 * root and as text, with the same inflate and bind steps as the day item binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class DraleliaTimeSelectorItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private DraleliaTimeSelectorItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleliaTimeSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container from which to build layout parameters for the
    // item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleliaTimeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout parameters; the view is added
    // below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dralelia_time_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleliaTimeSelectorItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view becomes an exception with the message
    // "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView text = (AppCompatTextView) rootView;

    return new DraleliaTimeSelectorItemBinding((AppCompatTextView) rootView, text);
  }
}
