package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class DialogGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogSuccess;

  @NonNull
  public final TextView textDialogSuccDesc;

  @NonNull
  public final TextView textDialogSuccTitle;

  private DialogGenericBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDialogSuccess,
      @NonNull TextView textDialogSuccDesc, @NonNull TextView textDialogSuccTitle) {
    this.rootView = rootView;
    this.imageDialogSuccess = imageDialogSuccess;
    this.textDialogSuccDesc = textDialogSuccDesc;
    this.textDialogSuccTitle = textDialogSuccTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built from, whether inflated here or passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the root is added only once, by addView below; a null parent
    // there with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks image, description, then title; a tree with only the title missing ends with id as
      // R.id.textDialogSuccTitle.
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

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException at this point.
      return new DialogGenericBinding((LinearLayout) rootView, imageDialogSuccess, textDialogSuccDesc,
          textDialogSuccTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
