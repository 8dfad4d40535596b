/*
 * Gives typed access to a transparent toolbar layout whose Toolbar root holds one close button.
 * inflate creates the layout detached, optionally adds it to the parent, and passes the root to
 * bind. bind finds the close button by id and wraps it with the root. If the button is absent,
 * bind throws NullPointerException carrying the id's resource name.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ToolbarTransparentCloseBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton close;

  private ToolbarTransparentCloseBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageButton close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransparentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the Toolbar instead of the parent, giving bind the layout
    // root.
    View root = inflater.inflate(R.layout.toolbar_transparent_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransparentCloseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before the lookup so the failure path below can report which view was missing.
    missingId: {
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a Toolbar.
      return new ToolbarTransparentCloseBinding((Toolbar) rootView, close);
    }
    // Converts the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
