/*
 * View binding for a menu row layout. inflate builds the row detached, optionally adds it to a
 * parent, and then calls bind. bind looks up the alert icon, drawer icon, item name and item
 * layout under the root and stores them in final fields. If a child is missing, bind throws a
 * NullPointerException naming the first missing one, so any instance it returns holds all four
 * views.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class MenuCustomItemBinding implements ViewBinding {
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

  private MenuCustomItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIv,
      @NonNull ImageView drawerIcon, @NonNull TextView drawerItemName,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.alertIv = alertIv;
    this.drawerIcon = drawerIcon;
    this.drawerItemName = drawerItemName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.menu_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing resource id. When several views are missing, the lookup order decides
    // which id is reported.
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

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new MenuCustomItemBinding((RelativeLayout) rootView, alertIv, drawerIcon,
          drawerItemName, itemLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
