/*
 * Binds the tripo_big_line_layout layout, whose root is a single ImageView, as voyageHeadline.
 * inflate builds the view and passes it to bind. bind only checks the root for null and casts it,
 * because the layout has no child views to look up.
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

public final class TripoBigLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView voyageHeadline;

  private TripoBigLineLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView voyageHeadline) {
    this.rootView = rootView;
    this.voyageHeadline = voyageHeadline;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoBigLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoBigLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params only. It is added to parent afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_big_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoBigLineLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same ImageView is stored as both rootView and voyageHeadline. A non-ImageView root
    // throws ClassCastException here.
    ImageView voyageHeadline = (ImageView) rootView;

    return new TripoBigLineLayoutBinding((ImageView) rootView, voyageHeadline);
  }
}
