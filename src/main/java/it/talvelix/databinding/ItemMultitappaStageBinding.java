/*
 * Inflates or wraps item_multitappa_stage, a ConstraintLayout root with five required children: a
 * nested ConstraintLayout, two ImageViews, an ImageButton and an OSRTextView. inflate delegates to
 * bind, which resolves the children by id in field order and throws on the first absent one. The
 * binding then gives callers each child as a public field and the root through getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;

public final class ItemMultitappaStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among rootView's children by findChildViewById, so it is a different layout from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dots;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final OSRTextView text;

  private ItemMultitappaStageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final ImageView dots,
      @NonNull final ImageButton favButton, @NonNull final ImageView icon,
      @NonNull final OSRTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.dots = dots;
    this.favButton = favButton;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultitappaStageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitappaStageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only for layout parameters; false makes the inflater return the layout root
    // that bind needs.
    final View root = inflater.inflate(R.layout.item_multitappa_stage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitappaStageBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks straight to the shared error code, with id holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.container;
      // findChildViewById is generic, so a view with a matching id but the wrong class throws
      // ClassCastException at the assignment instead of breaking out.
      final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dots;
      final ImageView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.fav_button;
      final ImageButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      final OSRTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMultitappaStageBinding((ConstraintLayout) rootView, container, dots,
          favButton, icon, text);
    }
    // Example: if container, dots and fav_button are found but icon is not, id equals R.id.icon at
    // the break, the message names icon, and text is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
