/*
 * Gives typed access to the views of the components_listitembigicon layout. inflate builds the
 * tree, adds the root to a parent if asked, and hands it to bind. bind finds the background
 * layout, start double label, guideline and icon by id in that order, and treats the root as
 * listitemLayout. The first child not found stops bind with a NullPointerException carrying its
 * resource name; otherwise every field is set and none is null.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitembigiconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final DoubleLabel doubleLabelStart;

  @NonNull
  public final Guideline guidelineSx;

  @NonNull
  public final ImageView listItemBigIconIcon;

  /**
   * The same object as the private root, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout listitemLayout;

  private ComponentsListitembigiconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull DoubleLabel doubleLabelStart,
      @NonNull Guideline guidelineSx, @NonNull ImageView listItemBigIconIcon,
      @NonNull ConstraintLayout listitemLayout) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.doubleLabelStart = doubleLabelStart;
    this.guidelineSx = guidelineSx;
    this.listItemBigIconIcon = listItemBigIconIcon;
    this.listitemLayout = listitemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitembigiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitembigiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only to build layout params. The root is added
    // to it below, when attachToParent is true and parent is non-null, and only then bound.
    View root = inflater.inflate(R.layout.components_listitembigicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitembigiconBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.background_layout;
      // findChildViewById searches only beneath rootView, so a root that itself carries one of
      // these ids does not satisfy the lookup.
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.doubleLabelStart;
      DoubleLabel doubleLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelStart == null) {
        break missingId;
      }

      id = R.id.guideline_sx;
      Guideline guidelineSx = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSx == null) {
        break missingId;
      }

      id = R.id.listItemBigIcon_icon;
      ImageView listItemBigIconIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemBigIconIcon == null) {
        break missingId;
      }

      // Cast after the four lookups, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      ConstraintLayout listitemLayout = (ConstraintLayout) rootView;

      return new ComponentsListitembigiconBinding((ConstraintLayout) rootView, backgroundLayout,
          doubleLabelStart, guidelineSx, listItemBigIconIcon, listitemLayout);
    }
    // For example, if the icon is absent, id still holds R.id.listItemBigIcon_icon and the message
    // ends with id/listItemBigIcon_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
