/*
 * Plain view binding with no data binding for the custom tab view. bind looks up the badge and
 * title TextViews under the root, and if either is absent it throws a NullPointerException naming
 * the missing resource. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then binds.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivitiesTabCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabBadge;

  @NonNull
  public final TextView tabTitle;

  private ActivitiesTabCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabBadge, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesTabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesTabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root rather than the parent. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activities_tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesTabCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id set to the view that
    // was not found. For example, if tab_badge is found but tab_title is missing, the message
    // names tab_title.
    missingId: {
      id = R.id.tab_badge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitiesTabCustomViewBinding((ConstraintLayout) rootView, tabBadge, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
