/*
 * Keeps typed references to every view in the components_listitem_double_two layout so callers
 * reach them without further id lookups. inflate builds the layout and passes its root to bind,
 * and bind can also be called on a tree that already exists. bind fetches eight required children
 * in a fixed order and throws, naming the first absent one, before any binding exists.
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

public final class ComponentsListitemDoubleTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleLabel doubleLabelStart;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DoubleLabel labelEndOne;

  @NonNull
  public final AppCompatTextView labelThreeEnd;

  @NonNull
  public final AppCompatTextView labelThreeStart;

  @NonNull
  public final AppCompatTextView labelTwoEnd;

  @NonNull
  public final AppCompatTextView labelTwoStart;

  /**
   * Private, so every instance comes from bind after all eight children were found.
   */
  private ComponentsListitemDoubleTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleLabel doubleLabelStart, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icon, @NonNull DoubleLabel labelEndOne,
      @NonNull AppCompatTextView labelThreeEnd, @NonNull AppCompatTextView labelThreeStart,
      @NonNull AppCompatTextView labelTwoEnd, @NonNull AppCompatTextView labelTwoStart) {
    this.rootView = rootView;
    this.doubleLabelStart = doubleLabelStart;
    this.guideline = guideline;
    this.icon = icon;
    this.labelEndOne = labelEndOne;
    this.labelThreeEnd = labelThreeEnd;
    this.labelThreeStart = labelThreeStart;
    this.labelTwoEnd = labelTwoEnd;
    this.labelTwoStart = labelTwoStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemDoubleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemDoubleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent, while
    // a non-null parent still gives the root matching layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.components_listitem_double_two, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemDoubleTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails it still holds the id of the view
      // that was just searched for.
      id = R.id.doubleLabelStart;
      DoubleLabel doubleLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelEndOne;
      DoubleLabel labelEndOne = ViewBindings.findChildViewById(rootView, id);
      if (labelEndOne == null) {
        break missingId;
      }

      id = R.id.labelThreeEnd;
      AppCompatTextView labelThreeEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeEnd == null) {
        break missingId;
      }

      id = R.id.labelThreeStart;
      AppCompatTextView labelThreeStart = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeStart == null) {
        break missingId;
      }

      id = R.id.labelTwoEnd;
      AppCompatTextView labelTwoEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoEnd == null) {
        break missingId;
      }

      id = R.id.labelTwoStart;
      AppCompatTextView labelTwoStart = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoStart == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ComponentsListitemDoubleTwoBinding((ConstraintLayout) rootView, doubleLabelStart,
          guideline, icon, labelEndOne, labelThreeEnd, labelThreeStart, labelTwoEnd, labelTwoStart);
    }
    // getResourceName turns the int id into a readable package:id/name string; if labelTwoEnd is
    // the first absent view, the message ends with id/labelTwoEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
