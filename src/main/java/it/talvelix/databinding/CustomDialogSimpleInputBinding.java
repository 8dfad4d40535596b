/*
 * Binds a simple input dialog made of a title TextView, an EditText and an AppCompatButton,
 * exposed as public final fields on a LinearLayout root. Both inflate overloads build the tree and
 * call bind. bind looks up button, input and title in that order and returns only when all three
 * exist; otherwise it throws a NullPointerException naming the first ID it could not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogSimpleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Entry field; the binding neither reads nor sets its text.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  private CustomDialogSimpleInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull EditText input, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSimpleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSimpleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.custom_dialog_simple_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSimpleInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup, so a tree missing every view reports the button ID.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views were found, and the root must be a LinearLayout to pass the cast.
      return new CustomDialogSimpleInputBinding((LinearLayout) rootView, button, input, title);
    }
    // Runs only after a break, when id holds the ID of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
