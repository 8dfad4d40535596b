/*
 * Gives typed access to a LinearLayout tree whose only required child is an onboardingView.
 * inflate inflates the layout and passes its root to bind, which looks the child up by id and
 * throws when it is absent.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingView;

public final class DsExampleOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OnboardingView onboardingView;

  private DsExampleOnboardingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull OnboardingView onboardingView) {
    this.rootView = rootView;
    this.onboardingView = onboardingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind was given, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static DsExampleOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsExampleOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_example_onboarding_activity, parent, false);
    // Adding the child by hand, after an unattached inflate, is what lets the returned binding
    // wrap the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsExampleOnboardingActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.onboardingView;
      OnboardingView onboardingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingView == null) {
        break missingId;
      }

      return new DsExampleOnboardingActivityBinding((LinearLayout) rootView, onboardingView);
    }
    // getResourceName gives a package:type/entry string, so the message ends in id/onboardingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
