/*
 * Wraps a layout whose root is a single AppCompatTextView with no children to look up. bind only
 * checks for null and casts, and getRoot returns that same text view.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quaderio.android.designsystem.R;

public final class ComponentsDropdownListitemLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ComponentsDropdownListitemLabelBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsDropdownListitemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsDropdownListitemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_dropdown_listitem_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsDropdownListitemLabelBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is the only guard. Without it, a null root would
    // pass the cast and build a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException.
    return new ComponentsDropdownListitemLabelBinding((AppCompatTextView) rootView);
  }
}
