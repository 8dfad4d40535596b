/*
 * Binds the selection header layout, giving typed access to a Selection view named content and two
 * image views. inflate builds the tree and calls bind. bind looks up content, imageOne and
 * imageTwo in that order and returns the binding when all three are present. If one is absent, it
 * throws a NullPointerException that names the first missing id.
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
import com.quaderio.android.designsystem.molecules.content.Selection;

public final class ComponentSelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Selection view found by the content id; it is typed as Selection, so a view of another class
   * under that id would fail the generic assignment with a ClassCastException.
   */
  @NonNull
  public final Selection content;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Reached only from bind, after all three children have been checked for null.
   */
  private ComponentSelectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Selection content, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo) {
    this.rootView = rootView;
    this.content = content;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, as in the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView call below does it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectionHeaderBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // With imageOne missing, the block is left before imageTwo is searched, and the message names
    // imageOne.
    missingId: {
      id = R.id.content;
      Selection content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ComponentSelectionHeaderBinding((ConstraintLayout) rootView, content, imageOne,
          imageTwo);
    }
    // Turns the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
