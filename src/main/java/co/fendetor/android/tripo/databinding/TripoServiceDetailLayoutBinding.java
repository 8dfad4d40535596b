/*
 * Turns the tripo_service_detail_layout layout into a typed holder whose ConstraintLayout root
 * must contain one GridLayout. Both inflate overloads end in bind, which looks the grid up by its
 * id under the root. If the grid is absent, bind throws a NullPointerException naming the
 * resource, so a caller never receives a binding with an empty field.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoServiceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridServices;

  private TripoServiceDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridServices) {
    this.rootView = rootView;
    this.gridServices = gridServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoServiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoServiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching (false) so that bind works on a standalone root, and
    // attaching happens after it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tripo_service_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoServiceDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared error path. The variable id still holds the
    // last id tried, so the message names the view that was not found.
    missingId: {
      id = R.id.grid_services;
      GridLayout gridServices = ViewBindings.findChildViewById(rootView, id);
      if (gridServices == null) {
        break missingId;
      }

      return new TripoServiceDetailLayoutBinding((ConstraintLayout) rootView, gridServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
