/*
 * Wraps the tripo_insert_data_switch_selector_item layout, whose root is a single ListItemSwitch
 * with no children to look up. inflate creates and optionally attaches that view, then bind
 * null-checks it, casts it, and stores it twice.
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

public final class TripoInsertDataSwitchSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ListItemSwitch rootView;

  @NonNull
  public final ListItemSwitch tripbookingInsertDataSwitchSelectorItem;

  private TripoInsertDataSwitchSelectorItemBinding(@NonNull ListItemSwitch rootView,
      @NonNull ListItemSwitch tripbookingInsertDataSwitchSelectorItem) {
    this.rootView = rootView;
    this.tripbookingInsertDataSwitchSelectorItem = tripbookingInsertDataSwitchSelectorItem;
  }

  @Override
  @NonNull
  public ListItemSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInsertDataSwitchSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInsertDataSwitchSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching the view, while the parent still shapes its layout
    // parameters. The attachToParent branch below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_insert_data_switch_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInsertDataSwitchSelectorItemBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast unnoticed. With it, a null argument
    // throws a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ListItemSwitch throws ClassCastException here.
    ListItemSwitch tripbookingInsertDataSwitchSelectorItem = (ListItemSwitch) rootView;

    // The one switch view serves as both root and public field, so getRoot and
    // tripbookingInsertDataSwitchSelectorItem are the same instance.
    return new TripoInsertDataSwitchSelectorItemBinding(tripbookingInsertDataSwitchSelectorItem,
        tripbookingInsertDataSwitchSelectorItem);
  }
}
