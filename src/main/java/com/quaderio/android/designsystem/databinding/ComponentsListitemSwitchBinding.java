/*
 * Binds the components_listitem_switch layout, a RelativeLayout root with an IconLabel, a
 * separator image, a SwitchCompat and an information icon. inflate creates the layout and passes
 * its root to bind, and bind also works on an existing tree. bind checks the four children in
 * declaration order and throws NullPointerException naming the first that is absent, so each
 * public field is non-null once construction succeeds.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.IconLabel;

public final class ComponentsListitemSwitchBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; the cast in bind means any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconLabel iconLabel;

  @NonNull
  public final AppCompatImageView separator;

  @NonNull
  public final SwitchCompat switchSelector;

  @NonNull
  public final AppCompatImageView switchSelectorInformationIcon;

  private ComponentsListitemSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull IconLabel iconLabel, @NonNull AppCompatImageView separator,
      @NonNull SwitchCompat switchSelector,
      @NonNull AppCompatImageView switchSelectorInformationIcon) {
    this.rootView = rootView;
    this.iconLabel = iconLabel;
    this.separator = separator;
    this.switchSelector = switchSelector;
    this.switchSelectorInformationIcon = switchSelectorInformationIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_switch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the binding is built from the root
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemSwitchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // iconLabel is checked first, so when several children are absent the error names iconLabel.
      id = R.id.iconLabel;
      IconLabel iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      AppCompatImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switch_selector;
      SwitchCompat switchSelector = ViewBindings.findChildViewById(rootView, id);
      if (switchSelector == null) {
        break missingId;
      }

      // Last lookup; with only this icon absent, id ends at switch_selector_information_icon and
      // the message ends in id/switch_selector_information_icon.
      id = R.id.switch_selector_information_icon;
      AppCompatImageView switchSelectorInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchSelectorInformationIcon == null) {
        break missingId;
      }

      return new ComponentsListitemSwitchBinding((RelativeLayout) rootView, iconLabel, separator,
          switchSelector, switchSelectorInformationIcon);
    }
    // The message is built only after a break; a successful bind returns inside the labeled block
    // and never reaches this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
