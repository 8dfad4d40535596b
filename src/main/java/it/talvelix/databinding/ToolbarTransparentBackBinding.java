/*
 * Gives typed access to a transparent toolbar layout whose Toolbar root holds a back-arrow button
 * and a menu image. The inflate overloads produce a detached root, attach it to a parent only when
 * asked, and pass it to bind. bind fetches both children by id in a fixed order. It builds the
 * holder only if both are found, and otherwise throws NullPointerException with the name of the
 * first id that failed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ToolbarTransparentBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton backArrow;

  @NonNull
  public final ImageView menu;

  private ToolbarTransparentBackBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageButton backArrow, @NonNull ImageView menu) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.menu = menu;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransparentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new Toolbar rather than the parent; attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.toolbar_transparent_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransparentBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it names the failing view: if back_arrow is
    // found but menu is missing, the message names menu.
    missingId: {
      id = R.id.back_arrow;
      AppCompatImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The cast needs the root to be a Toolbar, otherwise it throws ClassCastException.
      return new ToolbarTransparentBackBinding((Toolbar) rootView, backArrow, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
