/*
 * Binds an editable description field and its label from the view_description_cta layout. inflate
 * puts the layout's content into the caller's parent and binds that parent, so getRoot returns the
 * parent; bind works on any root under which both ids exist.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewDescriptionCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final AppCompatTextView label;

  private ViewDescriptionCtaBinding(@NonNull View rootView,
      @NonNull AppCompatEditText description, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.description = description;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDescriptionCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the content must be attached to it and the
    // annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag with a non-null parent means the content is attached here, so parent is the
    // root handed to bind.
    inflater.inflate(R.layout.view_description_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDescriptionCtaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // description is checked before label, so if both are missing the error names description.
    missingId: {
      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewDescriptionCtaBinding(rootView, description, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
