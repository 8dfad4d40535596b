/*
 * Binds the components_listitem_radio layout, a RelativeLayout holding a DoubleLabel and a
 * RadioButton. inflate creates the layout and hands its root to bind, and bind looks up
 * doubleLabel, then radioOptionList, throwing NullPointerException with the resource name of the
 * first that is absent.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitemRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers can treat the whole row as that
   * layout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DoubleLabel doubleLabel;

  @NonNull
  public final RadioButton radioOptionList;

  private ComponentsListitemRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull DoubleLabel doubleLabel, @NonNull RadioButton radioOptionList) {
    this.rootView = rootView;
    this.doubleLabel = doubleLabel;
    this.radioOptionList = radioOptionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing and returns the root itself; the parent, when given, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.components_listitem_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemRadioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before radioOptionList, so a layout missing both reports doubleLabel.
      id = R.id.doubleLabel;
      DoubleLabel doubleLabel = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabel == null) {
        break missingId;
      }

      id = R.id.radioOptionList;
      RadioButton radioOptionList = ViewBindings.findChildViewById(rootView, id);
      if (radioOptionList == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ComponentsListitemRadioBinding((RelativeLayout) rootView, doubleLabel,
          radioOptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
