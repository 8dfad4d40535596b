/*
 * Holds the views of the components_listitembutton_listitembuttoncolumn layout: an
 * IconDoubleLabel, a DoubleLabel and a guideline under a ConstraintLayout root. inflate creates
 * the layout and passes the root to bind. bind finds the three children by id and stops at the
 * first missing one with a NullPointerException naming it. Unlike the other bindings alongside it,
 * this one exposes the root only through getRoot, not as a public field.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;
import com.quaderio.android.designsystem.molecules.content.IconDoubleLabel;

public final class ComponentsListitembuttonListitembuttoncolumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed IconDoubleLabel, so the view with id doubleLabel1 must be of that class. A view of
   * another class under that id fails with ClassCastException at the lookup.
   */
  @NonNull
  public final IconDoubleLabel doubleLabel1;

  @NonNull
  public final DoubleLabel doubleLabel2;

  @NonNull
  public final Guideline guideline;

  private ComponentsListitembuttonListitembuttoncolumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconDoubleLabel doubleLabel1, @NonNull DoubleLabel doubleLabel2,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.doubleLabel1 = doubleLabel1;
    this.doubleLabel2 = doubleLabel2;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitembuttonListitembuttoncolumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitembuttonListitembuttoncolumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Adding the root is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_listitembutton_listitembuttoncolumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitembuttonListitembuttoncolumnBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view in id.
    int id;
    // Order decides the report: with both labels missing, the message names doubleLabel1, because
    // the block is left at the first failure.
    missingId: {
      id = R.id.doubleLabel1;
      IconDoubleLabel doubleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabel1 == null) {
        break missingId;
      }

      id = R.id.doubleLabel2;
      DoubleLabel doubleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabel2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when every child was found.
      return new ComponentsListitembuttonListitembuttoncolumnBinding((ConstraintLayout) rootView,
          doubleLabel1, doubleLabel2, guideline);
    }
    // id still holds the id of the lookup that broke out of the block, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
