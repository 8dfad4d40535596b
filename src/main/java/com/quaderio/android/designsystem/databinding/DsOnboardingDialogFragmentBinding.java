/*
 * Gives typed access to a LinearLayout tree holding an onboardingView and a toolbar. Instances
 * come only from bind, which inflate also calls, so every field is a non-null view checked before
 * the private constructor runs; the object keeps no other state.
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

public final class DsOnboardingDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OnboardingView onboardingView;

  @NonNull
  public final Toolbar toolbar;

  private DsOnboardingDialogFragmentBinding(@NonNull LinearLayout rootView,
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
  public static DsOnboardingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsOnboardingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent is used only to build the root's layout params here; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.ds_onboarding_dialog_fragment, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsOnboardingDialogFragmentBinding bind(@NonNull View rootView) {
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
        // Example: if the layout has no toolbar, the onboardingView lookup succeeds, id becomes
        // R.id.toolbar, the break jumps past the return and the message names toolbar.
        break missingId;
      }

      // Returning from inside the block skips the throw below.
      return new DsOnboardingDialogFragmentBinding((LinearLayout) rootView, onboardingView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
