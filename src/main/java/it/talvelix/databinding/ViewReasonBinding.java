/*
 * Binds the reason layout, a LinearLayout root with one required label text view. inflate builds
 * the layout, optionally adds it to a parent and passes the root to bind. bind finds the label,
 * casts the root and builds the holder, or throws naming the missing id.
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

public final class ViewReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTv;

  private ViewReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and has no parent-derived layout params.
   */
  @NonNull
  public static ViewReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReasonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // The cast happens only after the label is found, so a missing label is reported even if the
      // root type is also wrong.
      return new ViewReasonBinding((LinearLayout) rootView, labelTv);
    }
    // With a single lookup, reaching this line always means label_tv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
