/*
 * Gives typed access to a ConstraintLayout tree holding two StandardButton views, a
 * DotIndicatorController and a ViewPager2. Both inflate overloads funnel into bind, which looks up
 * onboardingButton, onboardingButton2, onboardingIndicator and viewPager by id in that order, and
 * only when all four exist calls the private constructor. The binding holds references only; it
 * attaches no adapter, listener or page callback.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.layouts.onboarding.DotIndicatorController;

public final class LayoutOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardButton onboardingButton;

  /**
   * A separate view with its own id; bind checks it independently of onboardingButton.
   */
  @NonNull
  public final StandardButton onboardingButton2;

  @NonNull
  public final DotIndicatorController onboardingIndicator;

  /**
   * Typed as ViewPager2, so the view under R.id.viewPager must be one for the lookup's assignment
   * to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private LayoutOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardButton onboardingButton, @NonNull StandardButton onboardingButton2,
      @NonNull DotIndicatorController onboardingIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.onboardingButton = onboardingButton;
    this.onboardingButton2 = onboardingButton2;
    this.onboardingIndicator = onboardingIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from its layout attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate returns the layout root itself, which bind must receive.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: with onboardingButton2 and viewPager both absent, the second lookup breaks, so only
    // onboardingButton2 is reported.
    missingId: {
      id = R.id.onboardingButton;
      StandardButton onboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButton == null) {
        break missingId;
      }

      id = R.id.onboardingButton2;
      StandardButton onboardingButton2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButton2 == null) {
        break missingId;
      }

      id = R.id.onboardingIndicator;
      DotIndicatorController onboardingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutOnboardingBinding((ConstraintLayout) rootView, onboardingButton,
          onboardingButton2, onboardingIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
