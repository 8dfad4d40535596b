/*
 * Gives typed access to the three required children of the main_design layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree and defer to bind. bind finds
 * listItemChip, standardButton1 and standardButton2 by id and either returns a complete binding or
 * throws naming the first id it could not find.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.listitem.ListItemChips;

public final class MainDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView, so any other root type
   * ends in a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ListItemChips listItemChip;

  @NonNull
  public final StandardButton standardButton1;

  @NonNull
  public final StandardButton standardButton2;

  private MainDesignBinding(@NonNull NestedScrollView rootView,
      @NonNull ListItemChips listItemChip, @NonNull StandardButton standardButton1,
      @NonNull StandardButton standardButton2) {
    this.rootView = rootView;
    this.listItemChip = listItemChip;
    this.standardButton1 = standardButton1;
    this.standardButton2 = standardButton2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root itself, not the parent, reaches bind; with a
    // null parent, attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.main_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order here decides which id is reported when several are absent: listItemChip is checked
    // before both buttons, and standardButton1 before standardButton2.
    missingId: {
      id = R.id.listItemChip;
      ListItemChips listItemChip = ViewBindings.findChildViewById(rootView, id);
      if (listItemChip == null) {
        break missingId;
      }

      id = R.id.standardButton1;
      StandardButton standardButton1 = ViewBindings.findChildViewById(rootView, id);
      if (standardButton1 == null) {
        break missingId;
      }

      id = R.id.standardButton2;
      StandardButton standardButton2 = ViewBindings.findChildViewById(rootView, id);
      if (standardButton2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the cast to NestedScrollView is the last
      // step that can fail.
      return new MainDesignBinding((NestedScrollView) rootView, listItemChip, standardButton1,
          standardButton2);
    }
    // id still holds the failed lookup's id, for example R.id.standardButton2 when only that
    // button is absent, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
