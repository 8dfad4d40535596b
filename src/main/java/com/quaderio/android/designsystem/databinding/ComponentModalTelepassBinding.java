/*
 * Holds typed references to the image, title and message of a modal layout whose root is a
 * LinearLayoutCompat, plus a negative and a positive StandardButton. The inflate overloads create
 * the view tree and defer to bind, which is also the entry point for a root that is already
 * inflated. bind looks up the five children by id in turn, and all of them must exist. The first
 * one that does not exist ends binding with a NullPointerException that names it. The two buttons
 * are separate fields, so each can be configured on its own.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class ComponentModalTelepassBinding implements ViewBinding {
  /**
   * Private root that getRoot returns with its LinearLayoutCompat type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView modalImage;

  @NonNull
  public final AppCompatTextView modalMessage;

  @NonNull
  public final AppCompatTextView modalTitle;

  @NonNull
  public final StandardButton negativeButton;

  @NonNull
  public final StandardButton positiveButton;

  private ComponentModalTelepassBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView modalImage, @NonNull AppCompatTextView modalMessage,
      @NonNull AppCompatTextView modalTitle, @NonNull StandardButton negativeButton,
      @NonNull StandardButton positiveButton) {
    this.rootView = rootView;
    this.modalImage = modalImage;
    this.modalMessage = modalMessage;
    this.modalTitle = modalTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentModalTelepassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentModalTelepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; attaching happens only in the addView call below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.component_modal_telepass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentModalTelepassBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so whenever a break happens, id names the lookup
    // that just failed.
    missingId: {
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

      id = R.id.negative_button;
      StandardButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      StandardButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; any other root type throws ClassCastException
      // here, after all five children were found.
      return new ComponentModalTelepassBinding((LinearLayoutCompat) rootView, modalImage,
          modalMessage, modalTitle, negativeButton, positiveButton);
    }
    // For example, if only positive_button is absent, every earlier lookup succeeds and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
