/*
 * Holds the two text views of the components_listitem_label_label layout, whose root is a
 * LinearLayout. inflate creates the layout and delegates to bind, which finds labelOne then
 * labelTwo and throws naming the first one absent.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsListitemLabelLabelBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind requires the supplied root to be one, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  private ComponentsListitemLabelLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemLabelLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemLabelLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_listitem_label_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemLabelLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // A break after this point reports labelTwo, since id was just changed from labelOne.
      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Both children exist here; the cast to LinearLayout throws ClassCastException for any other
      // root type.
      return new ComponentsListitemLabelLabelBinding((LinearLayout) rootView, labelOne, labelTwo);
    }
    // For example, a layout lacking labelTwo yields a message ending in id/labelTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
