/*
 * Binds the tripo_booked_trip_selector layout, whose root is one ListItemCalendar. Both inflate
 * overloads delegate to bind. bind rejects a null root and casts it, exposing the same view as
 * getRoot and tripbookingBookedTripSelector.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemCalendar;

public final class TripoBookedTripSelectorBinding implements ViewBinding {
  @NonNull
  private final ListItemCalendar rootView;

  @NonNull
  public final ListItemCalendar tripbookingBookedTripSelector;

  private TripoBookedTripSelectorBinding(@NonNull ListItemCalendar rootView,
      @NonNull ListItemCalendar tripbookingBookedTripSelector) {
    this.rootView = rootView;
    this.tripbookingBookedTripSelector = tripbookingBookedTripSelector;
  }

  @Override
  @NonNull
  public ListItemCalendar getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoBookedTripSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoBookedTripSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root. The following addView does the
    // attaching instead, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_booked_trip_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoBookedTripSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups here, so the one cast is the only check on the layout's shape. It
    // throws ClassCastException if the root is not a ListItemCalendar.
    ListItemCalendar tripbookingBookedTripSelector = (ListItemCalendar) rootView;

    return new TripoBookedTripSelectorBinding((ListItemCalendar) rootView,
        tripbookingBookedTripSelector);
  }
}
