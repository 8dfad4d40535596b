/*
 * Wraps a layout whose root is a TextInputLayout holding one custom edit text. The inflate methods
 * build the hierarchy and pass its root to bind, which finds the edit text or throws with its
 * resource name. getRoot returns the input layout, so callers set hints and errors on that and
 * read text from promptTxt.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSREditText;

public final class CustomPromptEdittextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final OSREditText promptTxt;

  private CustomPromptEdittextBinding(@NonNull TextInputLayout rootView,
      @NonNull OSREditText promptTxt) {
    this.rootView = rootView;
    this.promptTxt = promptTxt;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPromptEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPromptEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is attached separately below and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_prompt_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPromptEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prompt_txt;
      // The lookup runs beneath the root only, so the text field must be a descendant of the
      // TextInputLayout.
      OSREditText promptTxt = ViewBindings.findChildViewById(rootView, id);
      if (promptTxt == null) {
        break missingId;
      }

      // If the root is not a TextInputLayout, this cast throws ClassCastException.
      return new CustomPromptEdittextBinding((TextInputLayout) rootView, promptTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
