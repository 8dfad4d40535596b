/*
 * Binds the call-to-action radio group layout, whose children are inflated straight into a
 * caller-given parent, exposing a MultilineRadioGroup input and an AppCompatTextView label.
 * inflate adds the content to parent and binds with parent as root, so getRoot returns that
 * parent. bind fails naming the first of input or label it cannot find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.view.components.MultilineRadioGroup;

public final class ViewRadioGroupCtaBinding implements ViewBinding {
  /**
   * Held as a plain View, because bind accepts whatever group holds the children without casting
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MultilineRadioGroup input;

  @NonNull
  public final AppCompatTextView label;

  private ViewRadioGroupCtaBinding(@NonNull View rootView, @NonNull MultilineRadioGroup input,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioGroupCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a named NullPointerException for a null parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land in parent and the lookups
    // in bind succeed against it.
    inflater.inflate(R.layout.view_radio_group_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRadioGroupCtaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // input is looked up before label, so if both are missing the message names input.
    missingId: {
      id = R.id.input;
      MultilineRadioGroup input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewRadioGroupCtaBinding(rootView, input, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
