/*
 * Holds typed references to three views of the fragment_sel_request_point layout, a FrameLayout, a
 * ListView and an ImageView, under a RelativeLayout root. inflate inflates the layout and passes
 * the root to bind. bind looks up the three ids in order and throws for the first one it cannot
 * find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentSelRequestPointBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout attribution;

  @NonNull
  public final ListView placeList;

  @NonNull
  public final ImageView providerLogo;

  private FragmentSelRequestPointBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout attribution, @NonNull ListView placeList,
      @NonNull ImageView providerLogo) {
    this.rootView = rootView;
    this.attribution = attribution;
    this.placeList = placeList;
    this.providerLogo = providerLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelRequestPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelRequestPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sel_request_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelRequestPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.attribution;
      FrameLayout attribution = ViewBindings.findChildViewById(rootView, id);
      if (attribution == null) {
        break missingId;
      }

      id = R.id.place_list;
      ListView placeList = ViewBindings.findChildViewById(rootView, id);
      if (placeList == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      // The cast to ImageView happens at this assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      return new FragmentSelRequestPointBinding((RelativeLayout) rootView, attribution, placeList,
          providerLogo);
    }
    // Example: a layout without place_list leaves id at R.id.place_list, and provider_logo is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
