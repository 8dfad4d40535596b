/*
 * Wraps the item_place layout: two text views, a button, a frame, an image and a nested divider
 * binding. inflate builds the tree and hands the root to bind, which finds each child by ID. bind
 * returns an instance only if every child exists. The divider is the one child stored as another
 * binding, built by passing its view to DividerBinding.bind.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressSub;

  /**
   * Holds the nested binding created from the view with ID divider, not that view itself.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final FrameLayout frameIconAddress;

  @NonNull
  public final ImageView iconAddress;

  private ItemPlaceBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView addressSub, @NonNull DividerBinding divider,
      @NonNull ImageButton favButton, @NonNull FrameLayout frameIconAddress,
      @NonNull ImageView iconAddress) {
    this.rootView = rootView;
    this.address = address;
    this.addressSub = addressSub;
    this.divider = divider;
    this.favButton = favButton;
    this.frameIconAddress = frameIconAddress;
    this.iconAddress = iconAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent because attachToRoot is false. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id records the ID being looked up, so a break reports exactly that view. For example, a
    // missing fav_button leaves id at R.id.fav_button after the first three lookups succeed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_sub;
      TextView addressSub = ViewBindings.findChildViewById(rootView, id);
      if (addressSub == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider view is first checked for presence like the others and then wrapped. The
      // constructor receives this binding, not the raw view.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.fav_button;
      ImageButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.frame_icon_address;
      FrameLayout frameIconAddress = ViewBindings.findChildViewById(rootView, id);
      if (frameIconAddress == null) {
        break missingId;
      }

      id = R.id.icon_address;
      ImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root type raises ClassCastException
      // here.
      return new ItemPlaceBinding((RelativeLayout) rootView, address, addressSub, binding_divider,
          favButton, frameIconAddress, iconAddress);
    }
    // Converts the recorded numeric ID to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
