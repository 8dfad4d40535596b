/*
 * Binds the component_double_choice layout, a ConstraintLayout root with two compact buttons and a
 * Guideline, to typed fields. inflate builds the tree and hands it to bind. bind finds each child
 * by id and returns the binding, or throws a NullPointerException that names the first id it did
 * not find.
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
import com.quaderio.android.designsystem.components.controls.ButtonCompact;

public final class ComponentDoubleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCompact buttonEnd;

  @NonNull
  public final ButtonCompact buttonStart;

  @NonNull
  public final Guideline guideline;

  private ComponentDoubleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCompact buttonEnd, @NonNull ButtonCompact buttonStart,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonStart = buttonStart;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDoubleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDoubleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for its layout parameters but does not attach the view. Attaching
    // happens below on request, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.component_double_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDoubleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, which leaves the failed id in place after a break.
    // buttonEnd is checked before buttonStart, so if both are missing the message names buttonEnd.
    missingId: {
      id = R.id.buttonEnd;
      ButtonCompact buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      ButtonCompact buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ComponentDoubleChoiceBinding((ConstraintLayout) rootView, buttonEnd, buttonStart,
          guideline);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
