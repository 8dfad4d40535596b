/*
 * Binds the molecules_content_singleselection_doublelabel layout: a RelativeLayout root with a
 * required AppCompatCheckBox and a DoubleLabel view. inflate creates the tree from the layout,
 * adds it to a parent only on request, and returns bind's result. bind finds checkBox first and
 * doubleLabel second. If either is missing, it throws a NullPointerException carrying the resource
 * name of the first one missing, so a returned binding always holds both views.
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

public final class MoleculesContentSingleselectionDoublelabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * The view under the doubleLabel id must be a DoubleLabel, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final DoubleLabel doubleLabel;

  private MoleculesContentSingleselectionDoublelabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull DoubleLabel doubleLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.doubleLabel = doubleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesContentSingleselectionDoublelabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesContentSingleselectionDoublelabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. With
    // attachToParent true, it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.molecules_content_singleselection_doublelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesContentSingleselectionDoublelabelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById searches the root's subtree for the id and returns null when no such
      // view exists, which is the case the break handles.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.doubleLabel;
      DoubleLabel doubleLabel = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MoleculesContentSingleselectionDoublelabelBinding((RelativeLayout) rootView,
          checkBox, doubleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
