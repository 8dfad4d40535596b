/*
 * Binds the wt_lsw1_view_hr layout, treating its LinearLayout root as addressContainer and finding
 * fleetName and icon within it. The inflate overloads inflate without attaching, call addView only
 * when attachToParent is true, and then call bind. bind fails with a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtLsw1ViewHrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView fleetName;

  @NonNull
  public final ImageView icon;

  private WtLsw1ViewHrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView fleetName,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.fleetName = fleetName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtLsw1ViewHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtLsw1ViewHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater what it needs for layout parameters, while attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wt_lsw1_view_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtLsw1ViewHrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout addressContainer = (LinearLayout) rootView;
    int id;
    // fleet_name is searched first, so when both children are absent only that id is reported.
    missingId: {
      id = R.id.fleet_name;
      TextView fleetName = ViewBindings.findChildViewById(rootView, id);
      if (fleetName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Returned only once both lookups have found their views.
      return new WtLsw1ViewHrBinding((LinearLayout) rootView, addressContainer, fleetName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
