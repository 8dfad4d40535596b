/*
 * Wraps a custom_button_darker_border layout whose only view is an OSSemiBButton, so getRoot and
 * the public button field return the same object. Both inflate overloads inflate detached,
 * optionally add the view to the parent, then pass it to bind, which casts it.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBButton;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binding for the custom_button_darker_border layout, whose root is the button itself.
 */
public final class CustomButtonDarkerBorderBinding implements ViewBinding {
  @NonNull
  private final OSSemiBButton rootView;

  @NonNull
  public final OSSemiBButton customButtonDarkerBorder;

  private CustomButtonDarkerBorderBinding(@NonNull OSSemiBButton rootView, @NonNull OSSemiBButton customButtonDarkerBorder) {
    this.rootView = rootView;
    this.customButtonDarkerBorder = customButtonDarkerBorder;
  }

  @Override
  @NonNull
  public OSSemiBButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonDarkerBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonDarkerBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but with attach false, so adding the view happens
    // only in the next step.
    View root = inflater.inflate(R.layout.custom_button_darker_border, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonDarkerBorderBinding bind(@NonNull View rootView) {
    // The explicit check throws with message rootView even when a caller ignores the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an OSSemiBButton throws ClassCastException here.
    OSSemiBButton customButtonDarkerBorder = (OSSemiBButton) rootView;

    return new CustomButtonDarkerBorderBinding((OSSemiBButton) rootView, customButtonDarkerBorder);
  }
}
