/*
 * Inflates the generic dialog layout and binds an image and two text views under a LinearLayout
 * root. inflate always inflates without attaching, attaches by hand only on request, and then
 * delegates to bind. bind resolves the children in a fixed order (image, description, title). The
 * first absent one ends the lookup with a NullPointerException carrying that view's resource name,
 * so every public field is non-null once construction succeeds.
 */
package co.fendetor.android.tripo.databinding;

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

import co.fendetor.android.tripo.R;

public final class TripoDialogGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogSuccess;

  @NonNull
  public final TextView textDialogSuccDesc;

  @NonNull
  public final TextView textDialogSuccTitle;

  private TripoDialogGenericBinding(@NonNull LinearLayout rootView,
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
  public static TripoDialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoDialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, which keeps the returned root identical to the
    // inflated view; forwarding true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.tripo_dialog_generic, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced here, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoDialogGenericBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.imageDialogSuccess;
      // findChildViewById is generic, so a view of a different type under this id throws
      // ClassCastException here rather than returning null.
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

      return new TripoDialogGenericBinding((LinearLayout) rootView, imageDialogSuccess,
          textDialogSuccDesc, textDialogSuccTitle);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
