/*
 * Wraps a layout whose single view is its ListItemCheckBox root, exposed both through getRoot()
 * and as tripbookingPassengerCheckboxItem. There are no children to find, so bind only checks and
 * casts the given view.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemCheckBox;

public final class TripoPassengerCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ListItemCheckBox rootView;

  @NonNull
  public final ListItemCheckBox tripbookingPassengerCheckboxItem;

  /**
   * Private; instances come only from bind, which passes the same object for both arguments.
   */
  private TripoPassengerCheckboxItemBinding(@NonNull ListItemCheckBox rootView,
      @NonNull ListItemCheckBox tripbookingPassengerCheckboxItem) {
    this.rootView = rootView;
    this.tripbookingPassengerCheckboxItem = tripbookingPassengerCheckboxItem;
  }

  @Override
  @NonNull
  public ListItemCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoPassengerCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPassengerCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_passenger_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPassengerCheckboxItemBinding bind(@NonNull View rootView) {
    // Without this test a null would pass the cast, since casting null succeeds in Java, and the
    // binding would be built holding null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListItemCheckBox tripbookingPassengerCheckboxItem = (ListItemCheckBox) rootView;

    return new TripoPassengerCheckboxItemBinding((ListItemCheckBox) rootView,
        tripbookingPassengerCheckboxItem);
  }
}
