/*
 * Gives typed access to a FrameLayout tree with five required children: a Lottie animation view, a
 * RecyclerView, an image, and subtitle and title text views. inflate builds the tree and calls
 * bind, which looks the children up one at a time in that order; the first one absent ends the
 * search and becomes the one named in the thrown exception, so at most one missing view is
 * reported per call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaderio.android.designsystem.R;

public final class LayoutItemOnboardingBulletPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationImage;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView bulletList;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private LayoutItemOnboardingBulletPageBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationImage, @NonNull RecyclerView bulletList,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.bulletList = bulletList;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOnboardingBulletPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes produce no layout params and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOnboardingBulletPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_onboarding_bullet_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOnboardingBulletPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: a layout lacking both image and title breaks at image, the third lookup, so the
    // message names image and title is never looked up.
    missingId: {
      id = R.id.animationImage;
      LottieAnimationView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.bulletList;
      RecyclerView bulletList = ViewBindings.findChildViewById(rootView, id);
      if (bulletList == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even with all five children
      // present.
      return new LayoutItemOnboardingBulletPageBinding((FrameLayout) rootView, animationImage,
          bulletList, image, subtitle, title);
    }
    // The name comes from rootView's resources, so an id with no resource name would throw here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
