/*
 * Binds the home_user_nav_view layout, whose root is a NavigationView, to typed fields, with the
 * header held as a nested HomeUserNavHeaderBinding. inflate turns the layout into views and passes
 * the root to bind. bind finds the header view, binds it with the header class's own bind, then
 * finds navigation_drawer, and throws naming the first view not found.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import it.talvelix.R;

public final class HomeUserNavViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final HomeUserNavHeaderBinding navHeader;

  @NonNull
  public final NavigationView navigationDrawer;

  private HomeUserNavViewBinding(@NonNull NavigationView rootView,
      @NonNull HomeUserNavHeaderBinding navHeader, @NonNull NavigationView navigationDrawer) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserNavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUserNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches explicitly, so bind always gets the layout
    // root to cast to NavigationView.
    View root = inflater.inflate(R.layout.home_user_nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUserNavViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // The header's own bind runs before navigation_drawer is looked up. A view missing inside
      // the header therefore throws from there, naming the header's id, and the drawer is never
      // checked.
      HomeUserNavHeaderBinding binding_navHeader = HomeUserNavHeaderBinding.bind(navHeader);

      id = R.id.navigation_drawer;
      NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      return new HomeUserNavViewBinding((NavigationView) rootView, binding_navHeader, navigationDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
