/*
 * Wraps the list-item chips layout so callers get its root and three children as typed fields
 * instead of repeated id lookups. Callers either inflate, which builds the layout and passes the
 * new root to bind, or call bind directly on a view they already have. Either way, bind is where
 * every child is checked and the instance is built. After construction the fields never change, so
 * a binding stays tied to one view tree.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.ChipLarge;

public final class MoleculesListitemChipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipLarge chipLarge;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView labelCenter;

  private MoleculesListitemChipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipLarge chipLarge, @NonNull AppCompatImageView iconEnd,
      @NonNull AppCompatTextView labelCenter) {
    this.rootView = rootView;
    this.chipLarge = chipLarge;
    this.iconEnd = iconEnd;
    this.labelCenter = labelCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesListitemChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesListitemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false for attach lets the inflater build layout params
    // from parent without adding the view. The branch below adds it instead, so calling with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.molecules_listitem_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesListitemChipsBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.chipLarge;
      ChipLarge chipLarge = ViewBindings.findChildViewById(rootView, id);
      if (chipLarge == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.labelCenter;
      AppCompatTextView labelCenter = ViewBindings.findChildViewById(rootView, id);
      if (labelCenter == null) {
        break missingId;
      }

      return new MoleculesListitemChipsBinding((RelativeLayout) rootView, chipLarge, iconEnd,
          labelCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
