/*
 * Binds the three views of the dialog_generic layout: an image and two text views under a
 * LinearLayout root. inflate creates the layout, attaches it by hand if asked, and calls bind.
 * bind resolves the children in order and returns a complete binding or throws with the name of
 * the first missing id.
 */
package com.quaderio.android.ticketlib.databinding;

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

import com.quaderio.android.ticketlib.R;

public final class DialogGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogSuccess;

  @NonNull
  public final TextView textDialogSuccDesc;

  @NonNull
  public final TextView textDialogSuccTitle;

  private DialogGenericBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogSuccess, @NonNull TextView textDialogSuccDesc,
      @NonNull TextView textDialogSuccTitle) {
    this.rootView = rootView;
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
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached and without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, which bind needs; the attach
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it still names the view that was not found.
    missingId: {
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

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new DialogGenericBinding((LinearLayout) rootView, imageDialogSuccess,
          textDialogSuccDesc, textDialogSuccTitle);
    }
    // For example, a layout lacking textDialogSuccTitle produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
