/*
 * Binds a bottom modal layout that has a title, body text, image, one StandardButton and an image
 * view held as closeAction. inflate and bind share one path, because inflate always ends by
 * calling bind on the new root. bind finds each child by id in the order body, button, close,
 * image, title. It builds the binding only when every lookup returns a view; a missing child leads
 * to a NullPointerException naming its id.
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
import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class ComponentOneActionBottomModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final StandardButton buttonAction;

  @NonNull
  public final AppCompatImageView closeAction;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; the only caller is bind, after all five lookups have returned non-null views.
   */
  private ComponentOneActionBottomModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull StandardButton buttonAction,
      @NonNull AppCompatImageView closeAction, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.buttonAction = buttonAction;
    this.closeAction = closeAction;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOneActionBottomModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout parameters, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOneActionBottomModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on every call, whatever attachToParent is, so the inflater never adds the
    // root itself.
    View root = inflater.inflate(R.layout.component_one_action_bottom_modal, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate means parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOneActionBottomModalBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // A break anywhere below jumps past the return to the error path with id naming the failed
    // lookup; with both image and titleText missing, only image is reported, because it is checked
    // first.
    missingId: {
      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      StandardButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.closeAction;
      AppCompatImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ComponentOneActionBottomModalBinding((ConstraintLayout) rootView, bodyText,
          buttonAction, closeAction, image, titleText);
    }
    // The resource name turns the numeric id into a readable package:id/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
