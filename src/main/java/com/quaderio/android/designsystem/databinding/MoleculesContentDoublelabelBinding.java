/*
 * Binds the molecules_content_doublelabel layout: a LinearLayout root holding an icon image, a
 * title text and a subtitle text, all required. inflate builds the tree from the layout and defers
 * to bind. bind looks up the children in the order icon, textSubtitle, textTitle and stores them
 * in final public fields. The first lookup that comes back null stops the search and becomes a
 * NullPointerException carrying that view's resource name, so no partly filled binding is
 * returned.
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

public final class MoleculesContentDoublelabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  private MoleculesContentDoublelabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesContentDoublelabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesContentDoublelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the parent only supplies layout params. Adding to the parent is
    // a separate step guarded by attachToParent, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.molecules_content_doublelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesContentDoublelabelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // Checked last, so if both text views are missing the error names textSubtitle, not
      // textTitle.
      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, even after all children were found.
      return new MoleculesContentDoublelabelBinding((LinearLayout) rootView, icon, textSubtitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
