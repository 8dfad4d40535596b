/*
 * Wraps the tripo_trip_detail_item layout, whose root is itself a ListItemButtonDouble. The
 * binding therefore exposes that one view twice, as the root and as tripbookingTripDetail. No
 * child lookup happens, and bind only checks for null and casts.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble;

public final class TripoTripDetailItemBinding implements ViewBinding {
  @NonNull
  private final ListItemButtonDouble rootView;

  @NonNull
  public final ListItemButtonDouble tripbookingTripDetail;

  private TripoTripDetailItemBinding(@NonNull ListItemButtonDouble rootView,
      @NonNull ListItemButtonDouble tripbookingTripDetail) {
    this.rootView = rootView;
    this.tripbookingTripDetail = tripbookingTripDetail;
  }

  @Override
  @NonNull
  public ListItemButtonDouble getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTripDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTripDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params. addView
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_trip_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTripDetailItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type. When it succeeds,
    // rootView and tripbookingTripDetail are the same object.
    ListItemButtonDouble tripbookingTripDetail = (ListItemButtonDouble) rootView;

    return new TripoTripDetailItemBinding((ListItemButtonDouble) rootView, tripbookingTripDetail);
  }
}
