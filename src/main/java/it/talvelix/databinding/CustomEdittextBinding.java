/*
 * Binds a layout whose views are added straight into a caller-supplied parent, so the parent acts
 * as the root and only the prompt edit text is looked up. It offers no inflate without a parent.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText promptEt;

  private CustomEdittextBinding(@NonNull View rootView, @NonNull EditText promptEt) {
    this.rootView = rootView;
    this.promptEt = promptEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and the parent then becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so bind searches the parent's children; if
    // another child already carries prompt_et, that existing view may be the one returned.
    inflater.inflate(R.layout.custom_edittext, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prompt_et;
      EditText promptEt = ViewBindings.findChildViewById(rootView, id);
      if (promptEt == null) {
        break missingId;
      }

      return new CustomEdittextBinding(rootView, promptEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
