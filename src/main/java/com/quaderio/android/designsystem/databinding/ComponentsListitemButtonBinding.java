/*
 * Binds R.layout.components_listitem_button, giving typed access to an IconButton, a text label
 * and the root RelativeLayout. Both inflate overloads end in bind, which finds the two children
 * under the root by ID and builds the instance, or throws naming the first ID it could not find.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.IconButton;

public final class ComponentsListitemButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from the cast root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rootLabelItem;

  private ComponentsListitemButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull IconButton iconButton, @NonNull AppCompatTextView label,
      @NonNull RelativeLayout rootLabelItem) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.label = label;
    this.rootLabelItem = rootLabelItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's root and not parent. The manual
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_listitem_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it identifies the missing view. For
    // example, it is R.id.label when the iconButton check passed but label was not found.
    missingId: {
      id = R.id.iconButton;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      RelativeLayout rootLabelItem = (RelativeLayout) rootView;

      return new ComponentsListitemButtonBinding((RelativeLayout) rootView, iconButton, label,
          rootLabelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
