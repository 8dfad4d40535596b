/*
 * Gives typed access to a toolbar layout whose root is a Toolbar holding one custom title text
 * view. The inflate overloads inflate that layout and then hand the new root to bind. Code that
 * already has the inflated view can call bind directly. bind looks up the title by id and builds
 * the holder, or throws NullPointerException naming the id if the title is absent.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;

public final class ToolbarAccentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final OSRTextView toolbarTitle;

  private ToolbarAccentBinding(@NonNull Toolbar rootView, @NonNull OSRTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new Toolbar itself rather than the parent, so bind
    // receives the layout root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.toolbar_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAccentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      OSRTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must itself be a Toolbar, otherwise this cast throws ClassCastException.
      return new ToolbarAccentBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
