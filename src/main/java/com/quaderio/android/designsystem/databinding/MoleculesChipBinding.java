/*
 * Binds the molecules_chip layout, a LinearLayout root with an image and a label, and exposes the
 * root a second time as layout_2. bind looks up image and label by id and throws naming the first
 * one missing; otherwise it builds the binding. The inflate overloads inflate the layout and
 * delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class MoleculesChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Not looked up: bind fills it with the root itself, so it always holds the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  private MoleculesChipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView label, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.molecules_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesChipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken after both lookups succeed, so a wrong root type surfaces as a ClassCastException
      // only when image and label exist.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new MoleculesChipBinding((LinearLayout) rootView, image, label, layout2);
    }
    // For example, with image present and label absent, id is R.id.label here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
