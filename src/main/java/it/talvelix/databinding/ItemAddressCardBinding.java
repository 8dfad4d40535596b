/*
 * Wraps the item_address_card layout, whose root is a RelativeLayout, in typed fields for its text
 * views, icons, icon frame and a divider. inflate builds the views and hands the root to bind.
 * bind looks up the seven required children in turn and stops at the first one absent, throwing a
 * NullPointerException with that view's resource name. The divider is exposed as a DividerBinding
 * rather than a plain view, built from the found view by DividerBinding.bind.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ItemAddressCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressSub;

  /**
   * Binding for the divider rather than the view itself, built in bind from the view found under
   * R.id.divider.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final FrameLayout frameIconAddress;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final ImageView menuIcon;

  private ItemAddressCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAddress,
      @NonNull TextView address, @NonNull TextView addressSub, @NonNull DividerBinding divider,
      @NonNull FrameLayout frameIconAddress, @NonNull ImageView iconAddress,
      @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.address = address;
    this.addressSub = addressSub;
    this.divider = divider;
    this.frameIconAddress = frameIconAddress;
    this.iconAddress = iconAddress;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides layout params here; attaching happens below through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_address;
      TextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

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
      // Looked up as a plain View and then wrapped by DividerBinding.bind. Anything that call
      // throws leaves this method before frame_icon_address and the later views are checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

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

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast fails with a ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ItemAddressCardBinding((RelativeLayout) rootView, addAddress, address, addressSub,
          binding_divider, frameIconAddress, iconAddress, menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
