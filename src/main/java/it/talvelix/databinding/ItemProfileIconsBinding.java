/*
 * Wraps the item_profile_icons layout in references to two images and one text view under a
 * RelativeLayout root. inflate creates the views and passes the root to bind, which checks each
 * child by ID. bind returns a binding only when all three children are present, and fields never
 * change after construction.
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
import it.talvelix.ui.widgets.OSLTextView;

public final class ItemProfileIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final OSLTextView text;

  private ItemProfileIconsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull OSLTextView text) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. The caller's attachToParent choice is then
    // applied with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileIconsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the lookup in progress. If icon_right is absent, icon_left is found first and the
    // break leaves id at R.id.icon_right, so that name is reported.
    missingId: {
      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.text;
      OSLTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemProfileIconsBinding((RelativeLayout) rootView, iconLeft, iconRight, text);
    }
    // The numeric ID becomes a package:type/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
