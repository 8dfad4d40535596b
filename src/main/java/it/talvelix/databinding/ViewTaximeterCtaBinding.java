/*
 * Binds the taximeter call-to-action layout, which is inflated straight into a caller-given parent
 * and exposes a currency text, an editable input and a label. inflate adds the children to parent
 * and binds with parent as root, so getRoot returns that parent. bind looks up currency, input and
 * label in that order and throws naming the first missing one.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewTaximeterCtaBinding implements ViewBinding {
  /**
   * Held as a plain View, because bind uses whatever group holds the children without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView label;

  private ViewTaximeterCtaBinding(@NonNull View rootView, @NonNull TextView currency,
      @NonNull AppCompatEditText input, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.currency = currency;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaximeterCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a named NullPointerException for a null parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind is handed parent
    // rather than a separate root.
    inflater.inflate(R.layout.view_taximeter_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTaximeterCtaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.input;
      // If the view under this id is not an AppCompatEditText, the assignment fails with
      // ClassCastException rather than the missing-view message.
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewTaximeterCtaBinding(rootView, currency, input, label);
    }
    // For example, with currency present but input absent, id holds R.id.input here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
