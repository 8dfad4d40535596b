/*
 * Binds the toolbar_with_subtitle_center layout, rooted in a Toolbar, to fields for its subtitle
 * and title TextViews. inflate creates the view tree detached, adds it to the parent only when
 * attachToParent is true, and then delegates to bind. bind resolves both children by ID and throws
 * a NullPointerException carrying the resource name if either is absent.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ToolbarWithSubtitleCenterBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarWithSubtitleCenterBinding(@NonNull Toolbar rootView,
      @NonNull TextView toolbarSubTitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithSubtitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithSubtitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_with_subtitle_center, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithSubtitleCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still names the view that was missing;
    // the resource name is looked up only on that failure path.
    missingId: {
      id = R.id.toolbar_sub_title;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a Toolbar, as in the layout; another view type throws
      // ClassCastException.
      return new ToolbarWithSubtitleCenterBinding((Toolbar) rootView, toolbarSubTitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
