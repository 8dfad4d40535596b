/*
 * Wraps the tripo_trip_type_item layout, whose root is itself a SegmentedBar. The binding holds
 * that single view under two names, the root and tripbookingTripTypeSelector. bind performs no
 * child search, only a null check and a cast.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.SegmentedBar;

public final class TripoTripTypeItemBinding implements ViewBinding {
  @NonNull
  private final SegmentedBar rootView;

  @NonNull
  public final SegmentedBar tripbookingTripTypeSelector;

  private TripoTripTypeItemBinding(@NonNull SegmentedBar rootView,
      @NonNull SegmentedBar tripbookingTripTypeSelector) {
    this.rootView = rootView;
    this.tripbookingTripTypeSelector = tripbookingTripTypeSelector;
  }

  @Override
  @NonNull
  public SegmentedBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTripTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTripTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_trip_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTripTypeItemBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // rootView. The NonNull annotation does not enforce anything at runtime, so the check is what
    // rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a SegmentedBar; otherwise both fields refer
    // to the same object.
    SegmentedBar tripbookingTripTypeSelector = (SegmentedBar) rootView;

    return new TripoTripTypeItemBinding((SegmentedBar) rootView, tripbookingTripTypeSelector);
  }
}
