/*
 * Binds an email entry field of type OSSemiBEditText and its label from the view_email_cta layout.
 * inflate attaches the layout's content to the required parent and binds the parent itself, so the
 * root is the caller's container.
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
import it.talvelix.ui.widgets.OSSemiBEditText;

public final class ViewEmailCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bind needs the view with id email_edit to be an OSSemiBEditText; a view of another class there
   * fails with ClassCastException.
   */
  @NonNull
  public final OSSemiBEditText emailEdit;

  @NonNull
  public final AppCompatTextView label;

  private ViewEmailCtaBinding(@NonNull View rootView, @NonNull OSSemiBEditText emailEdit,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null explicitly, since the annotation alone does not stop a null parent at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_email_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmailCtaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.email_edit;
      OSSemiBEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      // The lookup searches only under rootView, so this label id is resolved within this
      // binding's own tree.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewEmailCtaBinding(rootView, emailEdit, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
