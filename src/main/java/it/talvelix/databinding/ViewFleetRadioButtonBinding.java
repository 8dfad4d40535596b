/*
 * Binds a check image, a left icon and a title text from the view_fleet_radio_button layout.
 * inflate adds the layout's content to the required parent and binds the parent, so the root is
 * the caller's container. bind finds the three ids under any root, in the order check, leftIcon,
 * titleView.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewFleetRadioButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up as ImageView; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleView;

  private ViewFleetRadioButtonBinding(@NonNull View rootView, @NonNull ImageView check,
      @NonNull ImageView leftIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.check = check;
    this.leftIcon = leftIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFleetRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent at once, which is why the binding wraps parent
    // rather than a new root.
    inflater.inflate(R.layout.view_fleet_radio_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFleetRadioButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewFleetRadioButtonBinding(rootView, check, leftIcon, titleView);
    }
    // Runs only when a break left the block, so id names the first missing view of the three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
