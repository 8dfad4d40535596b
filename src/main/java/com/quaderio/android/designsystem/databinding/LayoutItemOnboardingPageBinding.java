/*
 * Gives typed access to a FrameLayout tree holding a Lottie animation view, an image, a subtitle
 * and a title. inflate creates the tree and passes its root to bind, which checks the four
 * children by id in that order and builds the object only when all exist; fields are final and set
 * once, so one instance always points at the same views.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaderio.android.designsystem.R;

public final class LayoutItemOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private LayoutItemOnboardingPageBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationImage, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout bind was given, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static LayoutItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller adds getRoot() to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is off; with attach on, inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_item_onboarding_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOnboardingPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.animationImage;
      LottieAnimationView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Last of four lookups: reaching it means animationImage, image and subtitle were all found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemOnboardingPageBinding((FrameLayout) rootView, animationImage, image,
          subtitle, title);
    }
    // Example: if subtitle is absent, id holds R.id.subtitle here and the message ends in
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
