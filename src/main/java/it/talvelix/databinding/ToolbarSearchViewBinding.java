/*
 * Gives typed access to a toolbar layout whose Toolbar root holds a single SearchView. The inflate
 * overloads inflate that layout, optionally add it to a parent, and call bind. bind finds the
 * search view by id and wraps it with the root, or throws NullPointerException naming the missing
 * id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ToolbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final SearchView searchView;

  private ToolbarSearchViewBinding(@NonNull Toolbar rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new Toolbar, which is what bind expects as its root;
    // adding to the parent happens on the next lines.
    View root = inflater.inflate(R.layout.toolbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a Toolbar or this cast throws ClassCastException.
      return new ToolbarSearchViewBinding((Toolbar) rootView, searchView);
    }
    // The numeric id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
