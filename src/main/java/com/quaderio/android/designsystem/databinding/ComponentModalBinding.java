/*
 * Gives typed access to the four children of the modal layout: a DoubleChoice for its buttons, an
 * image, a message text and a title text. inflate builds the view tree and passes its root to
 * bind. bind looks up the four ids in order and returns a binding only if all of them resolve;
 * otherwise it throws a NullPointerException with the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.controls.DoubleChoice;

public final class ComponentModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleChoice modalButtons;

  @NonNull
  public final AppCompatImageView modalImage;

  @NonNull
  public final AppCompatTextView modalMessage;

  @NonNull
  public final AppCompatTextView modalTitle;

  /**
   * Private, because bind is the only place that creates instances, and only after all four
   * lookups succeed.
   */
  private ComponentModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleChoice modalButtons, @NonNull AppCompatImageView modalImage,
      @NonNull AppCompatTextView modalMessage, @NonNull AppCompatTextView modalTitle) {
    this.rootView = rootView;
    this.modalButtons = modalButtons;
    this.modalImage = modalImage;
    this.modalMessage = modalMessage;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false even when the caller asked to attach, then calling
    // addView, gives one path for both cases while the root is still sized for parent.
    View root = inflater.inflate(R.layout.component_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentModalBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // If modal_image is missing, the block is left at its check and the error below names
    // modal_image; modal_message and modal_title are not looked up.
    missingId: {
      id = R.id.modal_buttons;
      DoubleChoice modalButtons = ViewBindings.findChildViewById(rootView, id);
      if (modalButtons == null) {
        break missingId;
      }

      id = R.id.modal_image;
      AppCompatImageView modalImage = ViewBindings.findChildViewById(rootView, id);
      if (modalImage == null) {
        break missingId;
      }

      id = R.id.modal_message;
      AppCompatTextView modalMessage = ViewBindings.findChildViewById(rootView, id);
      if (modalMessage == null) {
        break missingId;
      }

      id = R.id.modal_title;
      AppCompatTextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws.
      return new ComponentModalBinding((ConstraintLayout) rootView, modalButtons, modalImage,
          modalMessage, modalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
