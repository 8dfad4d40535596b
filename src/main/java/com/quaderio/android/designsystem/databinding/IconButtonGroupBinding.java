/*
 * Gives typed access to a LinearLayout tree whose one required child is a HorizontalScrollView.
 * Inflating goes through bind, which looks the scroll view up by id and either builds the object
 * or throws naming that id.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class IconButtonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, since bind returns only after this view is found.
   */
  @NonNull
  public final HorizontalScrollView iconButtonGroupScrollview;

  private IconButtonGroupBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView iconButtonGroupScrollview) {
    this.rootView = rootView;
    this.iconButtonGroupScrollview = iconButtonGroupScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_button_group_scrollview;
      // The result is typed by assignment, so a view with this id but of another type would fail
      // at this line with ClassCastException.
      HorizontalScrollView iconButtonGroupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonGroupScrollview == null) {
        break missingId;
      }

      return new IconButtonGroupBinding((LinearLayout) rootView, iconButtonGroupScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException for a layout lacking the scroll view, never a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
