/*
 * Wraps the inflated compact double-choice layout and gives typed, non-null access to its nine
 * child views. Both inflate overloads build the view tree and end in bind, and bind can also be
 * called directly on a view that is already inflated. bind looks up every child by id in a fixed
 * order and builds the binding only once all of them are found. The first missing id is turned
 * into a NullPointerException that names that resource. Every field is final and set once, so a
 * binding always refers to the views found when bind ran.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.IconButton;

public final class ComponentDoubleChoiceCompactBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, so the public
   * fields hold only the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton buttonEnd;

  @NonNull
  public final IconButton buttonStart;

  @NonNull
  public final FrameLayout containerEnd;

  @NonNull
  public final FrameLayout containerStart;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ComponentDoubleChoiceCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton buttonEnd, @NonNull IconButton buttonStart,
      @NonNull FrameLayout containerEnd, @NonNull FrameLayout containerStart,
      @NonNull Guideline guideline, @NonNull ImageView iconEnd, @NonNull ImageView iconStart,
      @NonNull TextView textEnd, @NonNull TextView textStart) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonStart = buttonStart;
    this.containerEnd = containerEnd;
    this.containerStart = containerStart;
    this.guideline = guideline;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.textEnd = textEnd;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDoubleChoiceCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDoubleChoiceCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so that layout parameters are
    // generated for the root, and attaching is left to the single addView call below.
    View root = inflater.inflate(R.layout.component_double_choice_compact, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDoubleChoiceCompactBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Each break skips the constructor call with id still set to the lookup that failed. If
    // buttonEnd exists but buttonStart does not, the message names buttonStart, and the views
    // after it are never searched.
    missingId: {
      id = R.id.buttonEnd;
      IconButton buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      IconButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.containerEnd;
      FrameLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.containerStart;
      FrameLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.textEnd;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.textStart;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException, even though every child was found.
      return new ComponentDoubleChoiceCompactBinding((ConstraintLayout) rootView, buttonEnd,
          buttonStart, containerEnd, containerStart, guideline, iconEnd, iconStart, textEnd,
          textStart);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
