/*
 * Binds the fragment_carta_fedelta layout: inflate creates the root and bind looks up seven child
 * views by id in a fixed order. If a lookup fails, bind throws a NullPointerException that names
 * the first id not found. The result keeps the root and those views in final fields, so callers
 * reach them without further lookups. The layout's root must be a RelativeLayout for the cast in
 * bind to succeed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentCartaFedeltaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout associatedCardContainer;

  @NonNull
  public final AppCompatTextView cardLabel;

  @NonNull
  public final ImageView fidelityImage;

  @NonNull
  public final AppCompatTextView genericText;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView specificText;

  private FragmentCartaFedeltaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout associatedCardContainer, @NonNull AppCompatTextView cardLabel,
      @NonNull ImageView fidelityImage, @NonNull AppCompatTextView genericText,
      @NonNull ImageView menu, @NonNull ScrollView scroll, @NonNull AppCompatTextView specificText) {
    this.rootView = rootView;
    this.associatedCardContainer = associatedCardContainer;
    this.cardLabel = cardLabel;
    this.fidelityImage = fidelityImage;
    this.genericText = genericText;
    this.menu = menu;
    this.scroll = scroll;
    this.specificText = specificText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartaFedeltaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartaFedeltaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than parent; the
    // root is added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_carta_fedelta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartaFedeltaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor call to the error path after this block, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.associated_card_container;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and yields null when nothing matches.
      RelativeLayout associatedCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (associatedCardContainer == null) {
        break missingId;
      }

      id = R.id.card_label;
      AppCompatTextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.fidelity_image;
      ImageView fidelityImage = ViewBindings.findChildViewById(rootView, id);
      if (fidelityImage == null) {
        break missingId;
      }

      id = R.id.generic_text;
      AppCompatTextView genericText = ViewBindings.findChildViewById(rootView, id);
      if (genericText == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.specific_text;
      AppCompatTextView specificText = ViewBindings.findChildViewById(rootView, id);
      if (specificText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentCartaFedeltaBinding((RelativeLayout) rootView, associatedCardContainer,
          cardLabel, fidelityImage, genericText, menu, scroll, specificText);
    }
    // Example: if card_label is absent, id is set to R.id.card_label, the check breaks out, and
    // the message ends with that id's full resource name. Later lookups never run, so a second
    // absent view goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
