/*
 * Binds the update card layout, a ConstraintLayout root with close and leading icons, a title,
 * second and third text lines, and an UrbiChronometer. bind checks the six children in declaration
 * order and throws a NullPointerException naming the first one missing. It then casts the root and
 * returns a binding whose fields never change. The root appears twice, through getRoot and as
 * urbiCardUpdateLayout, so changes made through either reach the same view.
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
import com.quaderio.android.designsystem.components.UrbiChronometer;

/**
 * This class holds view references only and sets no text, timer or click behaviour on them.
 */
public final class UrbiUiElementCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardUpdateClose;

  @NonNull
  public final AppCompatImageView cardUpdateIcon;

  @NonNull
  public final AppCompatTextView cardUpdateSecondLine;

  @NonNull
  public final AppCompatTextView cardUpdateThirdLine;

  @NonNull
  public final AppCompatTextView cardUpdateTitle;

  @NonNull
  public final UrbiChronometer cardUpdateTitleChronomether;

  /**
   * This is not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout urbiCardUpdateLayout;

  private UrbiUiElementCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardUpdateClose, @NonNull AppCompatImageView cardUpdateIcon,
      @NonNull AppCompatTextView cardUpdateSecondLine,
      @NonNull AppCompatTextView cardUpdateThirdLine, @NonNull AppCompatTextView cardUpdateTitle,
      @NonNull UrbiChronometer cardUpdateTitleChronomether,
      @NonNull ConstraintLayout urbiCardUpdateLayout) {
    this.rootView = rootView;
    this.cardUpdateClose = cardUpdateClose;
    this.cardUpdateIcon = cardUpdateIcon;
    this.cardUpdateSecondLine = cardUpdateSecondLine;
    this.cardUpdateThirdLine = cardUpdateThirdLine;
    this.cardUpdateTitle = cardUpdateTitle;
    this.cardUpdateTitleChronomether = cardUpdateTitleChronomether;
    this.urbiCardUpdateLayout = urbiCardUpdateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbiUiElementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbiUiElementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.urbi_ui_element_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbiUiElementCardBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The six lookups run in a fixed order: close, icon, second line, third line, title,
    // chronometer. If the third line and the chronometer were both missing, the exception would
    // name card_update_third_line and the chronometer would never be searched.
    missingId: {
      id = R.id.card_update_close;
      AppCompatImageView cardUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateClose == null) {
        break missingId;
      }

      id = R.id.card_update_icon;
      AppCompatImageView cardUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateIcon == null) {
        break missingId;
      }

      id = R.id.card_update_second_line;
      AppCompatTextView cardUpdateSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateSecondLine == null) {
        break missingId;
      }

      id = R.id.card_update_third_line;
      AppCompatTextView cardUpdateThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateThirdLine == null) {
        break missingId;
      }

      id = R.id.card_update_title;
      AppCompatTextView cardUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateTitle == null) {
        break missingId;
      }

      id = R.id.card_update_title_chronomether;
      UrbiChronometer cardUpdateTitleChronomether = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateTitleChronomether == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root of the wrong type fails with
      // ClassCastException instead of a missing-view message. This same object is also passed as
      // rootView below.
      ConstraintLayout urbiCardUpdateLayout = (ConstraintLayout) rootView;

      return new UrbiUiElementCardBinding((ConstraintLayout) rootView, cardUpdateClose,
          cardUpdateIcon, cardUpdateSecondLine, cardUpdateThirdLine, cardUpdateTitle,
          cardUpdateTitleChronomether, urbiCardUpdateLayout);
    }
    // getResourceName turns the stored int id into a full resource name of the form
    // package:type/entry, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
