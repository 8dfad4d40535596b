/*
 * Binds R.layout.components_listitem_column, a ConstraintLayout holding three DoubleLabel children
 * named One, Two and Three. inflate produces the view and bind finds each child by ID before
 * building the instance. A missing child ends in a NullPointerException carrying its resource
 * name.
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
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitemColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleLabel doubleLabelOne;

  /**
   * Declared, looked up and passed to the constructor in the order One, Three, Two, so callers
   * must match these by name and not by position in the parameter list.
   */
  @NonNull
  public final DoubleLabel doubleLabelThree;

  @NonNull
  public final DoubleLabel doubleLabelTwo;

  private ComponentsListitemColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleLabel doubleLabelOne, @NonNull DoubleLabel doubleLabelThree,
      @NonNull DoubleLabel doubleLabelTwo) {
    this.rootView = rootView;
    this.doubleLabelOne = doubleLabelOne;
    this.doubleLabelThree = doubleLabelThree;
    this.doubleLabelTwo = doubleLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.components_listitem_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemColumnBinding bind(@NonNull View rootView) {
    int id;
    // Because doubleLabelThree is searched before doubleLabelTwo, a layout lacking both reports
    // R.id.doubleLabelThree.
    missingId: {
      id = R.id.doubleLabelOne;
      DoubleLabel doubleLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelOne == null) {
        break missingId;
      }

      id = R.id.doubleLabelThree;
      DoubleLabel doubleLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelThree == null) {
        break missingId;
      }

      id = R.id.doubleLabelTwo;
      DoubleLabel doubleLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelTwo == null) {
        break missingId;
      }

      return new ComponentsListitemColumnBinding((ConstraintLayout) rootView, doubleLabelOne,
          doubleLabelThree, doubleLabelTwo);
    }
    // Only reached through a break, so id is always one of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
