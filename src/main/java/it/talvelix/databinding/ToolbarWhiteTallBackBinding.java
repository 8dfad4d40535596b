/*
 * Gives typed access to the two TextViews inside the toolbar_white_tall_back layout, whose root
 * must be a Toolbar. Both inflate overloads inflate the layout unattached, add it to the parent
 * themselves only when asked, and pass the root to bind. bind finds each child by ID and builds
 * the binding only if both exist; otherwise it throws a NullPointerException naming the missing
 * resource.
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

public final class ToolbarWhiteTallBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarWhiteTallBackBinding(@NonNull Toolbar rootView,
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
  public static ToolbarWhiteTallBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteTallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, so bind
    // receives the Toolbar; attaching is handled just below.
    View root = inflater.inflate(R.layout.toolbar_white_tall_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteTallBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found,
    // so the message reports that view. The subtitle is checked before the title.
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

      // The cast requires the root to be a Toolbar; any other view type throws ClassCastException
      // here.
      return new ToolbarWhiteTallBackBinding((Toolbar) rootView, toolbarSubTitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
