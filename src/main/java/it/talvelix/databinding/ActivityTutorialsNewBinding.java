/*
 * Binds the activity_tutorials_new layout: a close ImageButton, a TabLayout and a ViewPager2
 * inside a RelativeLayout root. Either inflate overload builds the tree and calls bind, which
 * checks the three children in order. If one is absent, bind throws a NullPointerException naming
 * the first such id. Otherwise it returns an instance whose final fields hold the typed views.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.talvelix.R;

public final class ActivityTutorialsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton tutorialsCloseBtn;

  @NonNull
  public final TabLayout tutorialsTl;

  /**
   * Typed as ViewPager2, unlike the ViewPager field in ActivityTutorialsBinding.
   */
  @NonNull
  public final ViewPager2 tutorialsVp2;

  private ActivityTutorialsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton tutorialsCloseBtn, @NonNull TabLayout tutorialsTl,
      @NonNull ViewPager2 tutorialsVp2) {
    this.rootView = rootView;
    this.tutorialsCloseBtn = tutorialsCloseBtn;
    this.tutorialsTl = tutorialsTl;
    this.tutorialsVp2 = tutorialsVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; a non-null parent is needed only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tutorials_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id before running, so a break leaves id on the first missing view;
    // for example, with tutorials_tl absent, tutorials_vp2 is never searched.
    missingId: {
      id = R.id.tutorials_close_btn;
      ImageButton tutorialsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsCloseBtn == null) {
        break missingId;
      }

      id = R.id.tutorials_tl;
      TabLayout tutorialsTl = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsTl == null) {
        break missingId;
      }

      id = R.id.tutorials_vp2;
      ViewPager2 tutorialsVp2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsVp2 == null) {
        break missingId;
      }

      // Reached only when all three children exist; the RelativeLayout cast is the final check.
      return new ActivityTutorialsNewBinding((RelativeLayout) rootView, tutorialsCloseBtn,
          tutorialsTl, tutorialsVp2);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
