/*
 * Binds the components_listitembutton_listitemdouble layout: an IconDoubleLabel, a DoubleLabel and
 * an end icon inside a ConstraintLayout root. inflate creates the tree, adds it to a parent if
 * asked, and passes the root to bind. bind first takes the root as listItemButtonDoubleLayout,
 * then looks up the three children by id, giving up at the first one missing with a
 * NullPointerException naming it. A returned instance therefore has every field set, and
 * listItemButtonDoubleLayout is the same object as getRoot().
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
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;
import com.quaderio.android.designsystem.molecules.content.IconDoubleLabel;

public final class ComponentsListitembuttonListitemdoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout listItemButtonDoubleLayout;

  @NonNull
  public final IconDoubleLabel listItemButtonDoubleLayoutDoubleLabel1;

  @NonNull
  public final DoubleLabel listItemButtonDoubleLayoutDoubleLabel2;

  @NonNull
  public final AppCompatImageView listItemButtonDoubleLayoutIconEnd;

  private ComponentsListitembuttonListitemdoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemButtonDoubleLayout,
      @NonNull IconDoubleLabel listItemButtonDoubleLayoutDoubleLabel1,
      @NonNull DoubleLabel listItemButtonDoubleLayoutDoubleLabel2,
      @NonNull AppCompatImageView listItemButtonDoubleLayoutIconEnd) {
    this.rootView = rootView;
    this.listItemButtonDoubleLayout = listItemButtonDoubleLayout;
    this.listItemButtonDoubleLayoutDoubleLabel1 = listItemButtonDoubleLayoutDoubleLabel1;
    this.listItemButtonDoubleLayoutDoubleLabel2 = listItemButtonDoubleLayoutDoubleLabel2;
    this.listItemButtonDoubleLayoutIconEnd = listItemButtonDoubleLayoutIconEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitembuttonListitemdoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitembuttonListitemdoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent can supply layout params without the inflater attaching
    // the view. The explicit addView below does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.components_listitembutton_listitemdouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitembuttonListitemdoubleBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view in id.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is checked. Every break below comes after an
      // assignment to id, so id is always set when control reaches the throw.
      ConstraintLayout listItemButtonDoubleLayout = (ConstraintLayout) rootView;

      id = R.id.listItemButtonDoubleLayout_doubleLabel1;
      // The lookup casts to IconDoubleLabel, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      IconDoubleLabel listItemButtonDoubleLayoutDoubleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemButtonDoubleLayoutDoubleLabel1 == null) {
        break missingId;
      }

      id = R.id.listItemButtonDoubleLayout_doubleLabel2;
      DoubleLabel listItemButtonDoubleLayoutDoubleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemButtonDoubleLayoutDoubleLabel2 == null) {
        break missingId;
      }

      id = R.id.listItemButtonDoubleLayout_iconEnd;
      // Last of three checks; for example, with only the end icon absent, both labels are found
      // first and the message names listItemButtonDoubleLayout_iconEnd.
      AppCompatImageView listItemButtonDoubleLayoutIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (listItemButtonDoubleLayoutIconEnd == null) {
        break missingId;
      }

      return new ComponentsListitembuttonListitemdoubleBinding((ConstraintLayout) rootView,
          listItemButtonDoubleLayout, listItemButtonDoubleLayoutDoubleLabel1,
          listItemButtonDoubleLayoutDoubleLabel2, listItemButtonDoubleLayoutIconEnd);
    }
    // Turns the id of the failed lookup into its resource name, so the exception identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
