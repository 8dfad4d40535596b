/*
 * Binds the components_listitem_single_selection layout: an IconLabel and a RadioButton inside a
 * ConstraintLayout root that is also exposed as listitemLayout. inflate builds the layout and
 * passes its root to bind, which looks the two children up in order and throws with the first
 * missing one's resource name.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.IconLabel;

public final class ComponentsListitemSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconLabel iconLabel;

  /**
   * Holds the root view again, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout listitemLayout;

  @NonNull
  public final RadioButton radioButton;

  private ComponentsListitemSingleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLabel iconLabel, @NonNull ConstraintLayout listitemLayout,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.iconLabel = iconLabel;
    this.listitemLayout = listitemLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemSingleSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iconLabel;
      IconLabel iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      // This cast sits between the two lookups and needs no id check; if the root is not a
      // ConstraintLayout it throws ClassCastException while id still names iconLabel, but that id
      // is never reported.
      ConstraintLayout listitemLayout = (ConstraintLayout) rootView;
      // The resource id is radio_button while the field is radioButton, so a failure here reports
      // the name id/radio_button.
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ComponentsListitemSingleSelectionBinding((ConstraintLayout) rootView, iconLabel,
          listitemLayout, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
