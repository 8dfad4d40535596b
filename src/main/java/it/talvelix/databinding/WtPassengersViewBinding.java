/*
 * Binds a passenger-count row: an icon, a value text, minus and plus texts, a button container,
 * and the root kept as estimationPassenger. Inflate creates the tree and passes it to bind. Bind
 * checks each child id in turn and returns a holder once all five are found. If any of them is
 * absent, it throws a NullPointerException that names the first missing id. The holder's fields
 * let callers reach the value and the minus and plus controls without another tree search.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtPassengersViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the view under buttons_container must be one; the generic lookup
   * casts on assignment and throws ClassCastException for any other type.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RelativeLayout estimationPassenger;

  @NonNull
  public final ImageView iconPassenger;

  @NonNull
  public final TextView minusPassengers;

  @NonNull
  public final TextView plusPassengers;

  @NonNull
  public final TextView valuePassengers;

  private WtPassengersViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull RelativeLayout estimationPassenger,
      @NonNull ImageView iconPassenger, @NonNull TextView minusPassengers,
      @NonNull TextView plusPassengers, @NonNull TextView valuePassengers) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.estimationPassenger = estimationPassenger;
    this.iconPassenger = iconPassenger;
    this.minusPassengers = minusPassengers;
    this.plusPassengers = plusPassengers;
    this.valuePassengers = valuePassengers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtPassengersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller has to attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtPassengersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with addView so that bind runs on a tree already placed in the parent; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.wt_passengers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtPassengersViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, so the first missing id in that order is the one reported.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root itself is reused here, because the child lookup never returns the root. The cast
      // fails with ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout estimationPassenger = (RelativeLayout) rootView;

      id = R.id.icon_passenger;
      ImageView iconPassenger = ViewBindings.findChildViewById(rootView, id);
      if (iconPassenger == null) {
        break missingId;
      }

      id = R.id.minus_passengers;
      TextView minusPassengers = ViewBindings.findChildViewById(rootView, id);
      if (minusPassengers == null) {
        break missingId;
      }

      id = R.id.plus_passengers;
      TextView plusPassengers = ViewBindings.findChildViewById(rootView, id);
      if (plusPassengers == null) {
        break missingId;
      }

      id = R.id.value_passengers;
      TextView valuePassengers = ViewBindings.findChildViewById(rootView, id);
      if (valuePassengers == null) {
        break missingId;
      }

      // rootView and estimationPassenger end up as the same object.
      return new WtPassengersViewBinding((RelativeLayout) rootView, buttonsContainer,
          estimationPassenger, iconPassenger, minusPassengers, plusPassengers, valuePassengers);
    }
    // Only one id is reported even if several are missing, e.g. with icon_passenger and
    // value_passengers both absent the message names icon_passenger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
