/*
 * View binding for a layout whose root is a RelativeLayout and which binds no child views. inflate
 * builds the tree unattached, optionally adds it to the parent, and hands it to bind, which only
 * checks for null before wrapping the root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class MenuActionCarteFedeltaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MenuActionCarteFedeltaBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionCarteFedeltaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionCarteFedeltaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params, while the returned root stays the inflated view itself. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_action_carte_fedelta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionCarteFedeltaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new MenuActionCarteFedeltaBinding((RelativeLayout) rootView);
  }
}
