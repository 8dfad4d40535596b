/*
 * Wraps the custom_dialog_tc layout, a LinearLayout holding a title and four buttons, in an object
 * that exposes each child as a typed public field. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or hand an already inflated view to bind
 * directly. bind resolves every child once, so the fields can then be used without further lookups
 * or null checks.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogTcBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns the root as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final AppCompatButton privacy;

  @NonNull
  public final AppCompatButton privacyDralelia;

  @NonNull
  public final AppCompatButton tc;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only source of instances, and only after all five children were found.
   */
  private CustomDialogTcBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton neutralButton, @NonNull AppCompatButton privacy,
      @NonNull AppCompatButton privacyDralelia, @NonNull AppCompatButton tc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.neutralButton = neutralButton;
    this.privacy = privacy;
    this.privacyDralelia = privacyDralelia;
    this.tc = tc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root
    // gets none from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_dialog_tc, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTcBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.neutral_button;
      AppCompatButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatButton privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_dralelia;
      AppCompatButton privacyDralelia = ViewBindings.findChildViewById(rootView, id);
      if (privacyDralelia == null) {
        break missingId;
      }

      id = R.id.tc;
      AppCompatButton tc = ViewBindings.findChildViewById(rootView, id);
      if (tc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomDialogTcBinding((LinearLayout) rootView, neutralButton, privacy,
          privacyDralelia, tc, title);
    }
    // Lookups stop at the first miss, so only one id is named: if privacy and tc are both absent,
    // the message names privacy. getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
