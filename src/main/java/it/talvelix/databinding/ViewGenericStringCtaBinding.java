/*
 * Binds the single CustomEditText with id value from the view_generic_string_cta layout. inflate
 * attaches the layout's content to the required parent and binds that parent as root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.view.components.CustomEditText;

public final class ViewGenericStringCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must be a CustomEditText; a view of another class with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomEditText value;

  private ViewGenericStringCtaBinding(@NonNull View rootView, @NonNull CustomEditText value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericStringCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the content is attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_generic_string_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGenericStringCtaBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only serves to skip the return when value is missing, so
    // the error always names value.
    missingId: {
      id = R.id.value;
      CustomEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewGenericStringCtaBinding(rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
