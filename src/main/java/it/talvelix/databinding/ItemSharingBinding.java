/*
 * Wraps the item_sharing layout in references to two text views, of types OSBTextView and
 * OSRTextView, under a LinearLayout root. inflate creates the views and hands the root to bind,
 * which requires both children. A binding exists only when both lookups succeed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;

public final class ItemSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSBTextView sharingRoute;

  @NonNull
  public final OSRTextView sharingTime;

  private ItemSharingBinding(@NonNull LinearLayout rootView, @NonNull OSBTextView sharingRoute,
      @NonNull OSRTextView sharingTime) {
    this.rootView = rootView;
    this.sharingRoute = sharingRoute;
    this.sharingTime = sharingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds the current lookup's ID. A missing sharing_time breaks with id at
    // R.id.sharing_time, after sharing_route has been found.
    missingId: {
      id = R.id.sharing_route;
      OSBTextView sharingRoute = ViewBindings.findChildViewById(rootView, id);
      if (sharingRoute == null) {
        break missingId;
      }

      id = R.id.sharing_time;
      OSRTextView sharingTime = ViewBindings.findChildViewById(rootView, id);
      if (sharingTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSharingBinding((LinearLayout) rootView, sharingRoute, sharingTime);
    }
    // Turns the numeric ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
