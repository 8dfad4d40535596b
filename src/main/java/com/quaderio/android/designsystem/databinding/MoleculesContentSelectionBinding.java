/*
 * Binds the molecules_content_selection layout: a LinearLayout root with text views rowOne, rowTwo
 * and textThree, a LinearLayout rowThree, and an image imageThree. inflate builds the tree from
 * the layout and returns bind's result. bind looks up the five children in a fixed order
 * (imageThree, rowOne, rowThree, rowTwo, textThree) and stores them in final fields. The first
 * null lookup stops the search and is reported as a NullPointerException with that child's
 * resource name, so a binding exists only when all five views are present.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class MoleculesContentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatTextView rowOne;

  /**
   * Unlike rowOne and rowTwo, this field is a LinearLayout container, not a text view.
   */
  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final AppCompatTextView rowTwo;

  @NonNull
  public final AppCompatTextView textThree;

  private MoleculesContentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatTextView rowOne,
      @NonNull LinearLayout rowThree, @NonNull AppCompatTextView rowTwo,
      @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.imageThree = imageThree;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesContentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesContentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment follows separately and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.molecules_content_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesContentSelectionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in alphabetical id order rather than row order, so with several views
      // missing the error names the first in this order. For example, if both rowOne and
      // imageThree are missing, the error reports imageThree.
      id = R.id.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.rowOne;
      AppCompatTextView rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowThree;
      // The result is cast to LinearLayout. A view of another class under rowThree throws
      // ClassCastException instead of being reported as missing.
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      AppCompatTextView rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups, and the root cast requires
      // a LinearLayout root.
      return new MoleculesContentSelectionBinding((LinearLayout) rootView, imageThree, rowOne,
          rowThree, rowTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
