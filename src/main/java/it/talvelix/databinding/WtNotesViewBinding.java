/*
 * Wraps an inflated notes row in a holder whose final fields point at its icon, its two text views
 * and the row root. Both inflate overloads create the view tree from the layout resource and then
 * call bind. Bind resolves each child by id once, so callers can read the fields instead of
 * searching the tree again. Every field is non-null after construction, because bind either fills
 * all of them or throws.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtNotesViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that notesContainer holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNotes;

  @NonNull
  public final RelativeLayout notesContainer;

  @NonNull
  public final TextView plusNotes;

  @NonNull
  public final TextView titleNotes;

  private WtNotesViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconNotes,
      @NonNull RelativeLayout notesContainer, @NonNull TextView plusNotes,
      @NonNull TextView titleNotes) {
    this.rootView = rootView;
    this.iconNotes = iconNotes;
    this.notesContainer = notesContainer;
    this.plusNotes = plusNotes;
    this.titleNotes = titleNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtNotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtNotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent build layout params for the root;
    // addView then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wt_notes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtNotesViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icon_notes;
      ImageView iconNotes = ViewBindings.findChildViewById(rootView, id);
      if (iconNotes == null) {
        break missingId;
      }

      // The child lookup searches below the root and never matches the root itself, so this field
      // is the root, cast; a root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-id exception.
      RelativeLayout notesContainer = (RelativeLayout) rootView;

      id = R.id.plus_notes;
      TextView plusNotes = ViewBindings.findChildViewById(rootView, id);
      if (plusNotes == null) {
        break missingId;
      }

      id = R.id.title_notes;
      TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      return new WtNotesViewBinding((RelativeLayout) rootView, iconNotes, notesContainer,
          plusNotes, titleNotes);
    }
    // Only the first absent id in check order is named, e.g. with both plus_notes and title_notes
    // missing the message cites plus_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
