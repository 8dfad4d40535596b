/*
 * Inflates the day-divider layout and binds its message text and two line images into one holder,
 * with a ConstraintLayout as root. Both inflate overloads inflate the layout and then hand the
 * view to bind, and a caller with an already inflated view can call bind directly. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. A layout missing a view therefore fails when
 * it is bound, not later when a field is used.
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

public final class TripoDayDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayDividerMessage;

  @NonNull
  public final AppCompatImageView lineOne;

  @NonNull
  public final AppCompatImageView lineTwo;

  private TripoDayDividerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayDividerMessage, @NonNull AppCompatImageView lineOne,
      @NonNull AppCompatImageView lineTwo) {
    this.rootView = rootView;
    this.dayDividerMessage = dayDividerMessage;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoDayDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoDayDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it afterwards, so attachment
    // happens only when the caller asks; with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.tripo_day_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoDayDividerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view: if lineOne is
    // absent, id is R.id.lineOne and the message carries that resource name.
    int id;
    missingId: {
      id = R.id.dayDividerMessage;
      AppCompatTextView dayDividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (dayDividerMessage == null) {
        break missingId;
      }

      id = R.id.lineOne;
      AppCompatImageView lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      AppCompatImageView lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new TripoDayDividerLayoutBinding((ConstraintLayout) rootView, dayDividerMessage,
          lineOne, lineTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
