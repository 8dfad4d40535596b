/*
 * Binds the components_listitem_stepper_old layout: a ConstraintLayout root, also exposed as
 * stepperLayout, holding minus and plus images, a quantity and a type text view, an information
 * icon and a LinearLayout. inflate creates the layout and hands its root to bind. bind fetches six
 * children in a fixed order and throws with the first missing one's resource name, so no binding
 * exists with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsListitemStepperOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the layout itself is bound; bind does not check what it contains.
   */
  @NonNull
  public final LinearLayout stepperDescriptionLayout;

  @NonNull
  public final AppCompatImageView stepperInformationIcon;

  /**
   * Same object as rootView; bind gets it by cast, not lookup.
   */
  @NonNull
  public final ConstraintLayout stepperLayout;

  @NonNull
  public final AppCompatImageView stepperMinus;

  @NonNull
  public final AppCompatImageView stepperPlus;

  @NonNull
  public final AppCompatTextView stepperQuantityTextview;

  @NonNull
  public final AppCompatTextView stepperTypeTextview;

  private ComponentsListitemStepperOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout stepperDescriptionLayout,
      @NonNull AppCompatImageView stepperInformationIcon,
      @NonNull ConstraintLayout stepperLayout, @NonNull AppCompatImageView stepperMinus,
      @NonNull AppCompatImageView stepperPlus,
      @NonNull AppCompatTextView stepperQuantityTextview,
      @NonNull AppCompatTextView stepperTypeTextview) {
    this.rootView = rootView;
    this.stepperDescriptionLayout = stepperDescriptionLayout;
    this.stepperInformationIcon = stepperInformationIcon;
    this.stepperLayout = stepperLayout;
    this.stepperMinus = stepperMinus;
    this.stepperPlus = stepperPlus;
    this.stepperQuantityTextview = stepperQuantityTextview;
    this.stepperTypeTextview = stepperTypeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemStepperOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemStepperOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, not the parent; the parent
    // only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.components_listitem_stepper_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemStepperOldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids use snake_case, so the error message shows names such as
      // id/stepper_description_layout rather than the field names.
      id = R.id.stepper_description_layout;
      LinearLayout stepperDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.stepper_information_icon;
      AppCompatImageView stepperInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperInformationIcon == null) {
        break missingId;
      }

      // Cast placed between lookups; a wrong root type throws ClassCastException here, and id,
      // still holding stepper_information_icon, goes unused.
      ConstraintLayout stepperLayout = (ConstraintLayout) rootView;
      id = R.id.stepper_minus;
      AppCompatImageView stepperMinus = ViewBindings.findChildViewById(rootView, id);
      if (stepperMinus == null) {
        break missingId;
      }

      // Found only after stepper_minus; if stepper_minus is present but stepper_plus absent, id at
      // the break is stepper_plus and the message ends in id/stepper_plus.
      id = R.id.stepper_plus;
      AppCompatImageView stepperPlus = ViewBindings.findChildViewById(rootView, id);
      if (stepperPlus == null) {
        break missingId;
      }

      id = R.id.stepper_quantity_textview;
      AppCompatTextView stepperQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (stepperQuantityTextview == null) {
        break missingId;
      }

      id = R.id.stepper_type_textview;
      AppCompatTextView stepperTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (stepperTypeTextview == null) {
        break missingId;
      }

      // All six lookups passed; the root is cast once more for the rootView argument, yielding the
      // same object as stepperLayout.
      return new ComponentsListitemStepperOldBinding((ConstraintLayout) rootView,
          stepperDescriptionLayout, stepperInformationIcon, stepperLayout, stepperMinus, stepperPlus,
          stepperQuantityTextview, stepperTypeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
