/*
 * Gives typed access to the home screen's toolbar layout: a Toolbar root holding a back-arrow
 * button, a logo button, and a badge frame with a text view. The inflate overloads inflate the
 * layout without attaching it, add the root to the parent only when asked, and then pass that root
 * to bind. bind looks up the four children in a fixed order and stops at the first one that is
 * absent. The constructor runs only after every lookup succeeds, so each public field is non-null.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ToolbarHomeActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton backArrow;

  @NonNull
  public final AppCompatImageButton logo;

  @NonNull
  public final FrameLayout menuBadge;

  @NonNull
  public final TextView menuBadgeTv;

  private ToolbarHomeActivityBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageButton backArrow, @NonNull AppCompatImageButton logo,
      @NonNull FrameLayout menuBadge, @NonNull TextView menuBadgeTv) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.logo = logo;
    this.menuBadge = menuBadge;
    this.menuBadgeTv = menuBadgeTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the new Toolbar instead of the parent; when
    // requested, the Toolbar is added to the parent separately.
    View root = inflater.inflate(R.layout.toolbar_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order back_arrow, logo, menu_badge, menu_badge_tv; id always holds the
    // current one, so if logo and back_arrow exist but menu_badge does not, the exception names
    // menu_badge and the last lookup is skipped.
    missingId: {
      id = R.id.back_arrow;
      AppCompatImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageButton logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu_badge;
      FrameLayout menuBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      id = R.id.menu_badge_tv;
      TextView menuBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (menuBadgeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a Toolbar, otherwise ClassCastException is thrown.
      return new ToolbarHomeActivityBinding((Toolbar) rootView, backArrow, logo, menuBadge,
          menuBadgeTv);
    }
    // Reached only through a break; the resource name of the missing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
