/*
 * Binds a layout whose LinearLayout root holds one required list-item view, exposed as
 * listItemButtonDouble. inflate builds the tree unattached, adds it to the parent only on request,
 * and hands it to bind, which resolves the single child or throws.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble;

public final class TripoPaxDetailDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemButtonDouble listItemButtonDouble;

  private TripoPaxDetailDelegateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemButtonDouble listItemButtonDouble) {
    this.rootView = rootView;
    this.listItemButtonDouble = listItemButtonDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoPaxDetailDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPaxDetailDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_pax_detail_delegate_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPaxDetailDelegateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always names this ID in the exception message.
      id = R.id.listItemButtonDouble;
      ListItemButtonDouble listItemButtonDouble = ViewBindings.findChildViewById(rootView, id);
      if (listItemButtonDouble == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with a
      // ClassCastException.
      return new TripoPaxDetailDelegateLayoutBinding((LinearLayout) rootView, listItemButtonDouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
