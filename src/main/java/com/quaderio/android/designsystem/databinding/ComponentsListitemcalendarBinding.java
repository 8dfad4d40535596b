/*
 * Binds the components_listitemcalendar layout, whose root is a ConstraintLayout holding a
 * DoubleLabel, a guideline, an end icon and two text views. inflate creates the tree and hands its
 * root to bind, which can also be called on a view inflated elsewhere from the same layout. bind
 * looks up the children by id in field order, takes the root itself as listItemCalendarLayout, and
 * throws a NullPointerException naming the first id it cannot find. Once constructed, every field
 * is non-null, and listItemCalendarLayout and getRoot() are one object.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitemcalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleLabel doubleLabel1;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * Set from the root, not from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout listItemCalendarLayout;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  private ComponentsListitemcalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleLabel doubleLabel1, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconEnd, @NonNull ConstraintLayout listItemCalendarLayout,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.doubleLabel1 = doubleLabel1;
    this.guideline = guideline;
    this.iconEnd = iconEnd;
    this.listItemCalendarLayout = listItemCalendarLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. The view joins the
    // parent through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_listitemcalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemcalendarBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.doubleLabel1;
      // Searches beneath rootView only; a view carrying doubleLabel1 outside this tree is never
      // found.
      DoubleLabel doubleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabel1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, so a wrong root type is reported only if doubleLabel1,
      // guideline and iconEnd were found, and before textOne and textTwo are checked.
      ConstraintLayout listItemCalendarLayout = (ConstraintLayout) rootView;

      // The two text views are checked last. For example, with only textTwo missing, the first
      // five steps pass and id holds R.id.textTwo at the throw.
      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Reached only when all five id lookups succeed. The root is cast again for the rootView
      // argument, so two fields share one object.
      return new ComponentsListitemcalendarBinding((ConstraintLayout) rootView, doubleLabel1,
          guideline, iconEnd, listItemCalendarLayout, textOne, textTwo);
    }
    // Uses the id left by the failed lookup to build the message, for example one ending in
    // id/textTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
