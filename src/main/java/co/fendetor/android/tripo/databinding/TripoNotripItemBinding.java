/*
 * Binds a row layout with a LinearLayout root and one required image view, reached by id. Both
 * inflate overloads produce the view and pass it through bind, so the same checks apply whichever
 * entry point is used.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoNotripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconPaxDetail;

  private TripoNotripItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconPaxDetail) {
    this.rootView = rootView;
    this.iconPaxDetail = iconPaxDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoNotripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoNotripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand after inflating, so a null parent with attachToParent true fails
    // inside addView.
    View root = inflater.inflate(R.layout.tripo_notrip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoNotripItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, on a miss, the error below can resolve it to a resource
      // name such as package:id/icon_pax_detail.
      id = R.id.icon_pax_detail;
      AppCompatImageView iconPaxDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconPaxDetail == null) {
        break missingId;
      }

      // The cast is done last; a root of another type throws ClassCastException.
      return new TripoNotripItemBinding((LinearLayout) rootView, iconPaxDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
