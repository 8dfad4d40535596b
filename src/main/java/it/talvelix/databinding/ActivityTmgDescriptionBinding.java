/*
 * Binds the activity_tmg_description layout to a LottieAnimationView and a toolbar include.
 * inflate builds the tree and calls bind, which requires both children below the FrameLayout root
 * and throws a NullPointerException naming the first one it cannot find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class ActivityTmgDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a LottieAnimationView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView tmgLav;

  /**
   * Binding of the included toolbar layout, not the raw view.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityTmgDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView tmgLav, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.tmgLav = tmgLav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmgDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmgDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_tmg_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmgDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tmg_lav is missing, the toolbar is never looked up, so id stays R.id.tmg_lav.
    missingId: {
      id = R.id.tmg_lav;
      LottieAnimationView tmgLav = ViewBindings.findChildViewById(rootView, id);
      if (tmgLav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing include is reported here by its id.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityTmgDescriptionBinding((FrameLayout) rootView, tmgLav, binding_toolbar);
    }
    // Reached only by a break, since the return inside the block skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
