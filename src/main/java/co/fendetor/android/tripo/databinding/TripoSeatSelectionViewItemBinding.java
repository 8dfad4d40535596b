/*
 * Binds a layout whose LinearLayout root holds an inner LinearLayout, a CardCardOverView and a
 * WebView, all required. Callers either use an inflate overload or pass an already inflated view
 * to bind. bind resolves the three views by ID in field order and returns a binding only when all
 * are found; otherwise it throws with the resource name of the first one absent.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.CardCardOverView;

public final class TripoSeatSelectionViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itabusSeatSelectionCardLayout;

  @NonNull
  public final CardCardOverView itabusSeatSelectionTripRecap;

  /**
   * A plain android.webkit.WebView; the binding only stores the reference and sets nothing on it.
   */
  @NonNull
  public final WebView itabusSeatSelectionWebview;

  private TripoSeatSelectionViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itabusSeatSelectionCardLayout,
      @NonNull CardCardOverView itabusSeatSelectionTripRecap,
      @NonNull WebView itabusSeatSelectionWebview) {
    this.rootView = rootView;
    this.itabusSeatSelectionCardLayout = itabusSeatSelectionCardLayout;
    this.itabusSeatSelectionTripRecap = itabusSeatSelectionTripRecap;
    this.itabusSeatSelectionWebview = itabusSeatSelectionWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoSeatSelectionViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoSeatSelectionViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_seat_selection_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoSeatSelectionViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card layout, trip recap, webview; a layout lacking both the recap and the
    // webview reports the recap, because the block is left at the first null.
    missingId: {
      id = R.id.itabus_seat_selection_card_layout;
      LinearLayout itabusSeatSelectionCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itabusSeatSelectionCardLayout == null) {
        break missingId;
      }

      id = R.id.itabus_seat_selection_trip_recap;
      CardCardOverView itabusSeatSelectionTripRecap = ViewBindings.findChildViewById(rootView, id);
      if (itabusSeatSelectionTripRecap == null) {
        break missingId;
      }

      id = R.id.itabus_seat_selection_webview;
      WebView itabusSeatSelectionWebview = ViewBindings.findChildViewById(rootView, id);
      if (itabusSeatSelectionWebview == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout to match getRoot's type.
      return new TripoSeatSelectionViewItemBinding((LinearLayout) rootView,
          itabusSeatSelectionCardLayout, itabusSeatSelectionTripRecap, itabusSeatSelectionWebview);
    }
    // id always holds one of the three R.id values here, since it is set before every lookup, so
    // getResourceName receives a real resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
