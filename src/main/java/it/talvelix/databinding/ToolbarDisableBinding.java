/*
 * Gives typed access to a toolbar layout with a back-arrow button and a custom text view under a
 * Toolbar root. The inflate overloads inflate the layout detached, optionally add it to a parent,
 * and pass the root to bind. bind looks up the two child views in a fixed order and builds the
 * holder only when both are found. Otherwise it throws NullPointerException with the resource name
 * of the first id it could not find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;

public final class ToolbarDisableBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton backArrow;

  @NonNull
  public final OSRTextView simpleIdText;

  private ToolbarDisableBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton backArrow,
      @NonNull OSRTextView simpleIdText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.simpleIdText = simpleIdText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the Toolbar rather than the parent, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.toolbar_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDisableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the view that failed: if back_arrow
    // is found but simple_id_text is not, the message names simple_id_text.
    missingId: {
      id = R.id.back_arrow;
      AppCompatImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.simple_id_text;
      OSRTextView simpleIdText = ViewBindings.findChildViewById(rootView, id);
      if (simpleIdText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a Toolbar.
      return new ToolbarDisableBinding((Toolbar) rootView, backArrow, simpleIdText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
