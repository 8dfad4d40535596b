/*
 * Turns the components_search_bar layout into an object holding typed references to its
 * RelativeLayout root and three required children. inflate builds the tree and passes it to bind,
 * and callers can also call bind on a tree they already hold; bind returns a full binding or
 * throws.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView labelStart;

  /**
   * Set to the same object stored in rootView, so this field and getRoot() always name the same
   * view.
   */
  @NonNull
  public final RelativeLayout sectionTitleWithTwoImagesLayout;

  private ComponentsSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconEnd,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView labelStart,
      @NonNull RelativeLayout sectionTitleWithTwoImagesLayout) {
    this.rootView = rootView;
    this.iconEnd = iconEnd;
    this.label = label;
    this.labelStart = labelStart;
    this.sectionTitleWithTwoImagesLayout = sectionTitleWithTwoImagesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params; attaching stays
    // false here and is done by addView below, which throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.components_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before testing for null, so a break leaves id naming the
    // first absent view in the order iconEnd, label, labelStart; a tree lacking only label reports
    // R.id.label.
    missingId: {
      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelStart;
      AppCompatTextView labelStart = ViewBindings.findChildViewById(rootView, id);
      if (labelStart == null) {
        break missingId;
      }

      RelativeLayout sectionTitleWithTwoImagesLayout = (RelativeLayout) rootView;

      return new ComponentsSearchBarBinding((RelativeLayout) rootView, iconEnd, label, labelStart,
          sectionTitleWithTwoImagesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
