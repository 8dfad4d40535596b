/*
 * Binds R.layout.components_listitem_checkbox, exposing a checkbox and a DoubleLabel under a
 * RelativeLayout root. inflate passes the new view to bind, which requires both children to be
 * present and the root to be a RelativeLayout.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitemCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Matched by R.id.startComponent and typed as DoubleLabel; a view with that ID but of another
   * type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DoubleLabel startComponent;

  private ComponentsListitemCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull DoubleLabel startComponent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.startComponent = startComponent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ComponentsListitemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID whose lookup returned null, and the code after the block turns
    // it into a resource name for the NullPointerException message.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.startComponent;
      DoubleLabel startComponent = ViewBindings.findChildViewById(rootView, id);
      if (startComponent == null) {
        break missingId;
      }

      return new ComponentsListitemCheckboxBinding((RelativeLayout) rootView, checkbox,
          startComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
