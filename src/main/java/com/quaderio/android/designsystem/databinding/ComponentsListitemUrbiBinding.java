/*
 * Binds the components_listitem_urbi layout. inflate creates the view tree and passes its root to
 * bind, which finds the iconLabel, labelIcon and separator children by id and returns them, with
 * the root, in a new instance. A missing child stops bind with a NullPointerException that names
 * its id, so no instance ever has a null field. listitemLayout and the root returned by getRoot
 * are the same ConstraintLayout.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.IconLabel;
import com.quaderio.android.designsystem.molecules.content.LabelIcon;

public final class ComponentsListitemUrbiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconLabel iconLabel;

  @NonNull
  public final LabelIcon labelIcon;

  @NonNull
  public final ConstraintLayout listitemLayout;

  @NonNull
  public final AppCompatImageView separator;

  private ComponentsListitemUrbiBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLabel iconLabel, @NonNull LabelIcon labelIcon,
      @NonNull ConstraintLayout listitemLayout, @NonNull AppCompatImageView separator) {
    this.rootView = rootView;
    this.iconLabel = iconLabel;
    this.labelIcon = labelIcon;
    this.listitemLayout = listitemLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemUrbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemUrbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_listitem_urbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemUrbiBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.iconLabel;
      // Lookups run in field order, so when several views are absent the error names the first
      // one, iconLabel.
      IconLabel iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.labelIcon;
      LabelIcon labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before separator is checked.
      ConstraintLayout listitemLayout = (ConstraintLayout) rootView;

      id = R.id.separator;
      AppCompatImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ComponentsListitemUrbiBinding((ConstraintLayout) rootView, iconLabel, labelIcon,
          listitemLayout, separator);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
