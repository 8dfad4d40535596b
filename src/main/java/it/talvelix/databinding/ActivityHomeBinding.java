/*
 * Holds typed references to the views of the activity_home layout: a banner, a drawer, two
 * floating buttons and their frame, an invite view, a map frame and a sliding panel, plus nested
 * bindings for the navigation view and the toolbar. inflate builds the hierarchy and hands its
 * root to bind. bind finds each child by id in the same order as the fields and fails on the first
 * one that is absent. The fields are set once in the private constructor, so the object refers to
 * one fixed hierarchy.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.talvelix.R;
import it.talvelix.components.WTBannerView;
import it.talvelix.components.WTInviteFriendView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WTBannerView banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabMenu;

  @NonNull
  public final FrameLayout frameFab;

  @NonNull
  public final WTInviteFriendView inviteFriend;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final HomeUserNavViewBinding navigationView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ToolbarHomeActivityBinding toolbar;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull WTBannerView banner,
      @NonNull FrameLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fab, @NonNull ExtendedFloatingActionButton fabMenu,
      @NonNull FrameLayout frameFab, @NonNull WTInviteFriendView inviteFriend,
      @NonNull FrameLayout map, @NonNull HomeUserNavViewBinding navigationView,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull ToolbarHomeActivityBinding toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.fabMenu = fabMenu;
    this.frameFab = frameFab;
    this.inviteFriend = inviteFriend;
    this.map = map;
    this.navigationView = navigationView;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent. Attaching
    // is done by addView afterwards, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves this block with id set to the lookup that failed, so the code after it can
    // turn that id into a resource name for the exception.
    missingId: {
      id = R.id.banner;
      WTBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root itself cast to FrameLayout, so container
      // and getRoot() refer to the same view. This step cannot fail on a missing view, so id is
      // not updated here; a root of another type throws ClassCastException instead.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      ExtendedFloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.frame_fab;
      FrameLayout frameFab = ViewBindings.findChildViewById(rootView, id);
      if (frameFab == null) {
        break missingId;
      }

      id = R.id.invite_friend;
      WTInviteFriendView inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      // navigation_view is found as a plain View and passed to HomeUserNavViewBinding.bind; the
      // field keeps that binding, not the view.
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      HomeUserNavViewBinding binding_navigationView = HomeUserNavViewBinding.bind(navigationView);

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomeActivityBinding binding_toolbar = ToolbarHomeActivityBinding.bind(toolbar);

      // Reached only when all nine id lookups have succeeded. rootView is passed both as the root
      // and, through container, a second time.
      return new ActivityHomeBinding((FrameLayout) rootView, banner, container, drawerLayout, fab,
          fabMenu, frameFab, inviteFriend, map, binding_navigationView, slidingLayout,
          binding_toolbar);
    }
    // id still holds the last id tried. For example, if banner and drawer_layout were found but
    // fab was not, id is R.id.fab, and getResourceName gives its "package:id/fab" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
