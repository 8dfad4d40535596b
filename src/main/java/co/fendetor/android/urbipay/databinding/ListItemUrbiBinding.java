/*
 * Wraps the list_item_urbi layout, whose root is a ListItemUrbi. The root is exposed twice,
 * through getRoot and through the beListItem field, and both refer to the same object.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

public final class ListItemUrbiBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  @NonNull
  public final ListItemUrbi beListItem;

  private ListItemUrbiBinding(@NonNull ListItemUrbi rootView, @NonNull ListItemUrbi beListItem) {
    this.rootView = rootView;
    this.beListItem = beListItem;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUrbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUrbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding wraps the layout root; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_urbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUrbiBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // beListItem is the root itself, not a child found by id, so no missing-view check is needed;
    // the cast throws ClassCastException for a view of another type.
    ListItemUrbi beListItem = (ListItemUrbi) rootView;

    return new ListItemUrbiBinding((ListItemUrbi) rootView, beListItem);
  }
}
