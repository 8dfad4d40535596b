/*
 * Wraps a list-item layout whose root is a ListItemUrbi used as both rootView and twoLabelItem, so
 * both accessors return the same object. Inflation and direct binding both finish in bind, which
 * does no child lookup.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

public final class TripoTrenitaliaListItemLayoutLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  @NonNull
  public final ListItemUrbi twoLabelItem;

  private TripoTrenitaliaListItemLayoutLayoutBinding(@NonNull ListItemUrbi rootView,
      @NonNull ListItemUrbi twoLabelItem) {
    this.rootView = rootView;
    this.twoLabelItem = twoLabelItem;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrenitaliaListItemLayoutLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrenitaliaListItemLayoutLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root pointing at the inflated item that bind casts;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tripo_trenitalia_list_item_layout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrenitaliaListItemLayoutLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListItemUrbi throws ClassCastException at this cast.
    ListItemUrbi twoLabelItem = (ListItemUrbi) rootView;

    return new TripoTrenitaliaListItemLayoutLayoutBinding((ListItemUrbi) rootView, twoLabelItem);
  }
}
