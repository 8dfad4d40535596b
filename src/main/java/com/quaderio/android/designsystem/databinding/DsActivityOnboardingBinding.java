/*
 * Gives typed access to a LinearLayout tree with an onboardingView and a toolbar. Both inflate
 * overloads inflate the layout and hand its root to bind, which finds each child by id in a fixed
 * order and builds the object only when all are found.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingView;

public final class DsActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OnboardingView onboardingView;

  @NonNull
  public final Toolbar toolbar;

  private DsActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull OnboardingView onboardingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.onboardingView = onboardingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params built from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout itself, not the parent, so bind gets
    // the right view.
    View root = inflater.inflate(R.layout.ds_activity_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.onboardingView;
      OnboardingView onboardingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DsActivityOnboardingBinding((LinearLayout) rootView, onboardingView, toolbar);
    }
    // Reached only by break; id still names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
