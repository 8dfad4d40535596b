/*
 * Binds the item_from_favourite layout, a RelativeLayout with one required icon_address image, to
 * a typed field. inflate creates the views and passes the root to bind, which looks up
 * icon_address and either builds the binding or throws naming that id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ItemFromFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.icon_address, the same id the address card layout uses for its own icon.
   */
  @NonNull
  public final ImageView iconAddress;

  private ItemFromFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconAddress) {
    this.rootView = rootView;
    this.iconAddress = iconAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFromFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFromFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView below, so bind gets
    // the layout root itself.
    View root = inflater.inflate(R.layout.item_from_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFromFavouriteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.icon_address;
      ImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      // The single lookup passed; the cast requires the layout root to be a RelativeLayout.
      return new ItemFromFavouriteBinding((RelativeLayout) rootView, iconAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
