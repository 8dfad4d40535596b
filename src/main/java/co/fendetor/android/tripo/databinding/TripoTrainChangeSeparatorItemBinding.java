/*
 * Binds the tripo_train_change_separator_item layout, a ConstraintLayout root with three
 * AppCompatImageView children and one AppCompatTextView. The root is also exposed as emptyLayout.
 * bind looks up change, line, line2 and text in that order under the root. The first one missing
 * ends the search with a NullPointerException naming that id.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoTrainChangeSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView change;

  /**
   * Same object as the root, so it is always present and never looked up by id.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final AppCompatImageView line2;

  @NonNull
  public final AppCompatTextView text;

  private TripoTrainChangeSeparatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView change, @NonNull ConstraintLayout emptyLayout,
      @NonNull AppCompatImageView line, @NonNull AppCompatImageView line2,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.change = change;
    this.emptyLayout = emptyLayout;
    this.line = line;
    this.line2 = line2;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrainChangeSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrainChangeSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind checks a standalone tree. The root is added to parent
    // afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tripo_train_change_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrainChangeSeparatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path with id holding the id that was not
    // found. For example, a layout without line2 gets as far as setting id to R.id.line2 and then
    // reports that name. text is never looked up in that case.
    missingId: {
      id = R.id.change;
      AppCompatImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // The root is cast only after change is found. So a root that is not a ConstraintLayout but
      // also lacks change reports the missing id rather than throwing a ClassCastException.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as emptyLayout.
      return new TripoTrainChangeSeparatorItemBinding((ConstraintLayout) rootView, change,
          emptyLayout, line, line2, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
