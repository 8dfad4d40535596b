/*
 * Binds the component_column_layout layout, a GridLayout root with three DoubleLabel children, to
 * typed fields. inflate builds the tree and hands it to bind. bind finds each label by id and
 * returns the binding, or throws a NullPointerException that names the first id it could not find.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final DoubleLabel doubleLabelOne;

  @NonNull
  public final DoubleLabel doubleLabelThree;

  @NonNull
  public final DoubleLabel doubleLabelTwo;

  private ComponentColumnLayoutBinding(@NonNull GridLayout rootView,
      @NonNull DoubleLabel doubleLabelOne, @NonNull DoubleLabel doubleLabelThree,
      @NonNull DoubleLabel doubleLabelTwo) {
    this.rootView = rootView;
    this.doubleLabelOne = doubleLabelOne;
    this.doubleLabelThree = doubleLabelThree;
    this.doubleLabelTwo = doubleLabelTwo;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attaching is done below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.component_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentColumnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failed id behind. The labels are
    // checked in the order One, Three, Two, so if Two and Three are both absent, the message names
    // doubleLabelThree.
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

      // The cast fails with ClassCastException if the layout's root is not a GridLayout.
      return new ComponentColumnLayoutBinding((GridLayout) rootView, doubleLabelOne,
          doubleLabelThree, doubleLabelTwo);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
