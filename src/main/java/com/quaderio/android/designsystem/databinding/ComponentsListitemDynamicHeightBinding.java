/*
 * Keeps typed references to the IconLabel and LabelIcon inside the
 * components_listitem_dynamic_height layout, plus the root itself under a second name. Both
 * inflate overloads end in bind, which checks the two children in order and throws with the first
 * missing id.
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

public final class ComponentsListitemDynamicHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconLabel iconLabel;

  @NonNull
  public final LabelIcon labelIcon;

  /**
   * Same object as rootView: bind takes it by casting the root rather than searching, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout listitemLayout;

  private ComponentsListitemDynamicHeightBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentsListitemDynamicHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemDynamicHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_dynamic_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemDynamicHeightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // iconLabel is searched first, so if both children are absent the error names iconLabel, not
      // labelIcon.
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

      // No lookup is needed because this view is the root; the cast fails with ClassCastException,
      // not the NullPointerException below, if the root is another type.
      ConstraintLayout listitemLayout = (ConstraintLayout) rootView;

      return new ComponentsListitemDynamicHeightBinding((ConstraintLayout) rootView, iconLabel,
          labelIcon, listitemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
