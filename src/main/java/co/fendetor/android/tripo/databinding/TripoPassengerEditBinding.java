/*
 * Binds a passenger row layout with a RelativeLayout root and four required children: two text
 * views, a container and a chips list item. bind looks up each one by id in turn and builds the
 * binding only when all four are found; otherwise it throws, naming the first missing one. Both
 * inflate overloads end in bind, so a layout that lost one of these ids fails at inflation time
 * rather than on first use.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemChipsComponent;

public final class TripoPassengerEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deletePassenger;

  @NonNull
  public final TextView editPassenger;

  @NonNull
  public final LinearLayoutCompat linearEditPassenger;

  @NonNull
  public final ListItemChipsComponent listItem;

  private TripoPassengerEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deletePassenger, @NonNull TextView editPassenger,
      @NonNull LinearLayoutCompat linearEditPassenger, @NonNull ListItemChipsComponent listItem) {
    this.rootView = rootView;
    this.deletePassenger = deletePassenger;
    this.editPassenger = editPassenger;
    this.linearEditPassenger = linearEditPassenger;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoPassengerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPassengerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request, so the returned binding's root is
    // always the inflated layout.
    View root = inflater.inflate(R.layout.tripo_passenger_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPassengerEditBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id. For example, if deletePassenger and editPassenger are found
    // but linearEditPassenger is not, the break leaves id at R.id.linearEditPassenger and listItem
    // is never looked up.
    int id;
    missingId: {
      id = R.id.deletePassenger;
      TextView deletePassenger = ViewBindings.findChildViewById(rootView, id);
      if (deletePassenger == null) {
        break missingId;
      }

      id = R.id.editPassenger;
      TextView editPassenger = ViewBindings.findChildViewById(rootView, id);
      if (editPassenger == null) {
        break missingId;
      }

      id = R.id.linearEditPassenger;
      LinearLayoutCompat linearEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (linearEditPassenger == null) {
        break missingId;
      }

      id = R.id.listItem;
      ListItemChipsComponent listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // Casting happens after the four lookups, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new TripoPassengerEditBinding((RelativeLayout) rootView, deletePassenger, editPassenger,
          linearEditPassenger, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
