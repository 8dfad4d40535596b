/*
 * Holds typed references to the views of the molecules_chip_large layout: a LinearLayout root with
 * an icon image and a label text. The inflate overloads build the view tree from that layout, add
 * it to a parent only if asked, and pass the root to bind. bind looks up each required child by id
 * and builds the immutable holder. If a child is absent, bind throws a NullPointerException naming
 * the first id it cannot find, so callers get either a complete binding or none.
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

public final class MoleculesChipLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills both from the cast
   * root.
   */
  @NonNull
  public final LinearLayout layout_2;

  private MoleculesChipLargeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesChipLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching. Attachment happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.molecules_chip_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesChipLargeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No lookup is done for this field; the root itself fills it. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new MoleculesChipLargeBinding((LinearLayout) rootView, icon, label, layout2);
    }
    // id still holds the last id tried. For example, if the icon was found but the label was not,
    // the message names the label id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
