/*
 * Binds the molecules_content_label_centre layout, whose root is itself the AppCompatTextView, so
 * no child lookup is needed. inflate creates the view from the layout and calls bind. bind only
 * null-checks and casts the root, storing it as both rootView and moleculesContentLabelCentre.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quaderio.android.designsystem.R;

public final class MoleculesContentLabelCentreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same text view as rootView and getRoot().
   */
  @NonNull
  public final AppCompatTextView moleculesContentLabelCentre;

  private MoleculesContentLabelCentreBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView moleculesContentLabelCentre) {
    this.rootView = rootView;
    this.moleculesContentLabelCentre = moleculesContentLabelCentre;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesContentLabelCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesContentLabelCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.molecules_content_label_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesContentLabelCentreBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView at once, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView moleculesContentLabelCentre = (AppCompatTextView) rootView;

    return new MoleculesContentLabelCentreBinding((AppCompatTextView) rootView,
        moleculesContentLabelCentre);
  }
}
