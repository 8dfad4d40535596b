/*
 * Binds the components_listitem_stepper layout: a separator image, a Stepper and an
 * IconDoubleLabel inside a ConstraintLayout root, which is also exposed as stepperLayout. Callers
 * reach the binding through inflate, which creates the layout and calls bind, or call bind
 * directly on an existing tree. bind finds the three children in field order and throws
 * NullPointerException naming the first that is absent.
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
import com.quaderio.android.designsystem.molecules.Stepper;
import com.quaderio.android.designsystem.molecules.content.IconDoubleLabel;

public final class ComponentsListitemStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView separator;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final IconDoubleLabel stepperIconLabel;

  /**
   * Same object as rootView, taken from the root by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout stepperLayout;

  private ComponentsListitemStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView separator, @NonNull Stepper stepper,
      @NonNull IconDoubleLabel stepperIconLabel, @NonNull ConstraintLayout stepperLayout) {
    this.rootView = rootView;
    this.separator = separator;
    this.stepper = stepper;
    this.stepperIconLabel = stepperIconLabel;
    this.stepperLayout = stepperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemStepperBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Search order is separator, stepper, stepperIconLabel; with stepper and stepperIconLabel
      // both absent, the error names stepper.
      id = R.id.separator;
      AppCompatImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.stepperIconLabel;
      IconDoubleLabel stepperIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepperIconLabel == null) {
        break missingId;
      }

      // Cast only after all three lookups passed, so a root of the wrong type surfaces as
      // ClassCastException rather than a missing-view error.
      ConstraintLayout stepperLayout = (ConstraintLayout) rootView;

      return new ComponentsListitemStepperBinding((ConstraintLayout) rootView, separator, stepper,
          stepperIconLabel, stepperLayout);
    }
    // The numeric id is turned into its resource name, for example one ending in
    // id/stepperIconLabel, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
