/*
 * Wraps the tripo_station_selection layout, whose root is itself the ListItemCompact. The binding
 * therefore exposes that one view twice, as getRoot and as stationItem. bind looks up no children
 * and only checks and casts the root.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemCompact;

public final class TripoStationSelectionBinding implements ViewBinding {
  @NonNull
  private final ListItemCompact rootView;

  @NonNull
  public final ListItemCompact stationItem;

  private TripoStationSelectionBinding(@NonNull ListItemCompact rootView,
      @NonNull ListItemCompact stationItem) {
    this.rootView = rootView;
    this.stationItem = stationItem;
  }

  @Override
  @NonNull
  public ListItemCompact getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoStationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoStationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added to parent
    // afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_station_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoStationSelectionBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" here rather than
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Both fields hold the same object. A root that is not a ListItemCompact fails here with a
    // ClassCastException.
    ListItemCompact stationItem = (ListItemCompact) rootView;
    return new TripoStationSelectionBinding((ListItemCompact) rootView, stationItem);
  }
}
