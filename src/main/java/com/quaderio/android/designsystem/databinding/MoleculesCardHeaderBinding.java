/*
 * Binds the molecules_card_header layout, a LinearLayout root with three image views and five text
 * views, to typed fields. Both inflate overloads inflate the layout and call bind. bind looks up
 * the eight children one after another and either returns a binding holding all of them or throws
 * a NullPointerException naming the first id not found. Nothing here sets content; the fields only
 * give direct access to views defined in the layout.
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

public final class MoleculesCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  /**
   * plus and plus2 are separate text views with distinct ids, and bind requires both.
   */
  @NonNull
  public final AppCompatTextView plus;

  @NonNull
  public final AppCompatTextView plus2;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  private MoleculesCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatTextView plus,
      @NonNull AppCompatTextView plus2, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.plus = plus;
    this.plus2 = plus2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the inflated root; attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.molecules_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesCardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in this order: image1, image2, image3, plus, plus2, text1, text2, text3. That order
    // decides which id appears in the error when several are missing.
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.plus;
      AppCompatTextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plus2;
      AppCompatTextView plus2 = ViewBindings.findChildViewById(rootView, id);
      if (plus2 == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only with all eight children found; the root cast comes last, so a root that is
      // not a LinearLayout fails only after every lookup has passed.
      return new MoleculesCardHeaderBinding((LinearLayout) rootView, image1, image2, image3, plus,
          plus2, text1, text2, text3);
    }
    // For a layout missing both text2 and text3, the break comes right after id is set to
    // R.id.text2, so only text2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
