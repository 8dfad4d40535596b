/*
 * View binding for a menu row with a badge. inflate builds the row detached, optionally adds it to
 * a parent, and passes the root to bind. bind finds six children by id in a fixed order: alert
 * icon, drawer icon, item name, item layout, badge container and badge text. It stores them in
 * final fields, or throws a NullPointerException naming the first child it could not find, so a
 * returned instance never holds a null view.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class MenuCustomItemWithBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIv;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final TextView drawerItemName;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final FrameLayout menuBadge;

  @NonNull
  public final TextView menuBadgeTv;

  private MenuCustomItemWithBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertIv, @NonNull ImageView drawerIcon, @NonNull TextView drawerItemName,
      @NonNull LinearLayout itemLayout, @NonNull FrameLayout menuBadge,
      @NonNull TextView menuBadgeTv) {
    this.rootView = rootView;
    this.alertIv = alertIv;
    this.drawerIcon = drawerIcon;
    this.drawerItemName = drawerItemName;
    this.itemLayout = itemLayout;
    this.menuBadge = menuBadge;
    this.menuBadgeTv = menuBadgeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.menu_custom_item_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomItemWithBadgeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The search stops at the first failure. For example, if both badge views are absent only
    // menu_badge is reported, because it is looked up before menu_badge_tv.
    missingId: {
      id = R.id.alert_iv;
      ImageView alertIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIv == null) {
        break missingId;
      }

      id = R.id.drawer_icon;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.drawer_itemName;
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemName == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new MenuCustomItemWithBadgeBinding((RelativeLayout) rootView, alertIv, drawerIcon,
          drawerItemName, itemLayout, menuBadge, menuBadgeTv);
    }
    // id still holds the failing lookup's id. getResourceName turns it into a readable name and
    // throws if the resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
