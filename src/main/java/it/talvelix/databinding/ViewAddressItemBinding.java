/*
 * Binds the views of the view_address_item layout (add, delete and info buttons, the address text,
 * an icon and a disable overlay) to typed fields. inflate adds the layout's content straight into
 * the given parent and binds that parent, so the binding's root is the caller's container, not a
 * new view. bind alone finds the same ids under any root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewAddressItemBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton delete;

  /**
   * Looked up as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View disableOverlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton info;

  private ViewAddressItemBinding(@NonNull View rootView, @NonNull ImageButton add,
      @NonNull TextView address, @NonNull ImageButton delete, @NonNull View disableOverlay,
      @NonNull ImageView icon, @NonNull ImageButton info) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.delete = delete;
    this.disableOverlay = disableOverlay;
    this.icon = icon;
    this.info = info;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a clear message
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the content is added to parent at once, which is
    // why bind gets parent rather than the inflate result.
    inflater.inflate(R.layout.view_address_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Checks run in field order from add to info; the first missing view ends the block with id
    // still set to it.
    missingId: {
      id = R.id.add;
      ImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.disableOverlay;
      View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new ViewAddressItemBinding(rootView, add, address, delete, disableOverlay, icon, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
