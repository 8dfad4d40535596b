/*
 * Wraps a layout whose root is itself the only exposed view: one ImageView serves both as
 * getRoot() and as the voyageHeadline field, so no child lookup is needed.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

public final class TripoLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView voyageHeadline;

  private TripoLineLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView voyageHeadline) {
    this.rootView = rootView;
    this.voyageHeadline = voyageHeadline;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; when attachToParent is true the view is added explicitly, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.tripo_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoLineLayoutBinding bind(@NonNull View rootView) {
    // Fails early with a message naming the argument; a non-null view of another type instead
    // fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView voyageHeadline = (ImageView) rootView;

    return new TripoLineLayoutBinding((ImageView) rootView, voyageHeadline);
  }
}
