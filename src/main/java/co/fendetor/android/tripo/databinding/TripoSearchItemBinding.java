/*
 * Binds a layout whose root is itself a SearchDouble, with no children looked up. bind casts the
 * given view once and stores it twice, so getRoot and tripbookingSearchStations return the same
 * object.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.SearchDouble;

public final class TripoSearchItemBinding implements ViewBinding {
  @NonNull
  private final SearchDouble rootView;

  @NonNull
  public final SearchDouble tripbookingSearchStations;

  private TripoSearchItemBinding(@NonNull SearchDouble rootView,
      @NonNull SearchDouble tripbookingSearchStations) {
    this.rootView = rootView;
    this.tripbookingSearchStations = tripbookingSearchStations;
  }

  @Override
  @NonNull
  public SearchDouble getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoSearchItemBinding bind(@NonNull View rootView) {
    // With nothing to look up there is no ID-lookup failure path; the only check is that a view
    // was given, failing with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with a ClassCastException.
    SearchDouble tripbookingSearchStations = (SearchDouble) rootView;

    return new TripoSearchItemBinding((SearchDouble) rootView, tripbookingSearchStations);
  }
}
