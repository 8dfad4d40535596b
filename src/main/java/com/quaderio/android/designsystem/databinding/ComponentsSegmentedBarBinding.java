package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsSegmentedBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView textEnd;

  @NonNull
  public final AppCompatTextView textStart;

  private ComponentsSegmentedBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView textEnd,
      @NonNull AppCompatTextView textStart) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.textEnd = textEnd;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No separate field aliases the root here; getRoot() is the only way to reach the
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ComponentsSegmentedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSegmentedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but without attaching; addView below attaches it
    // when asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.components_segmented_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSegmentedBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order guideline, text_end, text_start decides which ID is reported; if both text views
      // are missing, only R.id.text_end appears in the message because the first break ends the
      // search.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text_end;
      AppCompatTextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_start;
      AppCompatTextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root of another type throws
      // ClassCastException rather than the missing-ID exception.
      return new ComponentsSegmentedBarBinding((ConstraintLayout) rootView, guideline, textEnd,
          textStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
