/*
 * Wraps the tripo_switch_selector_item layout, whose root is the ListItemSwitch itself. That
 * single view is returned both by getRoot and as tripbookingSwitchSelector. Every inflate path
 * ends in bind, which only checks and casts the root and performs no child lookups.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemSwitch;

public final class TripoSwitchSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ListItemSwitch rootView;

  @NonNull
  public final ListItemSwitch tripbookingSwitchSelector;

  private TripoSwitchSelectorItemBinding(@NonNull ListItemSwitch rootView,
      @NonNull ListItemSwitch tripbookingSwitchSelector) {
    this.rootView = rootView;
    this.tripbookingSwitchSelector = tripbookingSwitchSelector;
  }

  @Override
  @NonNull
  public ListItemSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoSwitchSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoSwitchSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true.
    // Passing true with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.tripo_switch_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoSwitchSelectorItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView" before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The switch and the root are the same object. A root of any other type throws a
    // ClassCastException here, so no binding is built.
    ListItemSwitch tripbookingSwitchSelector = (ListItemSwitch) rootView;
    return new TripoSwitchSelectorItemBinding((ListItemSwitch) rootView,
        tripbookingSwitchSelector);
  }
}
