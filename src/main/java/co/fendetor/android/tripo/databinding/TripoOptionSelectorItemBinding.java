/*
 * Wraps a layout whose root is a ListItemButtonColumn and exposes that same object twice, as
 * getRoot() and as tripbookingOptionSelector, so callers can use either name for one view.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemButtonColumn;

public final class TripoOptionSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ListItemButtonColumn rootView;

  @NonNull
  public final ListItemButtonColumn tripbookingOptionSelector;

  private TripoOptionSelectorItemBinding(@NonNull ListItemButtonColumn rootView,
      @NonNull ListItemButtonColumn tripbookingOptionSelector) {
    this.rootView = rootView;
    this.tripbookingOptionSelector = tripbookingOptionSelector;
  }

  @Override
  @NonNull
  public ListItemButtonColumn getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoOptionSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoOptionSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and, only when asked, added to parent afterwards; a null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.tripo_option_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoOptionSelectorItemBinding bind(@NonNull View rootView) {
    // No child is looked up, so the only checks are this null test and the cast below, which
    // throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListItemButtonColumn tripbookingOptionSelector = (ListItemButtonColumn) rootView;

    return new TripoOptionSelectorItemBinding((ListItemButtonColumn) rootView,
        tripbookingOptionSelector);
  }
}
