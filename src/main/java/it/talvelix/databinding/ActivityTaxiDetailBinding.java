/*
 * Binds the activity_taxi_detail layout, whose root is a SlidingUpPanelLayout, to a map container
 * and a toolbar binding. inflate builds the tree and hands it to bind. bind finds the map, uses
 * the root itself as the sliding layout and wraps the toolbar include. A missing map or toolbar
 * ends in a NullPointerException naming its id.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.talvelix.R;

public final class ActivityTaxiDetailBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout map;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ToolbarTransparentBackBinding toolbar;

  private ActivityTaxiDetailBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FrameLayout map, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ToolbarTransparentBackBinding toolbar) {
    this.rootView = rootView;
    this.map = map;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_taxi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The sliding layout is the root, and findChildViewById searches only below the root, so it
      // is taken by cast instead of by lookup; a root of another type throws ClassCastException
      // here.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped as ToolbarTransparentBackBinding only after its null check.
      ToolbarTransparentBackBinding binding_toolbar = ToolbarTransparentBackBinding.bind(toolbar);

      return new ActivityTaxiDetailBinding((SlidingUpPanelLayout) rootView, map, slidingLayout,
          binding_toolbar);
    }
    // Only the first missing id is reported; lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
