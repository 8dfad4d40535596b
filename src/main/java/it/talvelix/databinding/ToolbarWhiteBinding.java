/*
 * Gives typed access to a white toolbar layout whose Toolbar root holds an icon button and a title
 * text view. The inflate overloads inflate the layout without attaching it, add it to a parent
 * when asked, and then call bind. bind looks up the icon and then the title. It builds the holder
 * only if both exist, and otherwise throws NullPointerException naming the first id that failed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton toolbarIcon;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarWhiteBinding(@NonNull Toolbar rootView, @NonNull ImageButton toolbarIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the Toolbar itself rather than the parent, which bind
    // requires as its root.
    View root = inflater.inflate(R.layout.toolbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run icon first, then title, and id tracks the current one; if the icon is missing
    // the title is never searched and the message names toolbar_icon.
    missingId: {
      id = R.id.toolbar_icon;
      ImageButton toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar or this cast throws ClassCastException.
      return new ToolbarWhiteBinding((Toolbar) rootView, toolbarIcon, toolbarTitle);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
