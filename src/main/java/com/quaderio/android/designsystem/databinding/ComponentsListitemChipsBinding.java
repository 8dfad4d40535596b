/*
 * Binds R.layout.components_listitem_chips, a ConstraintLayout holding a title and a body text,
 * start and end icons, two ChipLarge chips, a DoubleLabel of end texts and a Guideline. inflate
 * creates the view and bind resolves all eight children by ID, so every public field is non-null
 * once construction succeeds. When several children are absent, bind reports only the first in its
 * lookup order.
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
import com.quaderio.android.designsystem.molecules.ChipLarge;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitemChipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  /**
   * chip and chipTwo are distinct views of the same type, told apart only by their IDs R.id.chip
   * and R.id.chipTwo.
   */
  @NonNull
  public final ChipLarge chip;

  @NonNull
  public final ChipLarge chipTwo;

  @NonNull
  public final DoubleLabel endTexts;

  /**
   * A ConstraintLayout helper view that is required here like any other child, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatTextView title;

  private ComponentsListitemChipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView body, @NonNull ChipLarge chip, @NonNull ChipLarge chipTwo,
      @NonNull DoubleLabel endTexts, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.chip = chip;
    this.chipTwo = chipTwo;
    this.endTexts = endTexts;
    this.guideline = guideline;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflated root is what gets returned. parent only
    // supplies layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.components_listitem_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemChipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches; a null result jumps past the return to the throw, with
    // id naming that view. If only iconStart is missing, the first six checks pass and the message
    // names R.id.iconStart.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.chip;
      ChipLarge chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chipTwo;
      ChipLarge chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.endTexts;
      DoubleLabel endTexts = ViewBindings.findChildViewById(rootView, id);
      if (endTexts == null) {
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

      id = R.id.iconStart;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed view is not a
      // ConstraintLayout.
      return new ComponentsListitemChipsBinding((ConstraintLayout) rootView, body, chip, chipTwo,
          endTexts, guideline, iconEnd, iconStart, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
