/*
 * Wraps an inflated list-item layout whose root view is also its only bound element, so getRoot
 * and seatSelectionItem return the same ListItemUrbi. Both inflate overloads end in bind, and bind
 * can also wrap a view inflated elsewhere.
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

public final class TripoTrainSeatSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  @NonNull
  public final ListItemUrbi seatSelectionItem;

  private TripoTrainSeatSelectionItemBinding(@NonNull ListItemUrbi rootView,
      @NonNull ListItemUrbi seatSelectionItem) {
    this.rootView = rootView;
    this.seatSelectionItem = seatSelectionItem;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrainSeatSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrainSeatSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached afterwards, so bind always
    // gets the inflated root. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tripo_train_seat_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrainSeatSelectionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of any other type fails with ClassCastException.
    ListItemUrbi seatSelectionItem = (ListItemUrbi) rootView;

    return new TripoTrainSeatSelectionItemBinding((ListItemUrbi) rootView, seatSelectionItem);
  }
}
