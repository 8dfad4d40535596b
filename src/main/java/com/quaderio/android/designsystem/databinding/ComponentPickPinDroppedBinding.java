/*
 * Binds the dropped variant of the pick-pin layout. It has the same shape as the other pick-pin
 * binding, with label, label container, the root as layout_2 and a plain View point, but it
 * inflates component_pick_pin_dropped. inflate always passes the new root to bind. bind requires
 * the three id lookups to succeed and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentPickPinDroppedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * Holds the root again; bind assigns it by casting rootView, because the root cannot be found
   * among its own children.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Declared as View, so the lookup accepts any view type with that id.
   */
  @NonNull
  public final View point;

  private ComponentPickPinDroppedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull ConstraintLayout labelContainer,
      @NonNull ConstraintLayout layout_2, @NonNull View point) {
    this.rootView = rootView;
    this.label = label;
    this.labelContainer = labelContainer;
    this.layout_2 = layout_2;
    this.point = point;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPickPinDroppedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPickPinDroppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater derive layout parameters for the
    // root; attaching is done only by the addView call below.
    View root = inflater.inflate(R.layout.component_pick_pin_dropped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPickPinDroppedBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Checks run as label, label_container, point. If only point is missing, both earlier views
    // are found and the message names point.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_container;
      ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // Cast rather than looked up; this throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new ComponentPickPinDroppedBinding((ConstraintLayout) rootView, label, labelContainer,
          layout2, point);
    }
    // Runs only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
