package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsSectionDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final RelativeLayout sectionDividerLayout;

  @NonNull
  public final AppCompatImageView sectionDividerLine;

  @NonNull
  public final AppCompatTextView sectionDividerText;

  private ComponentsSectionDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sectionDividerLayout, @NonNull AppCompatImageView sectionDividerLine,
      @NonNull AppCompatTextView sectionDividerText) {
    this.rootView = rootView;
    this.sectionDividerLayout = sectionDividerLayout;
    this.sectionDividerLine = sectionDividerLine;
    this.sectionDividerText = sectionDividerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given, but is attached only by the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.components_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSectionDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before the lookups, so a non-RelativeLayout root throws ClassCastException before any
      // ID is checked.
      RelativeLayout sectionDividerLayout = (RelativeLayout) rootView;

      // If section_divider_line is missing, the break skips the text lookup entirely and id
      // remains R.id.section_divider_line for the message.
      id = R.id.section_divider_line;
      AppCompatImageView sectionDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (sectionDividerLine == null) {
        break missingId;
      }

      id = R.id.section_divider_text;
      AppCompatTextView sectionDividerText = ViewBindings.findChildViewById(rootView, id);
      if (sectionDividerText == null) {
        break missingId;
      }

      return new ComponentsSectionDividerBinding((RelativeLayout) rootView, sectionDividerLayout,
          sectionDividerLine, sectionDividerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
