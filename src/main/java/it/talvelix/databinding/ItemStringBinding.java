/*
 * Wraps the item_string layout: a RelativeLayout root holding one required OSRTextView with ID
 * string_txt. inflate builds the tree and passes the root to bind, which returns a binding only
 * when that child exists.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;

public final class ItemStringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OSRTextView stringTxt;

  private ItemStringBinding(@NonNull RelativeLayout rootView, @NonNull OSRTextView stringTxt) {
    this.rootView = rootView;
    this.stringTxt = stringTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    // With a single lookup, a break can only leave id at R.id.string_txt, so that is the name
    // reported.
    missingId: {
      id = R.id.string_txt;
      OSRTextView stringTxt = ViewBindings.findChildViewById(rootView, id);
      if (stringTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemStringBinding((RelativeLayout) rootView, stringTxt);
    }
    // The ID is rendered as its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
