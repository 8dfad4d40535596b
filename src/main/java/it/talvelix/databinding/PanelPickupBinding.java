/*
 * Gives typed access to the four required children of the panel_pickup layout, whose root is a
 * LinearLayout: a text view for instructions, an ImageView and two styled text views. Both inflate
 * overloads build the tree and hand its root to bind. bind resolves the children by id and returns
 * an instance, or it throws and names the first child that is absent. getRoot then exposes the
 * root for display.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;

public final class PanelPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView pickupInstructions;

  @NonNull
  public final ImageView pickupPhoto;

  @NonNull
  public final OSRTextView pickupSubtitle;

  @NonNull
  public final OSBTextView pickupTitle;

  private PanelPickupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView pickupInstructions, @NonNull ImageView pickupPhoto,
      @NonNull OSRTextView pickupSubtitle, @NonNull OSBTextView pickupTitle) {
    this.rootView = rootView;
    this.pickupInstructions = pickupInstructions;
    this.pickupPhoto = pickupPhoto;
    this.pickupSubtitle = pickupSubtitle;
    this.pickupTitle = pickupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut has no parent, so the root gets no layout params derived from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static PanelPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later through addView lets the inflater compute layout
    // params that fit. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.panel_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPickupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order instructions, photo, subtitle, title. If only pickup_subtitle is
    // absent, id is R.id.pickup_subtitle at the break, and the message shows that resource's name.
    missingId: {
      id = R.id.pickup_instructions;
      AppCompatTextView pickupInstructions = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructions == null) {
        break missingId;
      }

      id = R.id.pickup_photo;
      ImageView pickupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pickupPhoto == null) {
        break missingId;
      }

      id = R.id.pickup_subtitle;
      OSRTextView pickupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupSubtitle == null) {
        break missingId;
      }

      id = R.id.pickup_title;
      OSBTextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new PanelPickupBinding((LinearLayout) rootView, pickupInstructions, pickupPhoto,
          pickupSubtitle, pickupTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // shows a readable id and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
