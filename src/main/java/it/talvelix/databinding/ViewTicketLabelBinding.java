/*
 * Binds the ticket label layout: a ConstraintLayout root holding an icon image and a label text,
 * with the root also exposed as containerCl. inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds both children or throws naming the first missing
 * one.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewTicketLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView labelTv;

  private ViewTicketLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull ImageView iconIv, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.iconIv = iconIv;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ticket_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketLabelBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a ConstraintLayout fails with ClassCastException
    // before any child lookup.
    ConstraintLayout containerCl = (ConstraintLayout) rootView;

    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // icon_iv is looked up before label_tv; for example, with only label_tv missing, the message
      // names label_tv.
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Casts the same root again for rootView, so rootView and containerCl refer to one view.
      return new ViewTicketLabelBinding((ConstraintLayout) rootView, containerCl, iconIv, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
