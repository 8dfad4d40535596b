/*
 * Binds the custom_dialog_one_button layout: a LinearLayout holding a title TextView, a content
 * TextView and a single AppCompatButton referenced as neutralButton. The inflate overloads inflate
 * that layout and hand the root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final TextView title;

  private CustomDialogOneButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull AppCompatButton neutralButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.neutralButton = neutralButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and its layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogOneButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is content, neutral_button, title. If only title is absent, both earlier views are
    // found and then discarded, and the message names title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      // The result is assigned as AppCompatButton, so a view of another type under neutral_button
      // fails with ClassCastException at this assignment.
      AppCompatButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomDialogOneButtonBinding((LinearLayout) rootView, content, neutralButton,
          title);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
