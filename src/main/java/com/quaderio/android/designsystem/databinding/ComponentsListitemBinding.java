/*
 * Binds R.layout.components_listitem, exposing the IconLabel and LabelIcon children and the root
 * ConstraintLayout. inflate creates the view and passes it to bind, which looks up the two
 * children by ID and throws with the resource name of the first one that is missing.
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

public final class ComponentsListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconLabel iconLabel;

  @NonNull
  public final LabelIcon labelIcon;

  /**
   * Same object as rootView: bind assigns it by casting the root, so no ID lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout listitemLayout;

  private ComponentsListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLabel iconLabel, @NonNull LabelIcon labelIcon,
      @NonNull ConstraintLayout listitemLayout) {
    this.rootView = rootView;
    this.iconLabel = iconLabel;
    this.labelIcon = labelIcon;
    this.listitemLayout = listitemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attaching happens below. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.components_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iconLabel, then labelIcon. If both are absent, id still holds
    // R.id.iconLabel when the block exits, so only that name is reported.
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

      ConstraintLayout listitemLayout = (ConstraintLayout) rootView;

      return new ComponentsListitemBinding((ConstraintLayout) rootView, iconLabel, labelIcon,
          listitemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
