/*
 * Binds the molecule_icon_text_button layout, a LinearLayout root holding an IconButton and a
 * title text view. bind reuses the root as iconTextButton, looks up the image and the title by id,
 * and throws naming the first one missing. Both inflate overloads end in bind.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.IconButton;

public final class MoleculeIconTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconTextButton;

  @NonNull
  public final IconButton iconTextButtonImage;

  @NonNull
  public final AppCompatTextView iconTextButtonTitle;

  private MoleculeIconTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconTextButton, @NonNull IconButton iconTextButtonImage,
      @NonNull AppCompatTextView iconTextButtonTitle) {
    this.rootView = rootView;
    this.iconTextButton = iconTextButton;
    this.iconTextButtonImage = iconTextButtonImage;
    this.iconTextButtonTitle = iconTextButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeIconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the new root rather than
    // the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.molecule_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeIconTextButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type throws ClassCastException even
      // when both children exist; no id is set because the root cannot be missing.
      LinearLayout iconTextButton = (LinearLayout) rootView;

      id = R.id.icon_text_button_image;
      IconButton iconTextButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (iconTextButtonImage == null) {
        break missingId;
      }

      id = R.id.icon_text_button_title;
      AppCompatTextView iconTextButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTextButtonTitle == null) {
        break missingId;
      }

      // rootView and iconTextButton are the same LinearLayout.
      return new MoleculeIconTextButtonBinding((LinearLayout) rootView, iconTextButton,
          iconTextButtonImage, iconTextButtonTitle);
    }
    // If icon_text_button_image is found but icon_text_button_title is not, id holds the title's
    // id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
