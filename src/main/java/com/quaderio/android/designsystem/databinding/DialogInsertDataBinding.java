package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class DialogInsertDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one field not found in DialogGenericBinding; bind looks it up first.
   */
  @NonNull
  public final AppCompatEditText editFields;

  @NonNull
  public final ImageView imageDialogSuccess;

  @NonNull
  public final TextView textDialogSuccDesc;

  @NonNull
  public final TextView textDialogSuccTitle;

  private DialogInsertDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editFields, @NonNull ImageView imageDialogSuccess,
      @NonNull TextView textDialogSuccDesc, @NonNull TextView textDialogSuccTitle) {
    this.rootView = rootView;
    this.editFields = editFields;
    this.imageDialogSuccess = imageDialogSuccess;
    this.textDialogSuccDesc = textDialogSuccDesc;
    this.textDialogSuccTitle = textDialogSuccTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but attachment is left to addView, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_insert_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because editFields is checked first, a tree without it fails here with id left at
      // R.id.editFields, and the three later IDs are not looked up.
      id = R.id.editFields;
      AppCompatEditText editFields = ViewBindings.findChildViewById(rootView, id);
      if (editFields == null) {
        break missingId;
      }

      id = R.id.imageDialogSuccess;
      ImageView imageDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogSuccess == null) {
        break missingId;
      }

      id = R.id.textDialogSuccDesc;
      TextView textDialogSuccDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSuccDesc == null) {
        break missingId;
      }

      id = R.id.textDialogSuccTitle;
      TextView textDialogSuccTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSuccTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only here, so a wrongly typed root is caught after, not
      // before, the four ID checks.
      return new DialogInsertDataBinding((LinearLayout) rootView, editFields, imageDialogSuccess,
          textDialogSuccDesc, textDialogSuccTitle);
    }
    // getResourceName turns the stored id into a package:type/entry string, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
