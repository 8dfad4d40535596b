/*
 * Binds the street number dialog, exposing a title TextView, an address TextView and an EditText
 * for the number as public final fields. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves dialog_address, dialog_street_number and dialog_title in that
 * order and either returns an instance with all three or throws a NullPointerException naming the
 * first ID it could not find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogStreetNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAddress;

  /**
   * EditText for the street number; the binding places no input limits on it.
   */
  @NonNull
  public final EditText dialogStreetNumber;

  @NonNull
  public final TextView dialogTitle;

  private CustomDialogStreetNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAddress, @NonNull EditText dialogStreetNumber,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAddress = dialogAddress;
    this.dialogStreetNumber = dialogStreetNumber;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogStreetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogStreetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.custom_dialog_street_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogStreetNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_address;
      TextView dialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddress == null) {
        break missingId;
      }

      // Second in order, so with dialog_address present and this view and dialog_title both
      // absent, the error names dialog_street_number.
      id = R.id.dialog_street_number;
      EditText dialogStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogStreetNumber == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout.
      return new CustomDialogStreetNumberBinding((LinearLayout) rootView, dialogAddress,
          dialogStreetNumber, dialogTitle);
    }
    // The message holds the full resource name rather than the number, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
