/*
 * Binds the list-item-with-icon layout, whose children are inflated straight into a parent, to
 * typed references. inflate adds the layout's content to the given parent and then binds with that
 * parent as root, so getRoot returns the caller's own group. bind finds two images, three text
 * views, an overlay view and a divider. It wraps the divider in its own DividerBinding and throws
 * naming the first missing child.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewListItemWithIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final View disableOverlay;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView titleView;

  private ViewListItemWithIconBinding(@NonNull View rootView, @NonNull ImageView check,
      @NonNull TextView descriptionView, @NonNull View disableOverlay,
      @NonNull DividerBinding divider, @NonNull ImageView leftIcon, @NonNull TextView rightLabel,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.check = check;
    this.descriptionView = descriptionView;
    this.disableOverlay = disableOverlay;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightLabel = rightLabel;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is inflated into it.
   */
  @NonNull
  public static ViewListItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a named NullPointerException for a null parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind(parent) then finds the
    // children inside parent.
    inflater.inflate(R.layout.view_list_item_with_icon, parent);
    return bind(parent);
  }

  /**
   * rootView is kept as a plain View with no cast, so any group holding these children can be
   * bound, such as a parent this layout was inflated into.
   */
  @NonNull
  public static ViewListItemWithIconBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.disableOverlay;
      View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider view is wrapped by DividerBinding.bind, so the divider field exposes that
      // binding instead of the raw view.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewListItemWithIconBinding(rootView, check, descriptionView, disableOverlay,
          binding_divider, leftIcon, rightLabel, titleView);
    }
    // id holds the lookup that failed. For example, if only titleView is missing, every earlier
    // lookup succeeds and the message names titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
