/*
 * Turns the tripo_addon_selection_item layout, whose root is one ListItemUrbi, into a typed
 * holder. Both inflate overloads end in bind. bind casts the root and exposes it twice, through
 * getRoot and through addonSelectionItem.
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

public final class TripoAddonSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  @NonNull
  public final ListItemUrbi addonSelectionItem;

  private TripoAddonSelectionItemBinding(@NonNull ListItemUrbi rootView,
      @NonNull ListItemUrbi addonSelectionItem) {
    this.rootView = rootView;
    this.addonSelectionItem = addonSelectionItem;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoAddonSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoAddonSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it still picks up the parent's
    // layout params. Attaching is a separate step, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tripo_addon_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoAddonSelectionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so both fields refer to the same object. A root of any
    // other type makes this cast throw ClassCastException.
    ListItemUrbi addonSelectionItem = (ListItemUrbi) rootView;

    return new TripoAddonSelectionItemBinding((ListItemUrbi) rootView, addonSelectionItem);
  }
}
