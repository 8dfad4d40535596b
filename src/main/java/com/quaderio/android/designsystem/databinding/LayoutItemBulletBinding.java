/*
 * Gives typed access to a LinearLayoutCompat tree with an image view called bullet and a text view
 * called bulletText. inflate creates the tree and defers to bind, which finds bullet and then
 * bulletText by id; only when both exist does the private constructor store them.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class LayoutItemBulletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bullet;

  @NonNull
  public final AppCompatTextView bulletText;

  private LayoutItemBulletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bullet, @NonNull AppCompatTextView bulletText) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.bulletText = bulletText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static LayoutItemBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below so root stays the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBulletBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bullet;
      AppCompatImageView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      // Reached only once bullet was found, so a message naming bulletText means just that view is
      // missing.
      id = R.id.bulletText;
      AppCompatTextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here even when both children exist.
      return new LayoutItemBulletBinding((LinearLayoutCompat) rootView, bullet, bulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
