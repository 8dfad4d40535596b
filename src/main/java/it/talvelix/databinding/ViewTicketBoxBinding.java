/*
 * Binds the ticket box layout: a LinearLayout root holding label and value text views, with the
 * root also exposed as containerCl. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds both text views or throws naming the first missing one.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewTicketBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout containerCl;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView valueTv;

  private ViewTicketBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerCl,
      @NonNull TextView labelTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ticket_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBoxBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
    // before any child lookup.
    LinearLayout containerCl = (LinearLayout) rootView;

    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // label_tv is looked up before value_tv, so with both absent the message names label_tv.
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ViewTicketBoxBinding((LinearLayout) rootView, containerCl, labelTv, valueTv);
    }
    // Reached only after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
