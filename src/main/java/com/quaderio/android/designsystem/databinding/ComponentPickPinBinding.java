/*
 * Binds the pick-pin layout, exposing its label text, the label's container, the root itself under
 * layout_2, and a plain View named point. inflate creates the tree and calls bind. bind checks
 * label, label_container and point by id and returns a binding once all three are found, or throws
 * a NullPointerException naming the first one that is missing.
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

public final class ComponentPickPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * The same object as rootView, set from the root in bind rather than found by id lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Typed as a plain View, so any view class with the point id satisfies the lookup.
   */
  @NonNull
  public final View point;

  private ComponentPickPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ConstraintLayout labelContainer, @NonNull ConstraintLayout layout_2,
      @NonNull View point) {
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
  public static ComponentPickPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPickPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView call below does that when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_pick_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPickPinBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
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

      // findChildViewById searches only below the root, so the root is cast directly here. A root
      // that is not a ConstraintLayout throws at this cast before point is looked up.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new ComponentPickPinBinding((ConstraintLayout) rootView, label, labelContainer,
          layout2, point);
    }
    // id still holds whichever of label, label_container or point failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
