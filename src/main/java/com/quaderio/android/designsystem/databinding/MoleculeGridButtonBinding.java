/*
 * Binds the molecule_grid_button layout, a ConstraintLayout holding an image button, two text
 * labels and an image view, to typed fields. inflate creates the tree and calls bind. bind checks
 * four children by id and reuses the root as gridButtonLayout. It builds the binding only when all
 * four are present; otherwise it throws with the missing id's resource name.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class MoleculeGridButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton gridButtonImageIcon;

  @NonNull
  public final AppCompatTextView gridButtonLabel;

  /**
   * The same object as rootView, exposed publicly; bind takes it from a cast of the root rather
   * than a lookup.
   */
  @NonNull
  public final ConstraintLayout gridButtonLayout;

  @NonNull
  public final AppCompatImageView gridButtonNotificationDot;

  @NonNull
  public final AppCompatTextView gridButtonOfferLabel;

  private MoleculeGridButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton gridButtonImageIcon, @NonNull AppCompatTextView gridButtonLabel,
      @NonNull ConstraintLayout gridButtonLayout,
      @NonNull AppCompatImageView gridButtonNotificationDot,
      @NonNull AppCompatTextView gridButtonOfferLabel) {
    this.rootView = rootView;
    this.gridButtonImageIcon = gridButtonImageIcon;
    this.gridButtonLabel = gridButtonLabel;
    this.gridButtonLayout = gridButtonLayout;
    this.gridButtonNotificationDot = gridButtonNotificationDot;
    this.gridButtonOfferLabel = gridButtonOfferLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeGridButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent true only with a non-null parent. The inflater is told not to attach so
   * that it returns the inflated root, which is what bind needs.
   */
  @NonNull
  public static MoleculeGridButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_grid_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeGridButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order: image icon, label, notification dot, offer label. So when
    // both labels are missing, grid_button_label is the one reported.
    missingId: {
      id = R.id.grid_button_image_icon;
      AppCompatImageButton gridButtonImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridButtonImageIcon == null) {
        break missingId;
      }

      id = R.id.grid_button_label;
      AppCompatTextView gridButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (gridButtonLabel == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the notification dot and offer
      // label are checked.
      ConstraintLayout gridButtonLayout = (ConstraintLayout) rootView;

      id = R.id.grid_button_notification_dot;
      AppCompatImageView gridButtonNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (gridButtonNotificationDot == null) {
        break missingId;
      }

      id = R.id.grid_button_offer_label;
      AppCompatTextView gridButtonOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (gridButtonOfferLabel == null) {
        break missingId;
      }

      // rootView and gridButtonLayout receive the same object, so both point at the layout's root.
      return new MoleculeGridButtonBinding((ConstraintLayout) rootView, gridButtonImageIcon,
          gridButtonLabel, gridButtonLayout, gridButtonNotificationDot, gridButtonOfferLabel);
    }
    // After a break, id is the first absent child's id; for example, with only the offer label
    // missing, id is R.id.grid_button_offer_label and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
