/*
 * Binds R.layout.components_listitem_compact, exposing its IconLabel and LabelIcon children under
 * a ConstraintLayout root. inflate creates the view and hands it to bind, which finds both
 * children by ID and returns a new binding, or throws naming the first missing ID.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.IconLabel;
import com.quaderio.android.designsystem.molecules.content.LabelIcon;

/**
 * Unlike the components_listitem binding, no field here refers to the root under a second name, so
 * callers reach it only through getRoot.
 */
public final class ComponentsListitemCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconLabel iconLabel;

  @NonNull
  public final LabelIcon labelIcon;

  private ComponentsListitemCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLabel iconLabel, @NonNull LabelIcon labelIcon) {
    this.rootView = rootView;
    this.iconLabel = iconLabel;
    this.labelIcon = labelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root so bind can cast it. Attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.components_listitem_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemCompactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconLabel;
      IconLabel iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.labelIcon;
      LabelIcon labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ComponentsListitemCompactBinding((ConstraintLayout) rootView, iconLabel, labelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
