/*
 * Wraps custom_dialog_vdc_pay, a LinearLayout with a title, a label, an EditText, a ProgressBar
 * and cancel and confirm buttons. inflate builds the view tree and passes it to bind, and bind can
 * also wrap an existing view. bind finds the six children in a fixed order and returns a binding
 * only when all of them exist; otherwise it throws naming the first absent id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogVdcPayBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  /**
   * The progress indicator is a required child like the rest, so the layout must contain it even
   * where it is never shown.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind builds instances, after all six children have been found.
   */
  private CustomDialogVdcPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton confirmButton,
      @NonNull EditText input, @NonNull TextView label, @NonNull ProgressBar progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmButton = confirmButton;
    this.input = input;
    this.label = label;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogVdcPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogVdcPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only lets the inflater build layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.custom_dialog_vdc_pay, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogVdcPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the layout is not a LinearLayout.
      return new CustomDialogVdcPayBinding((LinearLayout) rootView, cancel, confirmButton, input,
          label, progress, title);
    }
    // Only the first missing id in order is named. If input and progress are both absent, the
    // message reports input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
