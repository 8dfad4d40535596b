/*
 * Wraps the components_listitem_with_image layout, whose root is itself a ListItemUrbi, so bind
 * needs no child lookups. inflate creates the layout, adds it to a parent if asked, then hands it
 * to bind, which casts the root. getRoot and componentsListitemWithImageLayout both return that
 * same ListItemUrbi.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

public final class ComponentsListitemWithImageBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  @NonNull
  public final ListItemUrbi componentsListitemWithImageLayout;

  private ComponentsListitemWithImageBinding(@NonNull ListItemUrbi rootView,
      @NonNull ListItemUrbi componentsListitemWithImageLayout) {
    this.rootView = rootView;
    this.componentsListitemWithImageLayout = componentsListitemWithImageLayout;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemWithImageBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups the other bindings use. It fails
    // with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ListItemUrbi listItemUrbi = (ListItemUrbi) rootView;

    // The same view fills both constructor arguments.
    return new ComponentsListitemWithImageBinding(listItemUrbi, listItemUrbi);
  }
}
