/*
 * Binds the molecules_content_icon_doublelabel layout, whose RelativeLayout root holds an image
 * view and a DoubleLabel view. The two inflate overloads turn the layout into views and pass the
 * root to bind. bind finds doubleLabel_icon, then doubleLabel_text, by id and keeps them with the
 * root in final fields. A missing child ends the lookup at once and becomes a NullPointerException
 * whose message is that child's resource name.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class MoleculesContentIconDoublelabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView doubleLabelIcon;

  /**
   * Typed as DoubleLabel, so the view under doubleLabel_text in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final DoubleLabel doubleLabelText;

  private MoleculesContentIconDoublelabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView doubleLabelIcon, @NonNull DoubleLabel doubleLabelText) {
    this.rootView = rootView;
    this.doubleLabelIcon = doubleLabelIcon;
    this.doubleLabelText = doubleLabelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesContentIconDoublelabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesContentIconDoublelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. With attachToParent true, the
    // root is added to the parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.molecules_content_icon_doublelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesContentIconDoublelabelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.doubleLabel_icon;
      AppCompatImageView doubleLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelIcon == null) {
        break missingId;
      }

      id = R.id.doubleLabel_text;
      // The result is cast to the variable's type, DoubleLabel. A view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      DoubleLabel doubleLabelText = ViewBindings.findChildViewById(rootView, id);
      if (doubleLabelText == null) {
        break missingId;
      }

      return new MoleculesContentIconDoublelabelBinding((RelativeLayout) rootView, doubleLabelIcon,
          doubleLabelText);
    }
    // Reached only through a break, when id holds the resource id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
