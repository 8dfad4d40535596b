/*
 * Binds the stepper layout, exposing its decrease and increase buttons and a text view on a
 * ConstraintLayout root. Inflating goes through bind, which checks the three children in a fixed
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * The fields are final and public, so callers read the views from them directly and wire listeners
 * or text themselves. The class holds no stepper value or logic of its own.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.IconButton;

public final class MoleculesStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton decreaseButton;

  @NonNull
  public final IconButton increaseButton;

  @NonNull
  public final AppCompatTextView stepperText;

  private MoleculesStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton decreaseButton, @NonNull IconButton increaseButton,
      @NonNull AppCompatTextView stepperText) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.stepperText = stepperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecules_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesStepperBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // This is a labeled block: any break jumps past the return to the throw below, so one exit
    // path builds the message whichever lookup fails.
    missingId: {
      id = R.id.decreaseButton;
      IconButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      // For example, a layout with decreaseButton and stepperText but no increaseButton breaks
      // here, and the message names increaseButton; stepperText is never looked up.
      id = R.id.increaseButton;
      IconButton increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.stepperText;
      AppCompatTextView stepperText = ViewBindings.findChildViewById(rootView, id);
      if (stepperText == null) {
        break missingId;
      }

      // This line is only reached once all three lookups are non-null, and the root must also be a
      // ConstraintLayout or the cast throws.
      return new MoleculesStepperBinding((ConstraintLayout) rootView, decreaseButton, increaseButton,
          stepperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
