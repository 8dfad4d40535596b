/*
 * Binds the tripo_date_time_item layout, whose root is one ListItemButtonColumn. Both inflate
 * overloads end in bind. bind rejects a null root and casts it, exposing the same view as getRoot
 * and tripbookingDateTimeSelector.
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

public final class TripoDateTimeItemBinding implements ViewBinding {
  @NonNull
  private final ListItemButtonColumn rootView;

  @NonNull
  public final ListItemButtonColumn tripbookingDateTimeSelector;

  private TripoDateTimeItemBinding(@NonNull ListItemButtonColumn rootView,
      @NonNull ListItemButtonColumn tripbookingDateTimeSelector) {
    this.rootView = rootView;
    this.tripbookingDateTimeSelector = tripbookingDateTimeSelector;
  }

  @Override
  @NonNull
  public ListItemButtonColumn getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoDateTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoDateTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout params from parent without adding the
    // root to it. Any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.tripo_date_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoDateTimeItemBinding bind(@NonNull View rootView) {
    // This check gives a null root an explicit NullPointerException with the message "rootView"
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the selector are one object. A root of another type throws ClassCastException
    // here.
    ListItemButtonColumn tripbookingDateTimeSelector = (ListItemButtonColumn) rootView;

    return new TripoDateTimeItemBinding((ListItemButtonColumn) rootView, tripbookingDateTimeSelector);
  }
}
