/*
 * View binding for a menu row with a check mark. It follows the same flow as the other row
 * bindings: inflate builds the row detached and optionally attaches it, then bind looks up the
 * drawer icon, item name, item layout and check container. bind throws a NullPointerException
 * naming the first missing one, so this layout needs no alert icon.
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

public final class MenuCustomItemWithCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final TextView drawerItemName;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final FrameLayout menuCheck;

  private MenuCustomItemWithCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView drawerIcon, @NonNull TextView drawerItemName,
      @NonNull LinearLayout itemLayout, @NonNull FrameLayout menuCheck) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.drawerItemName = drawerItemName;
    this.itemLayout = itemLayout;
    this.menuCheck = menuCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomItemWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomItemWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.menu_custom_item_with_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomItemWithCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Four lookups run in order. If drawer_itemName and menu_check are both missing, only
    // drawer_itemName is named, because the block exits at the first null.
    missingId: {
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

      id = R.id.menu_check;
      FrameLayout menuCheck = ViewBindings.findChildViewById(rootView, id);
      if (menuCheck == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new MenuCustomItemWithCheckBinding((RelativeLayout) rootView, drawerIcon, drawerItemName,
          itemLayout, menuCheck);
    }
    // Converts the failing id into its resource name for the message; getResourceName throws if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
