/*
 * Wraps the inflated large list-item layout so callers get typed references to its nine child
 * views without doing their own lookups. Either inflate overload inflates
 * R.layout.components_list_item_large and hands the root to bind, which finds each child by ID and
 * builds the instance through the private constructor. bind can also be called directly on a view
 * that is already inflated. All references are fixed at construction, and bind throws unless the
 * root is a RelativeLayout containing every listed ID.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;
import com.quaderio.android.designsystem.molecules.content.IconDoubleLabel;
import com.quaderio.android.designsystem.molecules.content.IconLabel;

public final class ComponentsListItemLargeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; unlike the public fields it is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout listItemEndElement;

  /**
   * Found by ID among the root's descendants, so it is a separate ConstraintLayout from rootView
   * even though its name matches the layout.
   */
  @NonNull
  public final ConstraintLayout listItemLarge;

  @NonNull
  public final DoubleLabel listItemLargeDoubleLabelEnd;

  @NonNull
  public final IconDoubleLabel listItemLargeDoubleLabelStart;

  @NonNull
  public final AppCompatImageView listItemLargeIconEnd;

  @NonNull
  public final IconLabel listItemLargeIconLabelStart;

  @NonNull
  public final AppCompatTextView listItemLargeLabelEnd;

  @NonNull
  public final AppCompatImageView listItemLargeSeparator;

  @NonNull
  public final FrameLayout listItemStartElement;

  /**
   * Private, so instances come only from bind, which passes only views it has found under
   * rootView.
   */
  private ComponentsListItemLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout listItemEndElement, @NonNull ConstraintLayout listItemLarge,
      @NonNull DoubleLabel listItemLargeDoubleLabelEnd,
      @NonNull IconDoubleLabel listItemLargeDoubleLabelStart,
      @NonNull AppCompatImageView listItemLargeIconEnd,
      @NonNull IconLabel listItemLargeIconLabelStart,
      @NonNull AppCompatTextView listItemLargeLabelEnd,
      @NonNull AppCompatImageView listItemLargeSeparator,
      @NonNull FrameLayout listItemStartElement) {
    this.rootView = rootView;
    this.listItemEndElement = listItemEndElement;
    this.listItemLarge = listItemLarge;
    this.listItemLargeDoubleLabelEnd = listItemLargeDoubleLabelEnd;
    this.listItemLargeDoubleLabelStart = listItemLargeDoubleLabelStart;
    this.listItemLargeIconEnd = listItemLargeIconEnd;
    this.listItemLargeIconLabelStart = listItemLargeIconLabelStart;
    this.listItemLargeLabelEnd = listItemLargeLabelEnd;
    this.listItemLargeSeparator = listItemLargeSeparator;
    this.listItemStartElement = listItemStartElement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created with no parent, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static ComponentsListItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that container, but always
    // passes false for attach, so bind receives the inflated root and not parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.components_list_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListItemLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first missing view in lookup order. For example, if only listItemLarge is
    // absent, the listItemEndElement check passes and id ends as R.id.listItemLarge.
    missingId: {
      id = R.id.listItemEndElement;
      ConstraintLayout listItemEndElement = ViewBindings.findChildViewById(rootView, id);
      if (listItemEndElement == null) {
        break missingId;
      }

      id = R.id.listItemLarge;
      ConstraintLayout listItemLarge = ViewBindings.findChildViewById(rootView, id);
      if (listItemLarge == null) {
        break missingId;
      }

      id = R.id.listItemLarge_DoubleLabelEnd;
      DoubleLabel listItemLargeDoubleLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (listItemLargeDoubleLabelEnd == null) {
        break missingId;
      }

      id = R.id.listItemLarge_DoubleLabelStart;
      IconDoubleLabel listItemLargeDoubleLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (listItemLargeDoubleLabelStart == null) {
        break missingId;
      }

      id = R.id.listItemLarge_iconEnd;
      AppCompatImageView listItemLargeIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (listItemLargeIconEnd == null) {
        break missingId;
      }

      id = R.id.listItemLarge_IconLabelStart;
      IconLabel listItemLargeIconLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (listItemLargeIconLabelStart == null) {
        break missingId;
      }

      id = R.id.listItemLarge_LabelEnd;
      AppCompatTextView listItemLargeLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (listItemLargeLabelEnd == null) {
        break missingId;
      }

      id = R.id.listItemLarge_separator;
      AppCompatImageView listItemLargeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listItemLargeSeparator == null) {
        break missingId;
      }

      id = R.id.listItemStartElement;
      FrameLayout listItemStartElement = ViewBindings.findChildViewById(rootView, id);
      if (listItemStartElement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all nine
      // children were found.
      return new ComponentsListItemLargeBinding((RelativeLayout) rootView, listItemEndElement,
          listItemLarge, listItemLargeDoubleLabelEnd, listItemLargeDoubleLabelStart,
          listItemLargeIconEnd, listItemLargeIconLabelStart, listItemLargeLabelEnd,
          listItemLargeSeparator, listItemStartElement);
    }
    // Reached only by a break; getResourceName turns the integer ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
